/*
 * Binds the views of QuoteOrderActivity's layout to its fields and wires four clickable views to
 * its single onViewClicked(View) handler, which has to tell them apart by view id. The constructor
 * finds every view under a root, stores it in the activity, and keeps each clicked view in its own
 * field so unbind can later detach the listener. unbind reverses this once: it nulls the fields
 * and listeners, and it throws on a second call.
 */
package com.galremex.automobile.activity.quote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.BounceScrollView;
import com.galremex.automobile.view.FixedListView;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class QuoteOrderActivity_ViewBinding implements Unbinder {
  private QuoteOrderActivity target;

  private View view7f090246;

  private View view7f0901cf;

  private View view7f090361;

  private View view7f090360;

  /**
   * Uses the window's decor view as the search root, so the activity's layout has to be set before
   * this runs.
   */
  @UiThread
  public QuoteOrderActivity_ViewBinding(QuoteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteOrderActivity_ViewBinding(final QuoteOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in the message, if the id is absent
    // or the view has another type, so a layout change fails at bind time rather than as a later
    // null.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ll_right is used twice: it is cast into the llRight field and kept in view7f090246 for its
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f090246 = view;
    // The debouncing listener drops further clicks until the main thread has handled the pending
    // one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llWorkHour = Utils.findRequiredViewAsType(source, R.id.ll_work_hour, "field 'llWorkHour'", LinearLayout.class);
    target.lvWorkHour = Utils.findRequiredViewAsType(source, R.id.lv_work_hour, "field 'lvWorkHour'", FixedListView.class);
    target.llParts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'llParts'", LinearLayout.class);
    target.lvParts = Utils.findRequiredViewAsType(source, R.id.lv_parts, "field 'lvParts'", FixedListView.class);
    target.tvTotalGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalGoodsAmount, "field 'tvTotalGoodsAmount'", TextView.class);
    target.tvTotalProjectAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalProjectAmount, "field 'tvTotalProjectAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvFreightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tvFreightAmount'", TextView.class);
    target.tvRepairTotalDeductAmount = Utils.findRequiredViewAsType(source, R.id.tv_repairTotalDeductAmount, "field 'tvRepairTotalDeductAmount'", TextView.class);
    target.tvRepairTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_repairTotalAmount, "field 'tvRepairTotalAmount'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_createdTime, "field 'tvCreatedTime'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", BounceScrollView.class);
    // ll_back, rtv_create_img and rtv_confirm get only listeners and no fields, so the activity
    // reaches them solely through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_create_img, "method 'onViewClicked'");
    view7f090361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "method 'onViewClicked'");
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteOrderActivity target = this.target;
    // Clearing target first makes any second unbind throw here, before it touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.llCar = null;
    target.llContent = null;
    target.llWorkHour = null;
    target.lvWorkHour = null;
    target.llParts = null;
    target.lvParts = null;
    target.tvTotalGoodsAmount = null;
    target.tvTotalProjectAmount = null;
    target.tvTotalAmount = null;
    target.tvFreightAmount = null;
    target.tvRepairTotalDeductAmount = null;
    target.tvRepairTotalAmount = null;
    target.tvBillCode = null;
    target.tvCreatedTime = null;
    target.llBtn = null;
    target.scrollView = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable after unbind.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090361.setOnClickListener(null);
    view7f090361 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
  }
}
