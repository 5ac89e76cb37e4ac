/*
 * Connects the views of an appointment billing layout to fields of AppointDetailBillingActivity,
 * and sends clicks on nine of those views to one onViewClicked(View) method on that activity. The
 * constructor does all the lookups and listener wiring at once. unbind reverses this by nulling
 * the activity's view fields and detaching each listener. The nine clickable views are also kept
 * in fields of this object, because unbind still needs them after the activity's own references
 * are cleared. unbind can succeed only once per binding.
 */
package com.galremex.automobile.activity.appoint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class AppointDetailBillingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null also marks
   * the bindings as already cleared.
   */
  private AppointDetailBillingActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. The ll_back view has no
   * activity field, so this object is the only place that keeps it.
   */
  private View llRightView;
  private View tvAppointStoreView;
  private View tvAppointBusinessView;
  private View tvAppointDateView;
  private View tvDispatchingView;
  private View tvAppointActivityView;
  private View tvCarTypeView;
  private View etTelephoneFirstView;
  private View llBackView;

  /**
   * Looks up views under the window's decor view. The activity's content must already be set when
   * this runs, or the required lookups below will throw.
   */
  public AppointDetailBillingActivity_ViewBinding(AppointDetailBillingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointDetailBillingActivity_ViewBinding(final AppointDetailBillingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, and the AsType form also
    // throws if the view is not of the given class. The quoted string names the field in that
    // error message.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    // A clickable view is found once as a plain View and then cast for the typed field, so the
    // same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // Every listener forwards to the same onViewClicked and passes the clicked view, so that
    // method can tell the sources apart. The debouncing base class ignores clicks on any debounced
    // view that arrive before the re-enable step queued by the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_appoint_store, "field 'tvAppointStore' and method 'onViewClicked'");
    target.tvAppointStore = Utils.castView(view, R.id.tv_appoint_store, "field 'tvAppointStore'", TextView.class);
    tvAppointStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_business, "field 'tvAppointBusiness' and method 'onViewClicked'");
    target.tvAppointBusiness = Utils.castView(view, R.id.tv_appoint_business, "field 'tvAppointBusiness'", TextView.class);
    tvAppointBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_date, "field 'tvAppointDate' and method 'onViewClicked'");
    target.tvAppointDate = Utils.castView(view, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
    tvAppointDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    // tv_dispatching and tv_carType are cast to RoundTextView, so the layout must use that class
    // for both ids.
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_activity, "field 'tvAppointActivity' and method 'onViewClicked'");
    target.tvAppointActivity = Utils.castView(view, R.id.tv_appoint_activity, "field 'tvAppointActivity'", TextView.class);
    tvAppointActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // This EditText gets a click listener as well as taking text input.
    view = Utils.findRequiredView(source, R.id.et_telephone_first, "field 'etTelephoneFirst' and method 'onViewClicked'");
    target.etTelephoneFirst = Utils.castView(view, R.id.et_telephone_first, "field 'etTelephoneFirst'", EditText.class);
    etTelephoneFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_back is bound only for its click, and no activity field is assigned.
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
    // The target is copied to a local so the field can be cleared before the views are released.
    AppointDetailBillingActivity target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity holds no view
    // references after unbinding.
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvName = null;
    target.llAutoBaseInfo = null;
    target.tvTime = null;
    target.tvAppointStore = null;
    target.tvAppointBusiness = null;
    target.tvAppointDate = null;
    target.tvDispatching = null;
    target.tvAppointActivity = null;
    target.etTelephone = null;
    target.tvCarType = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.etUserName = null;
    target.etTelephoneFirst = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from the views.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvAppointStoreView.setOnClickListener(null);
    tvAppointStoreView = null;
    tvAppointBusinessView.setOnClickListener(null);
    tvAppointBusinessView = null;
    tvAppointDateView.setOnClickListener(null);
    tvAppointDateView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    tvAppointActivityView.setOnClickListener(null);
    tvAppointActivityView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    etTelephoneFirstView.setOnClickListener(null);
    etTelephoneFirstView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
