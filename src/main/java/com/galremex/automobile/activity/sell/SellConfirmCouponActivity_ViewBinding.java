/*
 * Connects SellConfirmCouponActivity's view fields to the views with matching ids under a root
 * view and routes clicks on the two round buttons and the back area to onViewClicked. The three
 * clickable views are kept so unbind can detach their listeners; unbind also nulls every bound
 * field and may run only once.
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

public class SellConfirmCouponActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private SellConfirmCouponActivity target;

  private View rtvLeftView;
  private View rtvRightView;
  private View llBackView;

  public SellConfirmCouponActivity_ViewBinding(SellConfirmCouponActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SellConfirmCouponActivity_ViewBinding(final SellConfirmCouponActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
    target.pmnvPrice = Utils.findRequiredViewAsType(source, R.id.pmnv_price, "field 'pmnvPrice'", PMDoubleView.class);
    target.pmnvStandardPrice = Utils.findRequiredViewAsType(source, R.id.pmnv_standard_price, "field 'pmnvStandardPrice'", PMDoubleView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    rtvLeftView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area has no field; it is looked up only to attach the click handler.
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
    SellConfirmCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching cleared views.
    this.target = null;

    target.lhTvTitle = null;
    target.tvName = null;
    target.tvStockNum = null;
    target.pmnvNum = null;
    target.pmnvPrice = null;
    target.pmnvStandardPrice = null;
    target.tvMinPrice = null;
    target.tvMoney = null;
    target.rtvLeft = null;
    target.rtvRight = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // handlers.
    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
