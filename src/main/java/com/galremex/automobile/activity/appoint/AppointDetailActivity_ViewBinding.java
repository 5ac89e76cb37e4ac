/*
 * Connects AppointDetailActivity's eighteen view fields and two click targets to the layout by id,
 * and releases them all in unbind. Each lookup checks that the view exists and has the field's
 * type, and throws with the quoted field name otherwise. The cancel button is both a field and a
 * click target. Both clickable views are kept in fields so unbind can remove their listeners.
 */
package com.galremex.automobile.activity.appoint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class AppointDetailActivity_ViewBinding implements Unbinder {
  private AppointDetailActivity target;

  /**
   * Holds the cancel button view so its listener can be cleared in unbind.
   */
  private View view2131297112;

  /**
   * Holds the back row view for the same reason.
   */
  private View view2131296719;

  public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppointDetailActivity_ViewBinding(final AppointDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    // The cancel button is looked up once as a plain view, and castView then checks that it is a
    // RoundTextView before storing it, so the same object serves as field and click target.
    view = Utils.findRequiredView(source, R.id.rtv_cancel, "field 'rtvCancel' and method 'onViewClicked'");
    target.rtvCancel = Utils.castView(view, R.id.rtv_cancel, "field 'rtvCancel'", RoundTextView.class);
    view2131297112 = view;
    // Both listeners pass the clicked view to onViewClicked, which tells the cancel button and
    // back row apart by id. The debouncing listener drops a repeat click that arrives before the
    // first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvComponyName = Utils.findRequiredViewAsType(source, R.id.tv_componyName, "field 'tvComponyName'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_businessName, "field 'tvBusinessName'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancelReason, "field 'tvCancelReason'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancelTime, "field 'tvCancelTime'", TextView.class);
    target.tvAppointActivity = Utils.findRequiredViewAsType(source, R.id.tv_appoint_activity, "field 'tvAppointActivity'", TextView.class);
    target.llAppointActivity = Utils.findRequiredViewAsType(source, R.id.ll_appoint_activity, "field 'llAppointActivity'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.lhTvTitle = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.llAutoBaseInfo = null;
    target.llCancelReason = null;
    target.rtvCancel = null;
    target.tvInTime = null;
    target.tvComponyName = null;
    target.tvBusinessName = null;
    target.tvAppointTime = null;
    target.tvCancelReason = null;
    target.tvCancelTime = null;
    target.tvAppointActivity = null;
    target.llAppointActivity = null;
    target.tvCarType = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.llBtn = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // click handlers.
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
