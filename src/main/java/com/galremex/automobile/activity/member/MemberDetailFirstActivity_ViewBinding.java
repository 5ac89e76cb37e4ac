/*
 * Binds a member-entry form's views into MemberDetailFirstActivity: text fields, editable inputs
 * and two RoundTextView buttons. Clicks on ten of these views go to the activity's single
 * onViewClicked(View). The constructors look every id up in a fixed order, and all of them are
 * required. Each clickable view is stored here so that unbind can remove its listener. unbind
 * clears the activity's 21 bound fields and these ten listeners, and it must be called exactly
 * once.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class MemberDetailFirstActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null inside unbind. A second unbind call detects that state and throws.
   */
  private MemberDetailFirstActivity target;

  /**
   * One stored reference per clickable view. Nine of them are also activity fields, but ll_back
   * has no activity field, so its reference exists only here.
   */
  private View etTelephoneView;
  private View tvLedgerView;
  private View tvCarModelView;
  private View tvCarTypeView;
  private View tvMemberTypeView;
  private View tvMemberDateView;
  private View tvMemberMessageView;
  private View tvMemberGiftView;
  private View tvDispatchingView;
  private View llBackView;

  public MemberDetailFirstActivity_ViewBinding(MemberDetailFirstActivity target) {
    // The decor view contains the whole window. The content view therefore has to be set first, or
    // the lookup of lh_tv_title throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required. An absent id or a mismatched class throws IllegalStateException with
   * the quoted field or method description, and bindings made before that point are left attached.
   */
  public MemberDetailFirstActivity_ViewBinding(final MemberDetailFirstActivity target, View source) {
    this.target = target;

    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    View view;
    // et_telephone is an EditText that also gets a click listener. A tap on it reaches
    // onViewClicked, and whatever the activity does there runs alongside normal text input.
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'etTelephone' and method 'onViewClicked'");
    target.etTelephone = Utils.castView(view, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    etTelephoneView = view;
    // All ten listeners are debouncing and forward to the same onViewClicked(v). The activity must
    // branch on the view it receives to tell, for example, tv_ledger from tv_member_date.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ledger, "field 'tvLedger' and method 'onViewClicked'");
    target.tvLedger = Utils.castView(view, R.id.tv_ledger, "field 'tvLedger'", TextView.class);
    tvLedgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carModel, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    tvCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // tv_carType is cast to RoundTextView rather than TextView. The layout element with this id
    // must be that class, or castView throws.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Member type, member date, member message and member gift are each clickable TextViews. Their
    // handling is decided by the activity's onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.tv_member_type, "field 'tvMemberType' and method 'onViewClicked'");
    target.tvMemberType = Utils.castView(view, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    tvMemberTypeView = view;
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
    // rl_member_gift is bound as a field only, with no listener. Clicks on it are handled only if
    // the activity attaches a listener itself.
    target.rlMemberGift = Utils.findRequiredViewAsType(source, R.id.rl_member_gift, "field 'rlMemberGift'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    // tv_dispatching is the second RoundTextView. As with tv_carType, the layout element must
    // match this class exactly or be a subclass of it.
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // ll_back is bound for its click only. The description string mentions no field, so nothing is
    // assigned on the activity.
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
    // Takes the target into a local before nulling the binding's reference. The per-field clearing
    // below can then proceed even though the binding already counts as cleared.
    MemberDetailFirstActivity target = this.target;
    // Guards against a double unbind. Without it, the second pass would fail with a
    // NullPointerException on the already-null etTelephoneView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 activity fields. Any activity code that uses them after unbind sees null.
    target.lhTvTitle = null;
    target.etUserName = null;
    target.etTelephone = null;
    target.tvTime = null;
    target.tvLedger = null;
    target.tvPlateNumber = null;
    target.tvCarModel = null;
    target.tvCarType = null;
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
    target.tvMemberNum = null;
    target.tvName = null;
    target.tvDepartment = null;

    // Detaches each of the ten listeners before dropping its view reference. Each anonymous
    // listener captures the activity, so a view that outlived the activity would otherwise keep it
    // reachable.
    etTelephoneView.setOnClickListener(null);
    etTelephoneView = null;
    tvLedgerView.setOnClickListener(null);
    tvLedgerView = null;
    tvCarModelView.setOnClickListener(null);
    tvCarModelView = null;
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
