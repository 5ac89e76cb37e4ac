/*
 * Binds RepairProjectActivity's @BindView fields and its @OnClick handler for Butterknife. The
 * constructor looks up each view by ID under the given root, casts it to the field's type and
 * stores it on the activity, then wires the back and finish views to onViewClicked through
 * debouncing click listeners. unbind reverses this by clearing the fields and detaching those two
 * listeners, and may be called only once.
 */
package com.galremex.automobile.activity.workman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class RepairProjectActivity_ViewBinding implements Unbinder {
  private RepairProjectActivity target;

  /**
   * Both clickable views are kept so unbind can remove the listeners set on them; the activity
   * fields are cleared separately.
   */
  private View llBackView;

  private View rtvRepairFinishView;

  /**
   * With no root given, views are searched in the activity window's decor view, so the layout must
   * already be set or the required lookups fail.
   */
  public RepairProjectActivity_ViewBinding(RepairProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairProjectActivity_ViewBinding(final RepairProjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error containing its description string when the ID is
    // absent, so every view listed here must exist in the layout.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.listViewServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_customer, "field 'listViewServiceListCustomer'", FixedListView.class);
    target.llServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_customer, "field 'llServiceListCustomer'", LinearLayout.class);
    target.listViewServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_appoint, "field 'listViewServiceListAppoint'", FixedListView.class);
    target.llServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_appoint, "field 'llServiceListAppoint'", LinearLayout.class);
    target.listViewServiceListOther = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_other, "field 'listViewServiceListOther'", FixedListView.class);
    target.llServiceListOther = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_other, "field 'llServiceListOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_repair_finish, "field 'rtvRepairFinish' and method 'onViewClicked'");
    target.rtvRepairFinish = Utils.castView(view, R.id.rtv_repair_finish, "field 'rtvRepairFinish'", RoundTextView.class);
    rtvRepairFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepairProjectActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.llBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.layoutHead = null;
    target.listViewServiceListCustomer = null;
    target.llServiceListCustomer = null;
    target.listViewServiceListAppoint = null;
    target.llServiceListAppoint = null;
    target.listViewServiceListOther = null;
    target.llServiceListOther = null;
    target.rtvRepairFinish = null;

    // Removing the listeners drops their captured reference to the activity along with the view
    // references.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvRepairFinishView.setOnClickListener(null);
    rtvRepairFinishView = null;
  }
}
