/*
 * Connects a LookAppointAdapter.ViewHolder to the five views of one row. It looks them up by id in
 * the constructor and clears them in unbind, and ButterKnife.bind finds it by the holder's class
 * name.
 */
package com.galremex.automobile.adapter.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class LookAppointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LookAppointAdapter.ViewHolder target;

  public LookAppointAdapter$ViewHolder_ViewBinding(LookAppointAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view has another type; the message names the
    // field.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_customName, "field 'tvCustomName'", TextView.class);
  }

  @Override
  public void unbind() {
    LookAppointAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; the next one throws because target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvUserName = null;
    target.tvPlateNumber = null;
    target.tvState = null;
    target.tvCustomName = null;
  }
}
