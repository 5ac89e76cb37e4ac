/*
 * Connects SellConfirmComboActivity to its layout: it looks up the title, name, stock, stepper,
 * price, total and button views and stores them in the activity's fields. Taps on the left button,
 * the right button and the back view all go to the single onViewClicked method, which tells them
 * apart by view id. The views that get click listeners are also kept here so that unbind can
 * detach those listeners when the activity no longer needs its bindings.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.PMDoubleView;
import com.galremex.automobile.view.PMNumView;

public class SellConfirmComboActivity_ViewBinding implements Unbinder {
  private SellConfirmComboActivity target;

  /**
   * Holds the left button so unbind can detach its click listener.
   */
  private View view2131297129;

  /**
   * Holds the right button for the same reason.
   */
  private View view2131297151;

  /**
   * Holds the back view, which has a click handler but no matching field in the activity.
   */
  private View view2131296719;

  public SellConfirmComboActivity_ViewBinding(SellConfirmComboActivity target) {
    // Uses the window's decor view as the root that every view is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public SellConfirmComboActivity_ViewBinding(final SellConfirmComboActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has
    // another type.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
    target.pmnvPrice = Utils.findRequiredViewAsType(source, R.id.pmnv_price, "field 'pmnvPrice'", PMDoubleView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The left button is needed both as a field and as a click source, so it is found once and
    // then cast to RoundTextView.
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    view2131297129 = view;
    // The debouncing listener passes a click to onViewClicked only when it does not follow another
    // tap too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click, so no cast or field assignment is made.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellConfirmComboActivity target = this.target;
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.lhTvTitle = null;
    target.tvName = null;
    target.tvStockNum = null;
    target.pmnvNum = null;
    target.pmnvPrice = null;
    target.tvMinPrice = null;
    target.tvMoney = null;
    target.rtvLeft = null;
    target.rtvRight = null;

    // Each stored view loses its listener, so no callback still points to the activity.
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
