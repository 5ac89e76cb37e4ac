/*
 * Binds WashDetailActivity's view fields to its layout and sends taps on nine views to its single
 * onViewClicked handler, which must tell them apart by view id. Eight of the clickable views are
 * also fields on the activity; ll_back is held only here. The constructor must run after the
 * activity's content view exists. unbind reverses everything once: it clears all fields, then
 * removes each listener and drops the stored views.
 */
package com.galremex.automobile.activity.wash;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds the 32 views of WashDetailActivity that its fields name and sends clicks on ll_back,
 * rtv_dispatch, rtv_complete, ll_right, tv_auto_identity, rl_wash_order_source, tv_telephone,
 * ll_card and rtv_check_order to onViewClicked. Every id is required: a layout without one makes
 * binding throw.
 */
public class WashDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WashDetailActivity target;

  /**
   * Views whose listeners unbind must remove; each is set in the constructor and nulled in unbind.
   */
  private View rtvDispatchView;
  private View rtvCompleteView;
  private View llRightView;
  private View rlWashOrderSourceView;
  private View rtvCheckOrderView;
  private View tvTelephoneView;
  private View tvAutoIdentityView;
  private View llCardView;
  private View llBackView;

  public WashDetailActivity_ViewBinding(WashDetailActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WashDetailActivity_ViewBinding(final WashDetailActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw when the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // Clickable views are looked up once and then cast, so the field and the listener refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.rtv_dispatch, "field 'rtvDispatch' and method 'onViewClicked'");
    target.rtvDispatch = Utils.castView(view, R.id.rtv_dispatch, "field 'rtvDispatch'", RoundTextView.class);
    rtvDispatchView = view;
    // The debouncing listener drops a tap that comes while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, passed through so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_complete, "field 'rtvComplete' and method 'onViewClicked'");
    target.rtvComplete = Utils.castView(view, R.id.rtv_complete, "field 'rtvComplete'", RoundTextView.class);
    rtvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBtn and tvRight are only bound and get no listener.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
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
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Ids here mix camelCase and snake_case, so a layout rename must match each string exactly.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvNowMileage = Utils.findRequiredViewAsType(source, R.id.tv_nowMileage, "field 'tvNowMileage'", TextView.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.tvCarLocationName = Utils.findRequiredViewAsType(source, R.id.tv_carLocationName, "field 'tvCarLocationName'", TextView.class);
    target.tvCarGroupName = Utils.findRequiredViewAsType(source, R.id.tv_carGroupName, "field 'tvCarGroupName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // rl_wash_order_source is clickable, while tv_wash_order_source, bound further down, is
    // display only.
    view = Utils.findRequiredView(source, R.id.rl_wash_order_source, "field 'rlWashOrderSource' and method 'onViewClicked'");
    target.rlWashOrderSource = Utils.castView(view, R.id.rl_wash_order_source, "field 'rlWashOrderSource'", RelativeLayout.class);
    rlWashOrderSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_check_order, "field 'rtvCheckOrder' and method 'onViewClicked'");
    target.rtvCheckOrder = Utils.castView(view, R.id.rtv_check_order, "field 'rtvCheckOrder'", RoundTextView.class);
    rtvCheckOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'onViewClicked'");
    target.tvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    tvTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_auto_identity is a TextView that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCardSelected = Utils.findRequiredViewAsType(source, R.id.ll_card_selected, "field 'llCardSelected'", LinearLayout.class);
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", FixedListView.class);
    target.tvWashCard = Utils.findRequiredViewAsType(source, R.id.tv_wash_card, "field 'tvWashCard'", TextView.class);
    // The field ivRigntCard and the id iv_rignt_card are tied together only by this line, so
    // renaming either means changing it here.
    target.ivRigntCard = Utils.findRequiredViewAsType(source, R.id.iv_rignt_card, "field 'ivRigntCard'", ImageView.class);
    // et_nowMileage is an editable field, bound alongside the display-only tv_nowMileage above.
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_nowMileage, "field 'etNowMileage'", EditText.class);
    target.tvCarKindName = Utils.findRequiredViewAsType(source, R.id.tv_carKindName, "field 'tvCarKindName'", TextView.class);
    // ll_card is the clickable part of the card block; llCardSelected, lvCard and tvWashCard are
    // only bound.
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWashOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_source, "field 'tvWashOrderSource'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llEtNowMileage = Utils.findRequiredViewAsType(source, R.id.ll_et_nowMileage, "field 'llEtNowMileage'", LinearLayout.class);
    target.llLastMileage = Utils.findRequiredViewAsType(source, R.id.ll_lastMileage, "field 'llLastMileage'", LinearLayout.class);
    // ll_back is bound last and has no activity field, so only llBackView refers to it.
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
    WashDetailActivity target = this.target;
    // Checking and nulling target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the clickable views stay reachable through this binding's own
    // fields until their listeners are removed below.
    target.lhTvTitle = null;
    target.rtvDispatch = null;
    target.rtvComplete = null;
    target.llBtn = null;
    target.tvRight = null;
    target.llRight = null;
    target.llAutoBaseInfo = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvInTime = null;
    target.tvNowMileage = null;
    target.tvLastMileage = null;
    target.tvCarLocationName = null;
    target.tvCarGroupName = null;
    target.tvRemark = null;
    target.tvMoney = null;
    target.rlWashOrderSource = null;
    target.rtvCheckOrder = null;
    target.tvTelephone = null;
    target.tvAutoIdentity = null;
    target.llCardSelected = null;
    target.lvCard = null;
    target.tvWashCard = null;
    target.ivRigntCard = null;
    target.etNowMileage = null;
    target.tvCarKindName = null;
    target.llCard = null;
    target.tvWashOrderSource = null;
    target.llRemark = null;
    target.llEtNowMileage = null;
    target.llLastMileage = null;

    // Each listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    rtvDispatchView.setOnClickListener(null);
    rtvDispatchView = null;
    rtvCompleteView.setOnClickListener(null);
    rtvCompleteView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rlWashOrderSourceView.setOnClickListener(null);
    rlWashOrderSourceView = null;
    rtvCheckOrderView.setOnClickListener(null);
    rtvCheckOrderView = null;
    tvTelephoneView.setOnClickListener(null);
    tvTelephoneView = null;
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
