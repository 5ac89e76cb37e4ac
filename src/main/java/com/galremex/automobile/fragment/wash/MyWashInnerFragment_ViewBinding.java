/*
 * Binds the fragment's views. The constructor finds each view by ID in source and assigns it to
 * the matching field on target, and fails if a view is missing or has the wrong type. unbind sets
 * the same fields to null and drops target, so it works only once.
 */
package com.galremex.automobile.fragment.wash;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class MyWashInnerFragment_ViewBinding implements Unbinder {
  private MyWashInnerFragment target;

  public MyWashInnerFragment_ViewBinding(MyWashInnerFragment target, View source) {
    this.target = target;

    // The description string appears in the exception that is thrown when the view is absent or
    // not of the given class.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvWashReception = Utils.findRequiredViewAsType(source, R.id.tv_wash_reception, "field 'tvWashReception'", TextView.class);
    target.tvWashPerson = Utils.findRequiredViewAsType(source, R.id.tv_wash_person, "field 'tvWashPerson'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWashInnerFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
    target.tvCustomerName = null;
    target.tvPlateNo = null;
    target.tvInTime = null;
    target.tvWashReception = null;
    target.tvWashPerson = null;
    target.tvState = null;
  }
}
