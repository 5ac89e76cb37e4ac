/*
 * Looks up WashDetailBillingActivity's views under one root view and stores them in the activity's
 * fields. Ten of those views also get debounced click listeners that forward to the activity's
 * onViewClicked. The constructor does all lookups in one pass, so any missing or mistyped id
 * aborts it. The clickable views are also kept in private fields so that unbind can later detach
 * their listeners. unbind then nulls the activity's fields, and it works once per instance.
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
 * Binds the 27 views of WashDetailBillingActivity that its fields name and sends clicks on
 * ll_back, tv_wash_station, tv_wash_group, et_telephone_first, tv_carType, tv_dispatching,
 * ll_card, tv_ignore, tv_auto_identity and rl_wash_order_source to onViewClicked. Every id is
 * required: a layout without one makes binding throw.
 */
public class WashDetailBillingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here marks the binding as
   * already cleared.
   */
  private WashDetailBillingActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can remove it again.
   * llBackView exists only here, because the activity has no field for ll_back.
   */
  private View tvWashStationView;
  private View tvWashGroupView;
  private View etTelephoneFirstView;
  private View tvDispatchingView;
  private View tvCarTypeView;
  private View tvAutoIdentityView;
  private View rlWashOrderSourceView;
  private View llCardView;
  private View tvIgnoreView;
  private View llBackView;

  /**
   * Searches the window's decor view, so the activity's layout must already be inflated into the
   * window; otherwise the first required lookup throws.
   */
  public WashDetailBillingActivity_ViewBinding(WashDetailBillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below calls the parameter directly, not
   * this.target, so clicks still reach the activity until unbind removes the listeners.
   */
  public WashDetailBillingActivity_ViewBinding(final WashDetailBillingActivity target,
      View source) {
    this.target = target;

    View view;
    // When the id is missing or the view has another class, the lookup throws with the quoted
    // field name in its message, so a layout change points straight at the broken field.
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_nowMileage, "field 'etNowMileage'", EditText.class);
    // Clickable views are found and cast in two steps so the same View object can fill the
    // activity field, be remembered for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_wash_station, "field 'tvWashStation' and method 'onViewClicked'");
    target.tvWashStation = Utils.castView(view, R.id.tv_wash_station, "field 'tvWashStation'", TextView.class);
    tvWashStationView = view;
    // The debouncing wrapper ignores clicks that arrive before the previous click's posted
    // re-enable has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked tells the ten sources apart by its id.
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
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_telephone_first, "field 'etTelephoneFirst' and method 'onViewClicked'");
    target.etTelephoneFirst = Utils.castView(view, R.id.et_telephone_first, "field 'etTelephoneFirst'", EditText.class);
    etTelephoneFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    // The cast requires the layout to declare tv_dispatching as a RoundTextView; a plain TextView
    // there fails binding.
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.rlLastMileage = Utils.findRequiredViewAsType(source, R.id.rl_lastMileage, "field 'rlLastMileage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wash_order_source, "field 'rlWashOrderSource' and method 'onViewClicked'");
    target.rlWashOrderSource = Utils.castView(view, R.id.rl_wash_order_source, "field 'rlWashOrderSource'", RelativeLayout.class);
    rlWashOrderSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWashOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_source, "field 'tvWashOrderSource'", TextView.class);
    target.tvWashCard = Utils.findRequiredViewAsType(source, R.id.tv_wash_card, "field 'tvWashCard'", TextView.class);
    target.llCardSelected = Utils.findRequiredViewAsType(source, R.id.ll_card_selected, "field 'llCardSelected'", LinearLayout.class);
    // lv_card must be a FixedListView in the layout for this cast to pass.
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", FixedListView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
    target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", RoundTextView.class);
    tvIgnoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // ll_back is bound for its click only; its description names no field, and nothing is assigned
    // on the activity.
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
    // The field is read into a local and nulled before any other work, so a second unbind call
    // hits the check and throws instead of clearing twice.
    WashDetailBillingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references to the views are dropped so that nothing reaches them after
    // unbind.
    target.llAutoBaseInfo = null;
    target.tvDepartment = null;
    target.etNowMileage = null;
    target.tvWashStation = null;
    target.tvWashGroup = null;
    target.etUserName = null;
    target.etTelephone = null;
    target.etTelephoneFirst = null;
    target.etNote = null;
    target.tvMoney = null;
    target.tvDispatching = null;
    target.tvInTime = null;
    target.tvUserName = null;
    target.tvCarType = null;
    target.tvName = null;
    target.tvLastMileage = null;
    target.rlLastMileage = null;
    target.tvAutoIdentity = null;
    target.llBtn = null;
    target.rlWashOrderSource = null;
    target.tvWashOrderSource = null;
    target.tvWashCard = null;
    target.llCardSelected = null;
    target.lvCard = null;
    target.llCard = null;
    target.tvIgnore = null;
    target.lhTvTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    tvWashStationView.setOnClickListener(null);
    tvWashStationView = null;
    tvWashGroupView.setOnClickListener(null);
    tvWashGroupView = null;
    etTelephoneFirstView.setOnClickListener(null);
    etTelephoneFirstView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    rlWashOrderSourceView.setOnClickListener(null);
    rlWashOrderSourceView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
