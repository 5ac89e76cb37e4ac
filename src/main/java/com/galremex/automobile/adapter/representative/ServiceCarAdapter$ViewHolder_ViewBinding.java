/*
 * Binds each view field of a ServiceCarAdapter.ViewHolder to its child view in one inflated row,
 * and clears those fields again on unbind. The constructor does every lookup at once, so the
 * holder is complete as soon as it is built. The binding keeps its target only until unbind, and
 * unbind may run once.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ServiceCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceCarAdapter.ViewHolder target;

  public ServiceCarAdapter$ViewHolder_ViewBinding(ServiceCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the row has no view with that id or
    // the view is of another type, and the quoted field name goes into that error message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceCarAdapter.ViewHolder target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.tvProjectName = null;
    target.tvPlateNo = null;
    target.ivIcon = null;
    target.tvCustomerName = null;
    target.tvState = null;

    this.target = null;
  }
}
