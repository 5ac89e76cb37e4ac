/*
 * Looks up the dispatch screen's views under a source view and writes them into the fields of
 * WashDispatchActivity. Clicks on the station, group, confirm and back views all go to the single
 * onViewClicked, each through its own DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind reverses this by clearing the activity's fields and detaching the four listeners.
 */
package com.galremex.automobile.activity.wash;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class WashDispatchActivity_ViewBinding implements Unbinder {
  private WashDispatchActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can still
   * reach them to detach their listeners. The confirm and back views have no field on the activity
   * at all.
   */
  private View tvWashStationView;

  private View tvWashGroupView;

  private View tvConfirmView;

  private View llBackView;

  public WashDispatchActivity_ViewBinding(WashDispatchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WashDispatchActivity_ViewBinding(final WashDispatchActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // findRequiredView throws when the id is missing. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_wash_station, "field 'tvWashStation' and method 'onViewClicked'");
    target.tvWashStation = Utils.castView(view, R.id.tv_wash_station, "field 'tvWashStation'", TextView.class);
    tvWashStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // findRequiredViewAsType finds and casts in one step, and throws if the view is absent or of
    // another type.
    target.etNowMileage = Utils.findRequiredViewAsType(source, R.id.et_now_mileage, "field 'etNowMileage'", EditText.class);
    target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_last_mileage, "field 'tvLastMileage'", TextView.class);
    target.cbNoDry = Utils.findRequiredViewAsType(source, R.id.cb_no_dry, "field 'cbNoDry'", CheckBox.class);
    // Confirm only needs a click listener, so the view is found but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WashDispatchActivity target = this.target;
    // A second unbind throws rather than passing silently. The target is nulled next, so bindings
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvWashStation = null;
    target.tvWashGroup = null;
    target.etNowMileage = null;
    target.tvLastMileage = null;
    target.cbNoDry = null;

    // Detaching the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep the activity reachable.
    tvWashStationView.setOnClickListener(null);
    tvWashStationView = null;
    tvWashGroupView.setOnClickListener(null);
    tvWashGroupView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
