/*
 * Binds the views of a member-detail form into MemberDetailNotFirstActivity and sends clicks on
 * nine of them to the activity's onViewClicked(View). Lookups run in a fixed order against the
 * decor view or a given root, and every id must exist with the expected class. Stored view
 * references let unbind remove each listener. unbind then clears the 22 bound activity fields, and
 * it may run only once.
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

public class MemberDetailNotFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value is how a repeated unbind call is recognised and
   * rejected.
   */
  private MemberDetailNotFirstActivity target;

  /**
   * One field per view with a listener. ll_back is the only one with no activity field, so its
   * listener can be removed only through the reference held here.
   */
  private View tvMemberTypeView;
  private View tvMemberDateView;
  private View tvMemberMessageView;
  private View tvMemberGiftView;
  private View tvDispatchingView;
  private View llRightView;
  private View tvCarTypeView;
  private View tvLedgerView;
  private View llBackView;

  public MemberDetailNotFirstActivity_ViewBinding(MemberDetailNotFirstActivity target) {
    // Searches the window's decor view. The activity's content must already be set, or the first
    // lookup (lh_tv_title) throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any failed lookup or cast throws IllegalStateException carrying the quoted description.
   * Bindings and listeners made earlier in the sequence remain, because no Unbinder is returned to
   * undo them.
   */
  public MemberDetailNotFirstActivity_ViewBinding(final MemberDetailNotFirstActivity target,
      View source) {
    this.target = target;

    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    View view;
    // Find-then-cast keeps the plain View for the stored reference while giving the activity a
    // typed TextView field.
    view = Utils.findRequiredView(source, R.id.tv_member_type, "field 'tvMemberType' and method 'onViewClicked'");
    target.tvMemberType = Utils.castView(view, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    tvMemberTypeView = view;
    // Each listener is ButterKnife's debouncing kind and calls the same onViewClicked(v). The
    // activity distinguishes member type, date, message, gift and the other sources through the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMemberNum = Utils.findRequiredViewAsType(source, R.id.et_member_num, "field 'etMemberNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_date, "field 'tvMemberDate' and method 'onViewClicked'");
    target.tvMemberDate = Utils.castView(view, R.id.tv_member_date, "field 'tvMemberDate'", TextView.class);
    tvMemberDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberTime = Utils.findRequiredViewAsType(source, R.id.tv_member_time, "field 'tvMemberTime'", TextView.class);
    target.etMemberPassword = Utils.findRequiredViewAsType(source, R.id.et_member_password, "field 'etMemberPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_message, "field 'tvMemberMessage' and method 'onViewClicked'");
    target.tvMemberMessage = Utils.castView(view, R.id.tv_member_message, "field 'tvMemberMessage'", TextView.class);
    tvMemberMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_gift, "field 'tvMemberGift' and method 'onViewClicked'");
    target.tvMemberGift = Utils.castView(view, R.id.tv_member_gift, "field 'tvMemberGift'", TextView.class);
    tvMemberGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMemberGift = Utils.findRequiredViewAsType(source, R.id.rl_member_gift, "field 'rlMemberGift'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right is bound as a plain field, while its container ll_right carries the click listener.
    // Taps on the text therefore reach onViewClicked through ll_right, with ll_right as the passed
    // view, as long as the text view itself does not consume them.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // et_telephone is bound without a click listener, unlike in
    // MemberDetailFirstActivity_ViewBinding, so taps on it do not reach onViewClicked.
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // tv_carType must be a RoundTextView in the layout. A plain TextView under that id makes
    // castView throw.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ledger, "field 'tvLedger' and method 'onViewClicked'");
    target.tvLedger = Utils.castView(view, R.id.tv_ledger, "field 'tvLedger'", TextView.class);
    tvLedgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    // The user-name view is looked up as R.id.tv_user_name, a different id from R.id.tv_userName
    // used in MemberDetailActivity_ViewBinding. This layout must define the underscore form.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // ll_back gets a click listener but no activity field. Only the method is named in the
    // description string.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Saves target locally and clears the field first, so the rest of this method still reaches
    // the activity while the binding already reads as cleared.
    MemberDetailNotFirstActivity target = this.target;
    // Rejects a second unbind. Otherwise the already-null stored views, starting with
    // tvMemberTypeView, would throw a NullPointerException at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 activity fields. Activity code that runs after unbind must not rely on them.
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

    // Removes each of the nine listeners before dropping its reference. Every listener captures
    // the activity through target, so a view kept alive elsewhere would otherwise also keep the
    // activity reachable.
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
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvLedgerView.setOnClickListener(null);
    tvLedgerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
