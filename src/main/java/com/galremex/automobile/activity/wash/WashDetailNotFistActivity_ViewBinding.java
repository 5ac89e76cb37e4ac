/*
 * Looks up WashDetailNotFistActivity's views under one root view and writes them into the
 * activity's fields. Nine views are wired with debounced listeners that all call the activity's
 * single onViewClicked. Those nine views are kept in private fields. unbind can then clear the
 * activity's fields and detach every listener, which it allows exactly once.
 */
package com.galremex.automobile.activity.wash;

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
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 24 views of WashDetailNotFistActivity that its fields name and sends clicks on
 * ll_back, tv_wash_station, tv_wash_group, tv_carType, tv_ignore, tv_dispatching, ll_card,
 * rl_wash_order_source and tv_auto_identity to onViewClicked. Every id is required: a layout
 * without one makes binding throw.
 */
public class WashDetailNotFistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind throw.
   */
  private WashDetailNotFistActivity target;

  private View tvAutoIdentityView;
  private View tvCarTypeView;
  private View tvWashStationView;
  private View tvWashGroupView;
  private View tvIgnoreView;
  private View tvDispatchingView;
  private View rlWashOrderSourceView;
  private View llBackView;
  /**
   * ll_card, like ll_back, is bound for its click only, so this field is the sole reference to it.
   */
  private View llCardView;

  /**
   * Binds against the decor view, which only holds the layout after it has been set on the window.
   */
  public WashDetailNotFistActivity_ViewBinding(WashDetailNotFistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final parameter is what the anonymous listeners capture; each lookup throws on a missing
   * id or a wrong class and stops the rest of the binding.
   */
  public WashDetailNotFistActivity_ViewBinding(final WashDetailNotFistActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found uncast first so the same object can be stored for unbind and given the
    // listener after the typed field is set.
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    // Rapid repeat taps are dropped until the first click's re-enable has been posted, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Plain lookups like this one only fill a field and add nothing for unbind to undo beyond
    // nulling it.
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.rlLastMileage = Utils.findRequiredViewAsType(source, R.id.rl_lastMileage, "field 'rlLastMileage'", RelativeLayout.class);
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_nowMileage, "field 'etNowMileage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wash_station, "field 'tvWashStation' and method 'onViewClicked'");
    target.tvWashStation = Utils.castView(view, R.id.tv_wash_station, "field 'tvWashStation'", TextView.class);
    tvWashStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wash_group, "field 'tvWashGroup' and method 'onViewClicked'");
    target.tvWashGroup = Utils.castView(view, R.id.tv_wash_group, "field 'tvWashGroup'", TextView.class);
    tvWashGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvWashOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_source, "field 'tvWashOrderSource'", TextView.class);
    target.tvWashCard = Utils.findRequiredViewAsType(source, R.id.tv_wash_card, "field 'tvWashCard'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
    target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", RoundTextView.class);
    tvIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The layout must use FixedListView for lv_card or this cast fails.
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", FixedListView.class);
    target.llCardSelected = Utils.findRequiredViewAsType(source, R.id.ll_card_selected, "field 'llCardSelected'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wash_order_source, "field 'rlWashOrderSource' and method 'onViewClicked'");
    target.rlWashOrderSource = Utils.castView(view, R.id.rl_wash_order_source, "field 'rlWashOrderSource'", RelativeLayout.class);
    rlWashOrderSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back's description has no field part, because the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the billing screen, ll_card here has no activity field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and nulled first, so the binding refuses to clear twice.
    WashDetailNotFistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 activity fields are cleared; ll_back and ll_card never had fields, so they don't
    // appear here.
    target.tvAutoIdentity = null;
    target.lhTvTitle = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.llAutoBaseInfo = null;
    target.tvUserName = null;
    target.tvInTime = null;
    target.etTelephone = null;
    target.tvLastMileage = null;
    target.rlLastMileage = null;
    target.etNowMileage = null;
    target.tvCarType = null;
    target.tvWashStation = null;
    target.tvWashGroup = null;
    target.etNote = null;
    target.tvWashOrderSource = null;
    target.tvWashCard = null;
    target.tvMoney = null;
    target.tvIgnore = null;
    target.tvDispatching = null;
    target.llBtn = null;
    target.lvCard = null;
    target.llCardSelected = null;
    target.rlWashOrderSource = null;

    // Each listener is detached before the stored reference is dropped, and the views stop calling
    // the activity.
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvWashStationView.setOnClickListener(null);
    tvWashStationView = null;
    tvWashGroupView.setOnClickListener(null);
    tvWashGroupView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    rlWashOrderSourceView.setOnClickListener(null);
    rlWashOrderSourceView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
  }
}
