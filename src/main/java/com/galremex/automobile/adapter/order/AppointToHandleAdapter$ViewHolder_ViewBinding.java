/*
 * Binds and releases the five text views of one AppointToHandleAdapter row holder. The constructor
 * fetches each view by id into the holder, and unbind nulls them so the holder no longer
 * references the row's views.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AppointToHandleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointToHandleAdapter.ViewHolder target;

  public AppointToHandleAdapter$ViewHolder_ViewBinding(AppointToHandleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view found is not a
    // TextView.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appointDate, "field 'tvAppointDate'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointToHandleAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvPlateNumber = null;
    target.tvAppointDate = null;
    target.tvAppointTime = null;
    target.tvState = null;
  }
}
