/*
 * Connects the widgets of a customer detail screen to fields of CustomerDetailMyCustomerActivity
 * and sends taps on fifteen views to its one onViewClicked(View) method. The constructor resolves
 * each id against a source view, casts it to the expected class (TextView, LinearLayout,
 * RoundTextView or FixedListView) and assigns it. Every view that receives a listener is also
 * saved in a field of this binder. Six of those views are bound for clicks only and never reach
 * the activity. unbind() may run at most once: it nulls the 38 activity fields, strips the 15
 * listeners and lets go of the activity.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CustomerDetailMyCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards is the signal that a repeated
   * unbind() must fail.
   */
  private CustomerDetailMyCustomerActivity target;

  /**
   * The fifteen *View fields exist only so unbind() can find each view that has a listener,
   * including the six that have no activity field.
   */
  private View llBackView;

  private View llRightView;

  private View tvTelephoneView;

  private View rtvOriginalConditionInputView;

  private View rtvCommitBalanceView;

  private View llActivityTypeView;

  private View tvAutoIdentityView;

  private View tvCarTypeView;

  private View rtvProposalView;

  private View rtvRepairOrderView;

  private View llVehicleStateView;

  private View llPickingStateView;

  private View llRepairStateView;

  private View rtvPickingView;

  private View rtvRepairView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * otherwise the first lookup (ll_back) throws.
   */
  public CustomerDetailMyCustomerActivity_ViewBinding(CustomerDetailMyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and each throws IllegalStateException when the id is absent from
   * source or the view is not of the requested class. The quoted text names the field or method in
   * that message. A failure aborts the constructor after the earlier assignments and listeners are
   * already made, and no Unbinder is returned to release them.
   */
  public CustomerDetailMyCustomerActivity_ViewBinding(final CustomerDetailMyCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a second tap that comes before it re-enables itself on the
    // next main-thread pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners call this same handler with the tapped view; a tap on
        // rtv_proposal, for example, arrives with v.getId() == R.id.rtv_proposal, and the activity
        // branches on that id.
        target.onViewClicked(v);
      }
    });
    // tv_right is stored without a listener; of the two right-hand ids, only ll_right passes taps
    // to onViewClicked.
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
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // The telephone text is clickable, so onViewClicked receives the view with v.getId() ==
    // R.id.tv_telephone when it is tapped.
    view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone' and method 'onViewClicked'");
    target.tvTelephone = Utils.castView(view, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    tvTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNowMileage = Utils.findRequiredViewAsType(source, R.id.tv_nowMileage, "field 'tvNowMileage'", TextView.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    // The condition-input and commit-balance RoundTextViews are both kept as fields and given
    // listeners, so the activity can change them and also react to their taps.
    view = Utils.findRequiredView(source, R.id.rtv_originalConditionInput, "field 'rtvOriginalConditionInput' and method 'onViewClicked'");
    target.rtvOriginalConditionInput = Utils.castView(view, R.id.rtv_originalConditionInput, "field 'rtvOriginalConditionInput'", RoundTextView.class);
    rtvOriginalConditionInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_commit_balance, "field 'rtvCommitBalance' and method 'onViewClicked'");
    target.rtvCommitBalance = Utils.castView(view, R.id.rtv_commit_balance, "field 'rtvCommitBalance'", RoundTextView.class);
    rtvCommitBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This run of ids is stored as plain fields with no listeners; they are only read or changed
    // by the activity, and unbind() just nulls them.
    target.llServiceProject = Utils.findRequiredViewAsType(source, R.id.ll_service_project, "field 'llServiceProject'", LinearLayout.class);
    target.tvVehicleState = Utils.findRequiredViewAsType(source, R.id.tv_vehicleState, "field 'tvVehicleState'", TextView.class);
    target.tvPickingState = Utils.findRequiredViewAsType(source, R.id.tv_pickingState, "field 'tvPickingState'", TextView.class);
    target.tvRepairState = Utils.findRequiredViewAsType(source, R.id.tv_repairState, "field 'tvRepairState'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_customName, "field 'tvCustomName'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.llActivityName = Utils.findRequiredViewAsType(source, R.id.ll_activityName, "field 'llActivityName'", LinearLayout.class);
    target.tvActivityTypeName = Utils.findRequiredViewAsType(source, R.id.tv_activityTypeName, "field 'tvActivityTypeName'", TextView.class);
    // ll_activity_type is one of the clickable rows; the activity name and type TextViews around
    // it are plain fields.
    view = Utils.findRequiredView(source, R.id.ll_activity_type, "field 'llActivityType' and method 'onViewClicked'");
    target.llActivityType = Utils.castView(view, R.id.ll_activity_type, "field 'llActivityType'", LinearLayout.class);
    llActivityTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarKindName = Utils.findRequiredViewAsType(source, R.id.tv_carKindName, "field 'tvCarKindName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llOnlineProject = Utils.findRequiredViewAsType(source, R.id.ll_online_project, "field 'llOnlineProject'", LinearLayout.class);
    // flvServiceProject must be a FixedListView (or a subclass); a plain ListView at this id fails
    // the cast and throws.
    target.flvServiceProject = Utils.findRequiredViewAsType(source, R.id.flv_service_project, "field 'flvServiceProject'", FixedListView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCarType is cast to RoundTextView, so the layout must declare that widget class at
    // tv_carType, or the cast check throws.
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here tv_reclaim and ll_reclaim are stored without listeners, so tapping them never reaches
    // onViewClicked.
    target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    target.llReclaim = Utils.findRequiredViewAsType(source, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    target.llWaitBalance = Utils.findRequiredViewAsType(source, R.id.ll_wait_balance, "field 'llWaitBalance'", LinearLayout.class);
    target.llPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'llPick'", LinearLayout.class);
    target.llAutoMaintainProposal = Utils.findRequiredViewAsType(source, R.id.ll_auto_maintain_proposal, "field 'llAutoMaintainProposal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_proposal, "field 'rtvProposal' and method 'onViewClicked'");
    target.rtvProposal = Utils.castView(view, R.id.rtv_proposal, "field 'rtvProposal'", RoundTextView.class);
    rtvProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end, six ids are looked up for their clicks only. No activity field is set,
    // so the quoted text names just the method. The *View fields assigned below are the only
    // references kept to these views.
    view = Utils.findRequiredView(source, R.id.rtv_repair_order, "method 'onViewClicked'");
    rtvRepairOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicleState, "method 'onViewClicked'");
    llVehicleStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickingState, "method 'onViewClicked'");
    llPickingStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repairState, "method 'onViewClicked'");
    llRepairStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_picking, "method 'onViewClicked'");
    rtvPickingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_repair, "method 'onViewClicked'");
    rtvRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerDetailMyCustomerActivity target = this.target;
    // The first unbind() sets target to null just below, so a second call reaches this check with
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled; the six click-only views have no
    // activity field to clear.
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.tvNowMileage = null;
    target.tvLastMileage = null;
    target.tvLastTime = null;
    target.tvTime = null;
    target.tvInTime = null;
    target.tvAppointTime = null;
    target.tvServiceName = null;
    target.tvPersonName = null;
    target.rtvOriginalConditionInput = null;
    target.rtvCommitBalance = null;
    target.llServiceProject = null;
    target.tvVehicleState = null;
    target.tvPickingState = null;
    target.tvRepairState = null;
    target.tvCustomName = null;
    target.llAutoBaseInfo = null;
    target.tvActivityName = null;
    target.llActivityName = null;
    target.tvActivityTypeName = null;
    target.llActivityType = null;
    target.tvCarKindName = null;
    target.tvDepartment = null;
    target.llOnlineProject = null;
    target.flvServiceProject = null;
    target.tvAutoIdentity = null;
    target.tvCarType = null;
    target.tvReclaim = null;
    target.llReclaim = null;
    target.llWaitBalance = null;
    target.llPick = null;
    target.llAutoMaintainProposal = null;
    target.rtvProposal = null;

    // Each anonymous listener captures the activity, so it is detached from its view here;
    // otherwise the view would still reach the activity after the fields are nulled.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvTelephoneView.setOnClickListener(null);
    tvTelephoneView = null;
    rtvOriginalConditionInputView.setOnClickListener(null);
    rtvOriginalConditionInputView = null;
    rtvCommitBalanceView.setOnClickListener(null);
    rtvCommitBalanceView = null;
    llActivityTypeView.setOnClickListener(null);
    llActivityTypeView = null;
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    rtvProposalView.setOnClickListener(null);
    rtvProposalView = null;
    rtvRepairOrderView.setOnClickListener(null);
    rtvRepairOrderView = null;
    llVehicleStateView.setOnClickListener(null);
    llVehicleStateView = null;
    llPickingStateView.setOnClickListener(null);
    llPickingStateView = null;
    llRepairStateView.setOnClickListener(null);
    llRepairStateView = null;
    rtvPickingView.setOnClickListener(null);
    rtvPickingView = null;
    // unbind() can only be called on a binder whose constructor finished, so every *View field is
    // non-null by the time these calls run.
    rtvRepairView.setOnClickListener(null);
    rtvRepairView = null;
  }
}
