/*
 * Fills CustomerRepairDetailActivity's view fields in its constructor by looking each id up under
 * the source view. It registers one debouncing click listener per clickable view, and every
 * listener calls the same onViewClicked. unbind clears the target first, then every activity
 * field, then detaches the listeners through the references this class keeps. The activity's
 * fields are usable only between construction and unbind.
 */
package com.galremex.automobile.activity.workman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * Binds the 39 views of CustomerRepairDetailActivity that its fields name and sends clicks on
 * ll_back, ll_auto_info, ll_vehicleState, ll_pickingState, ll_repairState, rtv_picking, rtv_repair
 * and tv_right to onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class CustomerRepairDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. unbind nulls it first, which is how a second unbind is
   * detected.
   */
  private CustomerRepairDetailActivity target;

  /**
   * Own references to the eight clickable views, because unbind nulls the activity's fields before
   * it detaches the listeners and could not reach the views through them.
   */
  private View llBackView;
  private View tvRightView;
  private View llAutoInfoView;
  private View llVehicleStateView;
  private View llPickingStateView;
  private View llRepairStateView;
  private View rtvPickingView;
  private View rtvRepairView;

  public CustomerRepairDetailActivity_ViewBinding(CustomerRepairDetailActivity target) {
    // The decor view is the search root, so setContentView must already have run or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerRepairDetailActivity_ViewBinding(final CustomerRepairDetailActivity target,
      View source) {
    // The target is stored before any lookup, so a lookup that throws part way leaves a binding
    // object with only some fields set and no way to unbind it.
    this.target = target;

    View view;
    // Clickable views are found in two steps: findRequiredView throws on a missing id, and
    // castView throws on a view of the wrong type. The message names the field for either error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Each listener is a new anonymous class capturing the final target. Because all of them call
    // the same method, onViewClicked must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call. Like the rest, they throw if the
    // layout lacks the id.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // tv_right is both a field and a click source, unlike iv_right and ll_right just above, which
    // only become fields.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_carPic, "field 'ivCarPic'", ImageView.class);
    target.tvNowMileage = Utils.findRequiredViewAsType(source, R.id.tv_nowMileage, "field 'tvNowMileage'", TextView.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    target.llReclaim = Utils.findRequiredViewAsType(source, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    // The auto-info row is clickable, while the neighbouring vehicle, mileage and reclaim views
    // bound above are display only.
    view = Utils.findRequiredView(source, R.id.ll_auto_info, "field 'llAutoInfo' and method 'onViewClicked'");
    target.llAutoInfo = Utils.castView(view, R.id.ll_auto_info, "field 'llAutoInfo'", LinearLayout.class);
    llAutoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    target.tvWorkmanName = Utils.findRequiredViewAsType(source, R.id.tv_workman_name, "field 'tvWorkmanName'", TextView.class);
    target.llServiceProject = Utils.findRequiredViewAsType(source, R.id.ll_service_project, "field 'llServiceProject'", LinearLayout.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_customName, "field 'tvCustomName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvCarNote = Utils.findRequiredViewAsType(source, R.id.tv_carNote, "field 'tvCarNote'", TextView.class);
    target.llServiceProjectFromClient = Utils.findRequiredViewAsType(source, R.id.ll_service_project_from_client, "field 'llServiceProjectFromClient'", LinearLayout.class);
    target.tvVehicleState = Utils.findRequiredViewAsType(source, R.id.tv_vehicleState, "field 'tvVehicleState'", TextView.class);
    target.ivAutoRight = Utils.findRequiredViewAsType(source, R.id.iv_auto_right, "field 'ivAutoRight'", ImageView.class);
    // The vehicle, picking and repair state rows follow the same pattern: the text view is a plain
    // field and the enclosing row carries the click.
    view = Utils.findRequiredView(source, R.id.ll_vehicleState, "field 'llVehicleState' and method 'onViewClicked'");
    target.llVehicleState = Utils.castView(view, R.id.ll_vehicleState, "field 'llVehicleState'", LinearLayout.class);
    llVehicleStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickingState = Utils.findRequiredViewAsType(source, R.id.tv_pickingState, "field 'tvPickingState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pickingState, "field 'llPickingState' and method 'onViewClicked'");
    target.llPickingState = Utils.castView(view, R.id.ll_pickingState, "field 'llPickingState'", LinearLayout.class);
    llPickingStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepairState = Utils.findRequiredViewAsType(source, R.id.tv_repairState, "field 'tvRepairState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_repairState, "field 'llRepairState' and method 'onViewClicked'");
    target.llRepairState = Utils.castView(view, R.id.ll_repairState, "field 'llRepairState'", LinearLayout.class);
    llRepairStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two action buttons are RoundTextViews, a rounded text view class from the flyco library.
    // A view of any other class under these ids makes castView throw.
    view = Utils.findRequiredView(source, R.id.rtv_picking, "field 'rtvPicking' and method 'onViewClicked'");
    target.rtvPicking = Utils.castView(view, R.id.rtv_picking, "field 'rtvPicking'", RoundTextView.class);
    rtvPickingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_repair, "field 'rtvRepair' and method 'onViewClicked'");
    target.rtvRepair = Utils.castView(view, R.id.rtv_repair, "field 'rtvRepair'", RoundTextView.class);
    rtvRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the bindings below have no listeners, so unbind needs no saved references for
    // them.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rtvMemberCardInfo = Utils.findRequiredViewAsType(source, R.id.rtv_memberCardInfo, "field 'rtvMemberCardInfo'", RoundTextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.rtvIsNearOut = Utils.findRequiredViewAsType(source, R.id.rtv_isNearOut, "field 'rtvIsNearOut'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    CustomerRepairDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields in the order they were bound, so no view stays reachable
    // through the activity after unbind.
    target.llBack = null;
    target.lhTvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.layoutHead = null;
    target.tvVin = null;
    target.tvAutoModelsName = null;
    target.ivCarPic = null;
    target.tvNowMileage = null;
    target.tvLastMileage = null;
    target.tvLastTime = null;
    target.tvLeft = null;
    target.tvReclaim = null;
    target.llReclaim = null;
    target.llAutoInfo = null;
    target.tvInTime = null;
    target.tvAppointTime = null;
    target.tvTime = null;
    target.tvServiceName = null;
    target.tvWorkmanName = null;
    target.llServiceProject = null;
    target.tvCustomName = null;
    target.tvDepartment = null;
    target.tvCarNote = null;
    target.llServiceProjectFromClient = null;
    target.tvVehicleState = null;
    target.ivAutoRight = null;
    target.llVehicleState = null;
    target.tvPickingState = null;
    target.llPickingState = null;
    target.tvRepairState = null;
    target.llRepairState = null;
    target.rtvPicking = null;
    target.rtvRepair = null;
    target.llBottom = null;
    target.rtvMemberCardInfo = null;
    target.tvPlateNumber = null;
    target.rtvIsNearOut = null;

    // Detaching each listener breaks the link from the view to the activity that the anonymous
    // listeners hold through target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAutoInfoView.setOnClickListener(null);
    llAutoInfoView = null;
    llVehicleStateView.setOnClickListener(null);
    llVehicleStateView = null;
    llPickingStateView.setOnClickListener(null);
    llPickingStateView = null;
    llRepairStateView.setOnClickListener(null);
    llRepairStateView = null;
    rtvPickingView.setOnClickListener(null);
    rtvPickingView = null;
    rtvRepairView.setOnClickListener(null);
    rtvRepairView = null;
  }
}
