/*
 * Binds the five text views of one order search row to the fields of an
 * OnlineOrderSearchAdapter.ViewHolder by resource id, and nulls them again on unbind. The lookups
 * all happen in the constructor. unbind may run only once after it.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class OnlineOrderSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderSearchAdapter.ViewHolder target;

  public OnlineOrderSearchAdapter$ViewHolder_ViewBinding(
      OnlineOrderSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is absent from source or is not a
    // TextView, so the row layout must contain all five ids.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvReceptionist = Utils.findRequiredViewAsType(source, R.id.tv_receptionist, "field 'tvReceptionist'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appointDate, "field 'tvAppointDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineOrderSearchAdapter.ViewHolder target = this.target;
    // After the first call target is null, so any later call throws instead of nulling the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProject = null;
    target.tvPlateNumber = null;
    target.tvState = null;
    target.tvReceptionist = null;
    target.tvAppointDate = null;
  }
}
