/*
 * Wires PickStockActivity's views to its fields and sends clicks on three views to its single
 * onViewClicked handler, then undoes all of it in unbind. The one-argument constructor searches
 * the activity window's decor view, so it must run after the content view is set; the two-argument
 * one takes any root. Each required lookup throws if the id is missing or the view has the wrong
 * type, and the message names the field or method that needed it. The three clicked views are kept
 * in fields only so unbind can remove their listeners.
 */
package com.galremex.automobile.activity.workman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class PickStockActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private PickStockActivity target;

  private View tvOutUserView;
  private View rtvConfirmView;
  private View llBackView;

  public PickStockActivity_ViewBinding(PickStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickStockActivity_ViewBinding(final PickStockActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    view = Utils.findRequiredView(source, R.id.tv_out_user, "field 'tvOutUser' and method 'onViewClicked'");
    target.tvOutUser = Utils.castView(view, R.id.tv_out_user, "field 'tvOutUser'", TextView.class);
    tvOutUserView = view;
    // All three listeners pass the tapped view to the same onViewClicked, which has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field on the activity because only its click is bound, so unbind has only a
    // listener to remove for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickStockActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.listView = null;
    target.tvOutUser = null;
    target.rtvConfirm = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbind.
    tvOutUserView.setOnClickListener(null);
    tvOutUserView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
