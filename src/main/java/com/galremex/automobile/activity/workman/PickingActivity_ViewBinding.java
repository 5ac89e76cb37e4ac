/*
 * Connects PickingActivity to its layout with the Butter Knife library. The constructor looks up
 * each view by ID, stores it in the matching activity field, and routes clicks on three of them to
 * onViewClicked. unbind later clears those fields and listeners.
 */
package com.galremex.automobile.activity.workman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class PickingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind so a second unbind can be detected.
   */
  private PickingActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View llBackView;
  private View llRightView;
  private View tvPickView;

  /**
   * Uses the window's decor view as the root, so every ID is looked up in the whole activity
   * layout.
   */
  public PickingActivity_ViewBinding(PickingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its ID is missing from the layout, and the quoted field text is
   * used in that error. The lookups run in a fixed order, so the first missing view stops the
   * binding.
   */
  public PickingActivity_ViewBinding(final PickingActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The back, record and pick views are first found as plain Views so the same object can both
    // be cast into the field and get a click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a second click that arrives in the same frame and passes the
    // accepted click to onViewClicked, which picks the action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pick, "field 'tvPick' and method 'onViewClicked'");
    target.tvPick = Utils.castView(view, R.id.tv_pick, "field 'tvPick'", TextView.class);
    tvPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.listViewServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_customer, "field 'listViewServiceListCustomer'", FixedListView.class);
    target.llServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_customer, "field 'llServiceListCustomer'", LinearLayout.class);
    target.listViewServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_appoint, "field 'listViewServiceListAppoint'", FixedListView.class);
    target.llServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_appoint, "field 'llServiceListAppoint'", LinearLayout.class);
    target.listViewServiceListOther = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_other, "field 'listViewServiceListOther'", FixedListView.class);
    target.llServiceListOther = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_other, "field 'llServiceListOther'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.listViewServiceListQuote = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_quote, "field 'listViewServiceListQuote'", FixedListView.class);
    target.llServiceListQuote = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_quote, "field 'llServiceListQuote'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickingActivity target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.llBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.rbCheck = null;
    target.tvPick = null;
    target.layoutHead = null;
    target.listViewServiceListCustomer = null;
    target.llServiceListCustomer = null;
    target.listViewServiceListAppoint = null;
    target.llServiceListAppoint = null;
    target.listViewServiceListOther = null;
    target.llServiceListOther = null;
    target.llBottom = null;
    target.listViewServiceListQuote = null;
    target.llServiceListQuote = null;

    // Removing the listeners drops their references to the activity, because each anonymous
    // listener captured the final target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvPickView.setOnClickListener(null);
    tvPickView = null;
  }
}
