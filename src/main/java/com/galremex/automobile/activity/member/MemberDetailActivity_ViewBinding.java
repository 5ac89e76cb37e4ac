/*
 * Binds the views of a member-detail layout into fields of MemberDetailActivity and sends clicks
 * on five of them to the activity's single onViewClicked(View) method. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * given root. Either way, the layout must already be in place or the first required lookup throws.
 * Each clickable view is also kept in a private field here so that unbind can detach its listener.
 * unbind may run only once: it nulls every bound activity field, and a second call throws.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind. A null value here is the only signal that the bindings are already
   * gone.
   */
  private MemberDetailActivity target;

  /**
   * Kept apart from the activity's fields because three of these views (ll_back,
   * ll_member_message, ll_gift) have no activity field at all, and unbind still needs a reference
   * to remove their listeners.
   */
  private View llRightView;
  private View rtvCommitBalanceView;
  private View llBackView;
  private View llMemberMessageView;
  private View llGiftView;

  /**
   * Uses the decor view as the search root, so every id in the window's content is reachable.
   * Calling this before setContentView fails at the first lookup (tv_right).
   */
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If an id is missing, or its view is of the wrong class, an
   * IllegalStateException naming the field or method from the string argument stops binding at
   * that point. Fields and listeners set before the failure stay in place, and no Unbinder exists
   * to undo them.
   */
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    // Finding and casting in two steps keeps the untyped View. That same object becomes both the
    // activity field and the stored reference used later by unbind.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click. Every clickable view here
    // calls the same onViewClicked(v), so telling ll_right from rtv_commit_balance and the rest
    // depends on the passed view, for example its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvPayWayName = Utils.findRequiredViewAsType(source, R.id.tv_payWayName, "field 'tvPayWayName'", TextView.class);
    target.tvMemberKindName = Utils.findRequiredViewAsType(source, R.id.tv_memberKindName, "field 'tvMemberKindName'", TextView.class);
    target.tvMemberCode = Utils.findRequiredViewAsType(source, R.id.tv_memberCode, "field 'tvMemberCode'", TextView.class);
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_startDay, "field 'tvStartDay'", TextView.class);
    target.tvMemberPeriod = Utils.findRequiredViewAsType(source, R.id.tv_memberPeriod, "field 'tvMemberPeriod'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_commit_balance, "field 'rtvCommitBalance' and method 'onViewClicked'");
    target.rtvCommitBalance = Utils.castView(view, R.id.rtv_commit_balance, "field 'rtvCommitBalance'", RoundTextView.class);
    rtvCommitBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberMessage = Utils.findRequiredViewAsType(source, R.id.tv_member_message, "field 'tvMemberMessage'", TextView.class);
    target.tvCarKindName = Utils.findRequiredViewAsType(source, R.id.tv_carKindName, "field 'tvCarKindName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // ll_back, ll_member_message and ll_gift are bound only for clicks. The string passed names
    // just the method, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_message, "method 'onViewClicked'");
    llMemberMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onViewClicked'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the binding is marked cleared while
    // the nulling below still has the activity.
    MemberDetailActivity target = this.target;
    // Fails loudly on a second call. Without this check, the stored view fields below, already
    // null, would throw a NullPointerException at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null. Such code must not
    // run after unbind.
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.llAutoBaseInfo = null;
    target.tvInTime = null;
    target.tvPayWayName = null;
    target.tvMemberKindName = null;
    target.tvMemberCode = null;
    target.tvStartDay = null;
    target.tvMemberPeriod = null;
    target.tvPassword = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.rtvCommitBalance = null;
    target.tvMemberMessage = null;
    target.tvCarKindName = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.llBtn = null;

    // Each listener holds the activity through target, so detaching it as well as dropping the
    // reference keeps the views from holding the activity after unbind.
    llRightView.setOnClickListener(null);
    llRightView = null;
    rtvCommitBalanceView.setOnClickListener(null);
    rtvCommitBalanceView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llMemberMessageView.setOnClickListener(null);
    llMemberMessageView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
  }
}
