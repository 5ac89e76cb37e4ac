/*
 * Binds the appointment detail screen's layout views to fields of AppointDetailFirstActivity and
 * routes clicks from nine views to its single onViewClicked method. The constructor does all
 * lookups and listener wiring at once, and unbind reverses it. Each clickable view is also kept in
 * a private field here so unbind can detach its listener. unbind may run only once, since a second
 * call finds target already null and throws.
 */
package com.galremex.automobile.activity.appoint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class AppointDetailFirstActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AppointDetailFirstActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own etTelephone field is
   * cleared separately.
   */
  private View etTelephoneView;

  private View tvCarModelView;

  private View tvCarTypeView;

  private View tvAppointStoreView;

  private View tvAppointBusinessView;

  private View tvAppointDateView;

  private View tvDispatchingView;

  private View tvAppointActivityView;

  private View llBackView;

  public AppointDetailFirstActivity_ViewBinding(AppointDetailFirstActivity target) {
    // Searches the whole window, so this must run after the activity's content view is set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AppointDetailFirstActivity_ViewBinding(final AppointDetailFirstActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field cast and a listener from one
    // lookup.
    View view;
    // Throws IllegalStateException naming the quoted field if the id is missing from the layout or
    // the view has another type.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // Looked up as a plain View first so the same instance can be cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'etTelephone' and method 'onViewClicked'");
    target.etTelephone = Utils.castView(view, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    etTelephoneView = view;
    // The debouncing listener suppresses rapid repeat clicks; every clickable view calls the same
    // onViewClicked, so that method must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carModel, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    tvCarModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // Layout must hold a RoundTextView here; a plain TextView at this id makes castView throw.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_store, "field 'tvAppointStore' and method 'onViewClicked'");
    target.tvAppointStore = Utils.castView(view, R.id.tv_appoint_store, "field 'tvAppointStore'", TextView.class);
    tvAppointStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_business, "field 'tvAppointBusiness' and method 'onViewClicked'");
    target.tvAppointBusiness = Utils.castView(view, R.id.tv_appoint_business, "field 'tvAppointBusiness'", TextView.class);
    tvAppointBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_date, "field 'tvAppointDate' and method 'onViewClicked'");
    target.tvAppointDate = Utils.castView(view, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
    tvAppointDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    // Like tvCarType, this id must resolve to a RoundTextView.
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_activity, "field 'tvAppointActivity' and method 'onViewClicked'");
    target.tvAppointActivity = Utils.castView(view, R.id.tv_appoint_activity, "field 'tvAppointActivity'", TextView.class);
    tvAppointActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // The back container has a listener but no activity field, so llBackView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    AppointDetailFirstActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity without view references; its code must not touch
    // them after unbind.
    target.lhTvTitle = null;
    target.etUserName = null;
    target.etTelephone = null;
    target.tvTime = null;
    target.tvPlateNumber = null;
    target.tvCarModel = null;
    target.tvCarType = null;
    target.tvAppointStore = null;
    target.tvAppointBusiness = null;
    target.tvAppointDate = null;
    target.tvDispatching = null;
    target.tvAppointActivity = null;
    target.tvUserName = null;
    target.tvDepartment = null;

    // The anonymous listeners capture target, so removing them drops the reference from each view
    // back to the activity.
    etTelephoneView.setOnClickListener(null);
    etTelephoneView = null;
    tvCarModelView.setOnClickListener(null);
    tvCarModelView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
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
    // Order matches binding order; any view skipped here would keep its listener and its reference
    // to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
