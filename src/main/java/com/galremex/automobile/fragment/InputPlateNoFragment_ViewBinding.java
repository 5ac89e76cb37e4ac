/*
 * Binds InputPlateNoFragment's grid, next button and keyboard fields from the inflated view and
 * routes next-button clicks to onViewClicked. unbind clears the fields and the listener and may
 * run only once.
 */
package com.galremex.automobile.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

public class InputPlateNoFragment_ViewBinding implements Unbinder {
  private InputPlateNoFragment target;

  private View rtvNextView;

  public InputPlateNoFragment_ViewBinding(final InputPlateNoFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if an id is absent or the view has a different type.
    target.gpvPlateNumber = Utils.findRequiredViewAsType(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.rtv_next, "field 'rtvNext' and method 'onViewClicked'");
    target.rtvNext = Utils.castView(view, R.id.rtv_next, "field 'rtvNext'", RoundTextView.class);
    rtvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
  }

  @Override
  public void unbind() {
    InputPlateNoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpvPlateNumber = null;
    target.rtvNext = null;
    target.viewKeyboard = null;

    // Only the next button has a listener, so it is the only view kept for clearing.
    rtvNextView.setOnClickListener(null);
    rtvNextView = null;
  }
}
