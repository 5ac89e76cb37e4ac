/*
 * Binds the six text views of a CustomerRepairAdapter row to its ViewHolder fields and later
 * releases them. The constructor looks up each view by id in the row and assigns it to the holder.
 * unbind sets those fields, and its own reference to the holder, back to null.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CustomerRepairAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerRepairAdapter.ViewHolder target;

  public CustomerRepairAdapter$ViewHolder_ViewBinding(CustomerRepairAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row has no view with that id or the view is not
    // a TextView.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerRepairAdapter.ViewHolder target = this.target;
    // The first call clears target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvCustomerName = null;
    target.tvPlateNo = null;
    target.tvInTime = null;
    target.tvState = null;
    target.rtvVip = null;
  }
}
