/*
 * Binding for AppointDetailNotFirstActivity. When only the activity is given it searches the
 * window's decor view, so the content view must already be set. Clickable views are looked up
 * once, cast to the field's type where the activity keeps them, given a DebouncingOnClickListener
 * that passes the view on, and stored in a private field for unbind; the other views are only
 * assigned. unbind undoes both halves and can run only once.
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

/**
 * Binds the 15 views of AppointDetailNotFirstActivity that its fields name and sends clicks on
 * ll_back, tv_dispatching, tv_carType, tv_appoint_date, tv_appoint_store, tv_appoint_business,
 * tv_appoint_activity and ll_right to onViewClicked. Every id is required: a layout without one
 * makes binding throw.
 */
public class AppointDetailNotFirstActivity_ViewBinding implements Unbinder {
  private AppointDetailNotFirstActivity target;

  /**
   * One field per view with a listener, so unbind can clear each. ll_back has no activity field
   * and is reachable only through llBackView.
   */
  private View llRightView;
  private View tvCarTypeView;
  private View tvAppointDateView;
  private View tvAppointStoreView;
  private View tvAppointBusinessView;
  private View tvAppointActivityView;
  private View tvDispatchingView;
  private View llBackView;

  public AppointDetailNotFirstActivity_ViewBinding(AppointDetailNotFirstActivity target) {
    // The decor view covers the whole window, so lookups are not limited to the content area.
    this(target, target.getWindow().getDecorView());
  }

  public AppointDetailNotFirstActivity_ViewBinding(final AppointDetailNotFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // ll_right is both a field and a click target, so it is found first and then cast to
    // LinearLayout, and the same view goes into llRightView.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The listener forwards the clicked view, so onViewClicked must switch on its id to tell the
    // eight click targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tvTime the views are only assigned; no click reaches the activity through them.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // castView fails when the view under tv_carType is not a RoundTextView, just as
    // findRequiredViewAsType fails for its class.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_appoint_date, tv_appoint_store, tv_appoint_business and tv_appoint_activity follow the
    // same pattern, with TextView as the checked class.
    view = Utils.findRequiredView(source, R.id.tv_appoint_date, "field 'tvAppointDate' and method 'onViewClicked'");
    target.tvAppointDate = Utils.castView(view, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
    tvAppointDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_store, "field 'tvAppointStore' and method 'onViewClicked'");
    target.tvAppointStore = Utils.castView(view, R.id.tv_appoint_store, "field 'tvAppointStore'", TextView.class);
    tvAppointStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_business, "field 'tvAppointBusiness' and method 'onViewClicked'");
    target.tvAppointBusiness = Utils.castView(view, R.id.tv_appoint_business, "field 'tvAppointBusiness'", TextView.class);
    tvAppointBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appoint_activity, "field 'tvAppointActivity' and method 'onViewClicked'");
    target.tvAppointActivity = Utils.castView(view, R.id.tv_appoint_activity, "field 'tvAppointActivity'", TextView.class);
    tvAppointActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_dispatching is cast to RoundTextView like tv_carType, while the appointment fields above
    // are TextViews.
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back only needs the click, so nothing is assigned to the activity.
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
    AppointDetailNotFirstActivity target = this.target;
    // target is nulled first, so a second unbind throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are cleared, and activity code running after unbind must not use them.
    target.llRight = null;
    target.tvRight = null;
    target.lhTvTitle = null;
    target.llAutoBaseInfo = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvName = null;
    target.etTelephone = null;
    target.tvTime = null;
    target.tvCarType = null;
    target.tvAppointDate = null;
    target.tvAppointStore = null;
    target.tvAppointBusiness = null;
    target.tvAppointActivity = null;
    target.tvDispatching = null;

    // Each listener is removed before its field is dropped, so the views no longer call back into
    // the activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvAppointDateView.setOnClickListener(null);
    tvAppointDateView = null;
    tvAppointStoreView.setOnClickListener(null);
    tvAppointStoreView = null;
    tvAppointBusinessView.setOnClickListener(null);
    tvAppointBusinessView = null;
    tvAppointActivityView.setOnClickListener(null);
    tvAppointActivityView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
