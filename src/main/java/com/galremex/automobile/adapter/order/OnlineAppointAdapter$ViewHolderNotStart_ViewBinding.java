/*
 * Binds and releases the five text views of an OnlineAppointAdapter not-started row holder. The
 * constructor stores each view found by id in the holder, and unbind nulls those fields after
 * clearing its own reference.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class OnlineAppointAdapter$ViewHolderNotStart_ViewBinding implements Unbinder {
  private OnlineAppointAdapter.ViewHolderNotStart target;

  public OnlineAppointAdapter$ViewHolderNotStart_ViewBinding(
      OnlineAppointAdapter.ViewHolderNotStart target, View source) {
    this.target = target;

    // tvProjectName is bound to the tv_project id. Each lookup throws if its id is missing from
    // the layout or the view is not a TextView.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvReceptionist = Utils.findRequiredViewAsType(source, R.id.tv_receptionist, "field 'tvReceptionist'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appointDate, "field 'tvAppointDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineAppointAdapter.ViewHolderNotStart target = this.target;
    // Once target is null, a repeated unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvPlateNumber = null;
    target.tvState = null;
    target.tvReceptionist = null;
    target.tvAppointDate = null;
  }
}
