/*
 * Attaches the views of one appointment order row to that adapter's ViewHolder and detaches them
 * later. The constructor resolves five text views by id and casts each one to TextView. unbind
 * releases them and may be called once.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class OrderAppointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAppointAdapter.ViewHolder target;

  public OrderAppointAdapter$ViewHolder_ViewBinding(OrderAppointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the row layout has no view with this id, or it is not a TextView, an exception is thrown
    // that names the quoted field.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appointTime, "field 'tvAppointTime'", TextView.class);
    target.tvReceptionist = Utils.findRequiredViewAsType(source, R.id.tv_receptionist, "field 'tvReceptionist'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderAppointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns any repeat call into the exception above.
    this.target = null;

    target.tvProjectName = null;
    target.tvPlateNumber = null;
    target.tvAppointTime = null;
    target.tvReceptionist = null;
    target.tvState = null;
  }
}
