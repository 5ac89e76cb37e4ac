/*
 * Connects OfflineAppointDetailActivity's view fields to its layout, and sends clicks on six views
 * to onViewClicked(View): the right action area, the vehicle identity text, the car type, the
 * reclaim text, the back area and the receive button. Four of these clickable views are also
 * activity fields, so each is found once as a plain View and then cast. The back area and the
 * receive button are held only here. Every lookup is required, so a missing id or wrong type fails
 * during construction. unbind nulls every field, detaches all six listeners, and throws
 * IllegalStateException on a second call.
 */
package com.galremex.automobile.activity.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class OfflineAppointDetailActivity_ViewBinding implements Unbinder {
  private OfflineAppointDetailActivity target;

  /**
   * Right action area, held so unbind can remove its listener.
   */
  private View view7f090246;

  /**
   * Vehicle identity text, held for the same reason.
   */
  private View view7f09043b;

  /**
   * Car type view, held for listener removal.
   */
  private View view7f090457;

  /**
   * Reclaim text, held for listener removal.
   */
  private View view7f090572;

  /**
   * Back area; the activity has no field for it.
   */
  private View view7f0901cf;

  /**
   * Receive button; the activity has no field for it either.
   */
  private View view7f090378;

  public OfflineAppointDetailActivity_ViewBinding(OfflineAppointDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineAppointDetailActivity_ViewBinding(final OfflineAppointDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, and the description string names the field in that error.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.llActivityName = Utils.findRequiredViewAsType(source, R.id.ll_activityName, "field 'llActivityName'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.llAutoInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_info, "field 'llAutoInfo'", LinearLayout.class);
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_now_mileage, "field 'etNowMileage'", EditText.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_representative, "field 'tvRepresentative'", TextView.class);
    target.tvTechnician = Utils.findRequiredViewAsType(source, R.id.tv_technician, "field 'tvTechnician'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCarKindName = Utils.findRequiredViewAsType(source, R.id.tv_carKindName, "field 'tvCarKindName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // The car type view must be a RoundTextView from the roundview library, unlike the plain
    // TextView fields.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    view7f090457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reclaim, "field 'tvReclaim' and method 'onViewClicked'");
    target.tvReclaim = Utils.castView(view, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    view7f090572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reclaim row and its dark-text label are bound but get no click handling here; only
    // tvReclaim is clickable.
    target.llReclaim = Utils.findRequiredViewAsType(source, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    target.tvReclaimBlack = Utils.findRequiredViewAsType(source, R.id.tv_reclaim_black, "field 'tvReclaimBlack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The receive button reaches onViewClicked without being stored on the activity.
    view = Utils.findRequiredView(source, R.id.rtv_receive, "method 'onViewClicked'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineAppointDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvActivityName = null;
    target.llActivityName = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.llAutoInfo = null;
    target.etNowMileage = null;
    target.tvServiceType = null;
    target.tvAppointTime = null;
    target.tvRepresentative = null;
    target.tvTechnician = null;
    target.llBottom = null;
    target.tvCarKindName = null;
    target.tvAutoIdentity = null;
    target.tvCarType = null;
    target.tvReclaim = null;
    target.llReclaim = null;
    target.tvReclaimBlack = null;

    // Removing the listeners drops their references to the activity, whose fields were cleared
    // above.
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090457.setOnClickListener(null);
    view7f090457 = null;
    view7f090572.setOnClickListener(null);
    view7f090572 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
