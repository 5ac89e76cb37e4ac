/*
 * Links PartListActivity's six fields to its layout and forwards clicks on ll_back, tv_inquiry and
 * rtv_shopping to onViewClicked, which switches on the id. All ids are required, so a missing or
 * mistyped view throws during construction. unbind nulls the fields, detaches the three listeners
 * and throws if repeated.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class PartListActivity_ViewBinding implements Unbinder {
  private PartListActivity target;

  /**
   * The three click targets have no activity field, so these are the only references unbind can
   * use to remove their listeners.
   */
  private View llBackView;
  private View tvInquiryView;
  private View rtvShoppingView;

  public PartListActivity_ViewBinding(PartListActivity target) {
    // Lookups start at the decor view, so the activity must have set its content first.
    this(target, target.getWindow().getDecorView());
  }

  public PartListActivity_ViewBinding(final PartListActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // rtv_number must be a RoundTextView or the cast throws.
    target.rtvNumber = Utils.findRequiredViewAsType(source, R.id.rtv_number, "field 'rtvNumber'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_inquiry and rtv_shopping share the handler; the library's debouncing listener filters out
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.tv_inquiry, "method 'onViewClicked'");
    tvInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_shopping, "method 'onViewClicked'");
    rtvShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.lhTvTitle = null;
    target.tvName = null;
    target.listView = null;
    target.tvNoData = null;
    target.tvQuantity = null;
    target.rtvNumber = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvInquiryView.setOnClickListener(null);
    tvInquiryView = null;
    rtvShoppingView.setOnClickListener(null);
    rtvShoppingView = null;
  }
}
