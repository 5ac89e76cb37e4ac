/*
 * Connects SellFragment's annotated fields to views in its layout and routes clicks on the title,
 * the right-hand area and the back area to its Onclick method. Each required view is found by id
 * in source and cast to the field's type, and the description strings name the field or method in
 * the error raised when a view is missing. unbind reverses this by clearing the fields and the
 * listeners; a second call throws because target is already null.
 */
package com.galremex.automobile.fragment.sell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvTitleClickView;
  private View llRightClickView;
  private View llBackClickView;

  public SellFragment_ViewBinding(final SellFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'Onclick'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    // DebouncingOnClickListener filters out clicks arriving in quick succession before passing the
    // view on to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'frameContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'Onclick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // ll_back has no field, only a click route to Onclick.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.frameContent = null;
    target.llRight = null;

    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
  }
}
