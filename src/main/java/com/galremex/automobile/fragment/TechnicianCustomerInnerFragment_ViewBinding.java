/*
 * Fills the seven view fields of TechnicianCustomerInnerFragment from its inflated layout and
 * clears them again later. The constructor looks up each id with a type check and assigns the view
 * straight into the fragment's package-visible field. unbind nulls those fields and the stored
 * target, and a second call throws. No listeners are set here; the fragment attaches its own in
 * initView and initListener.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class TechnicianCustomerInnerFragment_ViewBinding implements Unbinder {
  private TechnicianCustomerInnerFragment target;

  public TechnicianCustomerInnerFragment_ViewBinding(TechnicianCustomerInnerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // so a layout change breaks binding immediately.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields, so a repeated call reaches the guard and throws.
    TechnicianCustomerInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvPlateNo = null;
    target.tvInTime = null;
    target.tvState = null;
    target.tvNodata = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
