/*
 * Looks up the renewal screen's views under a root view, stores them into the activity's
 * package-visible fields, and sends clicks on eight of them to the activity's single onViewClicked
 * handler, which must tell them apart by view id. The constructor does every lookup and attaches
 * every listener at once. unbind undoes both: it releases the activity reference, clears its view
 * fields and detaches each listener it attached. Each click-handling view is also kept in a field
 * of this class, because unbind nulls the activity-side field first and still needs the view to
 * remove its listener.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class MemberDetailRenewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private MemberDetailRenewActivity target;

  /**
   * Views whose click listeners this object installed, held so unbind can detach them; ll_back has
   * no activity field, so backView is its only reference here.
   */
  private View memberTypeView;
  private View memberMessageView;
  private View memberGiftView;
  private View dispatchingView;
  private View llRightView;
  private View carTypeView;
  private View ledgerView;
  private View backView;

  public MemberDetailRenewActivity_ViewBinding(MemberDetailRenewActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id below
    // must exist somewhere in the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public MemberDetailRenewActivity_ViewBinding(final MemberDetailRenewActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or, for the typed variants, if
    // the view has another class; the quoted description names the field in that error, so binding
    // fails at once instead of leaving a null field for later.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // For views that are both fields and click targets, the untyped lookup comes first so the same
    // View instance can be cast into the field, remembered here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_member_type, "field 'tvMemberType' and method 'onViewClicked'");
    target.tvMemberType = Utils.castView(view, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    memberTypeView = view;
    // Every listener forwards the clicked view to the one onViewClicked method; the debouncing
    // base class drops rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemberNum = Utils.findRequiredViewAsType(source, R.id.et_member_num, "field 'etMemberNum'", EditText.class);
    target.tvMemberDate = Utils.findRequiredViewAsType(source, R.id.tv_member_date, "field 'tvMemberDate'", TextView.class);
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
    target.etMemberPassword = Utils.findRequiredViewAsType(source, R.id.et_member_password, "field 'etMemberPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_message, "field 'tvMemberMessage' and method 'onViewClicked'");
    target.tvMemberMessage = Utils.castView(view, R.id.tv_member_message, "field 'tvMemberMessage'", TextView.class);
    memberMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_gift, "field 'tvMemberGift' and method 'onViewClicked'");
    target.tvMemberGift = Utils.castView(view, R.id.tv_member_gift, "field 'tvMemberGift'", TextView.class);
    memberGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMemberGift = Utils.findRequiredViewAsType(source, R.id.rl_member_gift, "field 'rlMemberGift'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    // tvDispatching and tvCarType are cast to RoundTextView, so the layout must use that class at
    // these ids or castView throws.
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    dispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ledger, "field 'tvLedger' and method 'onViewClicked'");
    target.tvLedger = Utils.castView(view, R.id.tv_ledger, "field 'tvLedger'", TextView.class);
    ledgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // ll_back is bound only for its click, so the activity gets no field for it and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberDetailRenewActivity target = this.target;
    // A second unbind call fails here instead of touching views that may already be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared first and a local copy is used below, so this object stops
    // holding the activity even while the remaining steps still reference it.
    this.target = null;

    // Nulling these fields lets the views be collected with the layout, and any later use by the
    // activity raises a NullPointerException instead of acting on a stale view.
    target.lhTvTitle = null;
    target.tvMemberType = null;
    target.etMemberNum = null;
    target.tvMemberDate = null;
    target.tvMemberTime = null;
    target.etMemberPassword = null;
    target.tvMemberMessage = null;
    target.tvMemberGift = null;
    target.rlMemberGift = null;
    target.etNote = null;
    target.tvDispatching = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvName = null;
    target.etTelephone = null;
    target.tvCarType = null;
    target.llAutoBaseInfo = null;
    target.tvInTime = null;
    target.tvLedger = null;
    target.tvMemberNum = null;
    target.tvUserName = null;
    target.tvDepartment = null;

    // Listeners are removed through this class's own view references because each anonymous
    // listener captures target and would otherwise keep the activity reachable from its view.
    memberTypeView.setOnClickListener(null);
    memberTypeView = null;
    memberMessageView.setOnClickListener(null);
    memberMessageView = null;
    memberGiftView.setOnClickListener(null);
    memberGiftView = null;
    dispatchingView.setOnClickListener(null);
    dispatchingView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    ledgerView.setOnClickListener(null);
    ledgerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
