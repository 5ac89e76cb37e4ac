/*
 * Connects MemberBillDetailActivity's view fields to views found in a layout, and sends taps on
 * ten of those views to its one onViewClicked method. The constructor looks up each required view
 * by resource id, casts it to the field's type and stores it on the activity. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener. unbind
 * reverses all of this: it clears the activity's fields, removes every listener it attached and
 * drops its own references, and it can run only once per binding.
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

public class MemberBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MemberBillDetailActivity target;

  /**
   * Clickable views are also kept here, apart from the activity's fields, so unbind can remove
   * their listeners after those fields are nulled. ll_back is held only here and has no activity
   * field.
   */
  private View llRightView;
  private View etTelephoneView;
  private View tvLedgerView;
  private View tvCarTypeView;
  private View tvMemberTypeView;
  private View tvMemberDateView;
  private View tvMemberMessageView;
  private View tvMemberGiftView;
  private View tvDispatchingView;
  private View llBackView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's window content, and the content view must already be set.
   */
  public MemberBillDetailActivity_ViewBinding(MemberBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberBillDetailActivity_ViewBinding(final MemberBillDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field,
    // remembered in a matching ...View field and then given a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not a TextView. A layout change that drops an id therefore fails here at bind time rather
    // than later.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // DebouncingOnClickListener ignores further clicks until its pending reset has run on the main
    // thread, so a quick double tap reaches onViewClicked once. Every clickable view passes
    // itself, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // An EditText that also reacts to clicks; the shared handler receives it like any other view.
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'etTelephone' and method 'onViewClicked'");
    target.etTelephone = Utils.castView(view, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    etTelephoneView = view;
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
    tvLedgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // The car type and dispatching ids are cast to RoundTextView, so the layout must use that
    // widget for them or the cast fails.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_type, "field 'tvMemberType' and method 'onViewClicked'");
    target.tvMemberType = Utils.castView(view, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    tvMemberTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemberNum = Utils.findRequiredViewAsType(source, R.id.et_member_num, "field 'etMemberNum'", EditText.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_date, "field 'tvMemberDate' and method 'onViewClicked'");
    target.tvMemberDate = Utils.castView(view, R.id.tv_member_date, "field 'tvMemberDate'", TextView.class);
    tvMemberDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
    target.etMemberPassword = Utils.findRequiredViewAsType(source, R.id.et_member_password, "field 'etMemberPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_message, "field 'tvMemberMessage' and method 'onViewClicked'");
    target.tvMemberMessage = Utils.castView(view, R.id.tv_member_message, "field 'tvMemberMessage'", TextView.class);
    tvMemberMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_gift, "field 'tvMemberGift' and method 'onViewClicked'");
    target.tvMemberGift = Utils.castView(view, R.id.tv_member_gift, "field 'tvMemberGift'", TextView.class);
    tvMemberGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMemberGift = Utils.findRequiredViewAsType(source, R.id.rl_member_gift, "field 'rlMemberGift'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is wired for clicks only; the activity has no field for it, so llBackView
    // holds the only reference.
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
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    MemberBillDetailActivity target = this.target;
    // A second call, or any call after the binding was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected once the layout is gone.
    // Any activity code that reads these fields after unbind gets null.
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.etUserName = null;
    target.etTelephone = null;
    target.llAutoBaseInfo = null;
    target.tvInTime = null;
    target.tvLedger = null;
    target.tvCarType = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvMemberType = null;
    target.etMemberNum = null;
    target.tvMemberNum = null;
    target.tvMemberDate = null;
    target.tvMemberTime = null;
    target.etMemberPassword = null;
    target.tvMemberMessage = null;
    target.tvMemberGift = null;
    target.rlMemberGift = null;
    target.etNote = null;
    target.tvDispatching = null;

    // Each listener reaches the activity through target, so clearing it on the view breaks that
    // link as well as dropping the stored view.
    llRightView.setOnClickListener(null);
    llRightView = null;
    etTelephoneView.setOnClickListener(null);
    etTelephoneView = null;
    tvLedgerView.setOnClickListener(null);
    tvLedgerView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvMemberTypeView.setOnClickListener(null);
    tvMemberTypeView = null;
    tvMemberDateView.setOnClickListener(null);
    tvMemberDateView = null;
    tvMemberMessageView.setOnClickListener(null);
    tvMemberMessageView = null;
    tvMemberGiftView.setOnClickListener(null);
    tvMemberGiftView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
