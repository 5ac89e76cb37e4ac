package com.galremex.automobile.activity.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * Wires the annotated fields and click handlers of AppointCustomerDetailActivity to views in the
 * layout. Every binding is required: a missing ID throws when the screen is bound.
 */
public class AppointCustomerDetailActivity_ViewBinding implements Unbinder {
  private AppointCustomerDetailActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners.
   */
  private View view2131296719;

  private View view2131296838;

  private View view2131297144;

  private View view2131297108;

  private View view2131297145;

  private View view2131297119;

  private View view2131297386;

  public AppointCustomerDetailActivity_ViewBinding(AppointCustomerDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AppointCustomerDetailActivity_ViewBinding(final AppointCustomerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131296719 = view;
    // Every clickable view goes to the single onViewClicked, which branches on the view ID.
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step. A view of the wrong type
    // throws.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvNowMileage = Utils.findRequiredViewAsType(source, R.id.tv_nowMileage, "field 'tvNowMileage'", TextView.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    target.rtvOriginalConditionInput = Utils.findRequiredViewAsType(source, R.id.rtv_originalConditionInput, "field 'rtvOriginalConditionInput'", RoundTextView.class);
    target.rtvCommitBalance = Utils.findRequiredViewAsType(source, R.id.rtv_commit_balance, "field 'rtvCommitBalance'", RoundTextView.class);
    target.llServiceProject = Utils.findRequiredViewAsType(source, R.id.ll_service_project, "field 'llServiceProject'", LinearLayout.class);
    target.tvVehicleState = Utils.findRequiredViewAsType(source, R.id.tv_vehicleState, "field 'tvVehicleState'", TextView.class);
    target.tvPickingState = Utils.findRequiredViewAsType(source, R.id.tv_pickingState, "field 'tvPickingState'", TextView.class);
    target.tvRepairState = Utils.findRequiredViewAsType(source, R.id.tv_repairState, "field 'tvRepairState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_receive, "field 'rtvReceive' and method 'onViewClicked'");
    target.rtvReceive = Utils.castView(view, R.id.rtv_receive, "field 'rtvReceive'", RoundTextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_customName, "field 'tvCustomName'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_assign, "field 'rtvAssign' and method 'onViewClicked'");
    target.rtvAssign = Utils.castView(view, R.id.rtv_assign, "field 'rtvAssign'", RoundTextView.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_refuse, "field 'rtvRefuse' and method 'onViewClicked'");
    target.rtvRefuse = Utils.castView(view, R.id.rtv_refuse, "field 'rtvRefuse'", RoundTextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header view is added into this container by initData, so it must be bound before
    // initData runs.
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_complete, "field 'rtvComplete' and method 'onViewClicked'");
    target.rtvComplete = Utils.castView(view, R.id.rtv_complete, "field 'rtvComplete'", RoundTextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.tvActivityTypeName = Utils.findRequiredViewAsType(source, R.id.tv_activityTypeName, "field 'tvActivityTypeName'", TextView.class);
    target.llActivityType = Utils.findRequiredViewAsType(source, R.id.ll_activity_type, "field 'llActivityType'", LinearLayout.class);
    target.llActivityName = Utils.findRequiredViewAsType(source, R.id.ll_activityName, "field 'llActivityName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppointCustomerDetailActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the state check above catches reuse even if clearing the
    // fields below fails.
    this.target = null;

    // Nulling the fields drops references to the view tree after unbinding. Any later access in
    // the activity gets null.
    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.tvNowMileage = null;
    target.tvLastMileage = null;
    target.tvLastTime = null;
    target.tvAppointTime = null;
    target.tvServiceName = null;
    target.rtvOriginalConditionInput = null;
    target.rtvCommitBalance = null;
    target.llServiceProject = null;
    target.tvVehicleState = null;
    target.tvPickingState = null;
    target.tvRepairState = null;
    target.rtvReceive = null;
    target.tvCustomName = null;
    target.tvPersonName = null;
    target.rtvAssign = null;
    target.rtvRefuse = null;
    target.llAutoBaseInfo = null;
    target.rtvComplete = null;
    target.tvChange = null;
    target.tvActivityName = null;
    target.tvActivityTypeName = null;
    target.llActivityType = null;
    target.llActivityName = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous handlers.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
  }
}
