/*
 * The constructor does all of the binding in one pass. Fields without clicks are looked up and
 * cast in a single call. Clickable fields are looked up first, then cast, kept in a private View
 * field and given a debouncing listener that forwards the clicked view. unbind works in two
 * stages: it clears the activity's fields, then detaches and drops the five listener views, so
 * neither side keeps the other alive. A binding is single-use and cannot be bound again after
 * unbind.
 */
package com.galremex.automobile.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 20 views of OnlineOrderDetailActivity that its fields name and sends clicks on
 * ll_back, rtv_left, rtv_right, tv_auto_identity and tv_carType to onViewClicked. Every id is
 * required: a layout without one makes binding throw.
 */
public class OnlineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the only record that the bindings were cleared.
   */
  private OnlineOrderDetailActivity target;

  /**
   * Listener views are held here so unbind can detach them; ll_back has no activity field, which
   * is why its view lives only in this class.
   */
  private View tvAutoIdentityView;
  private View tvCarTypeView;
  private View rtvLeftView;
  private View rtvRightView;
  private View llBackView;

  public OnlineOrderDetailActivity_ViewBinding(OnlineOrderDetailActivity target) {
    // Convenience form for activities: it searches from the window's decor view, which holds the
    // views only after the activity has set its content.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineOrderDetailActivity_ViewBinding(final OnlineOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting the description string when the id is
    // absent or the view has another type, so the message names the field involved.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.llReclaim = Utils.findRequiredViewAsType(source, R.id.ll_reclaim, "field 'llReclaim'", LinearLayout.class);
    target.tvReclaim = Utils.findRequiredViewAsType(source, R.id.tv_reclaim, "field 'tvReclaim'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    target.tvCarKindName = Utils.findRequiredViewAsType(source, R.id.tv_carKindName, "field 'tvCarKindName'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvRepresentative = Utils.findRequiredViewAsType(source, R.id.tv_representative, "field 'tvRepresentative'", TextView.class);
    target.tvTechnician = Utils.findRequiredViewAsType(source, R.id.tv_technician, "field 'tvTechnician'", TextView.class);
    // Clickable fields are first found untyped so the same View can be cast into the field and
    // also stored for unbind; the description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    // All five click targets share onViewClicked, so the activity must switch on the view id; the
    // library's debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    rtvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups after the clickable ones follow the same required rule; the order only decides which
    // missing id is reported first.
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_now_mileage, "field 'etNowMileage'", EditText.class);
    target.llNowMileage = Utils.findRequiredViewAsType(source, R.id.ll_now_mileage, "field 'llNowMileage'", LinearLayout.class);
    target.tvTextTime = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tvTextTime'", TextView.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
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
    OnlineOrderDetailActivity target = this.target;
    // Reading target into a local before nulling the field lets the method clear everything
    // through the local while making a second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottom = null;
    target.llAutoBaseInfo = null;
    target.tvUserName = null;
    target.tvTelephone = null;
    target.llReclaim = null;
    target.tvReclaim = null;
    target.listView = null;
    target.tvCarKindName = null;
    target.tvAppointTime = null;
    target.tvServiceType = null;
    target.tvRepresentative = null;
    target.tvTechnician = null;
    target.tvAutoIdentity = null;
    target.tvCarType = null;
    target.rtvLeft = null;
    target.rtvRight = null;
    target.etNowMileage = null;
    target.llNowMileage = null;
    target.tvTextTime = null;
    target.lhTvTitle = null;

    // Listeners are detached before the references are dropped, so the views stop forwarding
    // clicks to an activity whose fields are now null.
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
