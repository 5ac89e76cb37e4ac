/*
 * Binds and releases the five text views of an OnlineAppointAdapter in-service row holder. The
 * constructor stores each view found by id in the holder, and unbind nulls those fields after
 * clearing its own reference.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class OnlineAppointAdapter$ViewHolderInService_ViewBinding implements Unbinder {
  private OnlineAppointAdapter.ViewHolderInService target;

  public OnlineAppointAdapter$ViewHolderInService_ViewBinding(
      OnlineAppointAdapter.ViewHolderInService target, View source) {
    this.target = target;

    // tvProjectName comes from the tv_project id, not tv_project_name. Each lookup throws if its
    // id is missing from the layout or the view is not a TextView.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appointDate, "field 'tvAppointDate'", TextView.class);
    target.tvReceptionist = Utils.findRequiredViewAsType(source, R.id.tv_receptionist, "field 'tvReceptionist'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineAppointAdapter.ViewHolderInService target = this.target;
    // Once target is null, any later unbind throws rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvPlateNumber = null;
    target.tvAppointDate = null;
    target.tvReceptionist = null;
    target.tvState = null;
  }
}
