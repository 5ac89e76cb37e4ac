/*
 * Connects the activity's annotated view fields and click handler to the views in its layout, and
 * later disconnects them. The constructor finds each required view by id, casts it to the field's
 * type, and installs click listeners on the back and confirm views that forward to onViewClicked.
 * unbind clears those fields and listeners, and works only once.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceMemberActivity_ViewBinding implements Unbinder {
  private CommitBalanceMemberActivity target;

  private View llBackView;
  private View rtvConfirmView;

  public CommitBalanceMemberActivity_ViewBinding(CommitBalanceMemberActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CommitBalanceMemberActivity_ViewBinding(final CommitBalanceMemberActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when no view with
    // that id exists.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.lvService = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'lvService'", FixedListView.class);
    target.llContentMoney = Utils.findRequiredViewAsType(source, R.id.ll_content_money, "field 'llContentMoney'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    View view;
    // The back and confirm views are kept here so unbind can remove their listeners; no activity
    // field holds them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // A debouncing listener suppresses rapid repeat clicks, so a double tap on confirm calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "method 'onViewClicked'");
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommitBalanceMemberActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvCompanyName = null;
    target.lvService = null;
    target.llContentMoney = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvPayMoney = null;

    // Removing the listeners drops the views' references to the activity through these anonymous
    // classes.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
  }
}
