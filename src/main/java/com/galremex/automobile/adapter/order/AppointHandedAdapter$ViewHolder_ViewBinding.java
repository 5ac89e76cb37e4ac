/*
 * Binds and releases the eight child views of one AppointHandedAdapter row holder. The constructor
 * looks up each view by id and stores it in the matching holder field. unbind later nulls all of
 * them, and ButterKnife.bind in the holder's constructor is what runs this binding.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AppointHandedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private AppointHandedAdapter.ViewHolder target;

  public AppointHandedAdapter$ViewHolder_ViewBinding(AppointHandedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the requested class,
    // and the quoted text names the field in that error.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvReceptionist = Utils.findRequiredViewAsType(source, R.id.tv_receptionist, "field 'tvReceptionist'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointHandedAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHead = null;
    target.tvDate = null;
    target.tvNum = null;
    target.tvProjectName = null;
    target.tvPlateNumber = null;
    target.tvAppointTime = null;
    target.tvReceptionist = null;
    target.tvState = null;
  }
}
