/*
 * Binds and releases the three text views of an OnlineAppointAdapter finished-order row holder.
 * Each view is looked up by id in the constructor and nulled in unbind.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class OnlineAppointAdapter$ViewHolderFinished_ViewBinding implements Unbinder {
  private OnlineAppointAdapter.ViewHolderFinished target;

  public OnlineAppointAdapter$ViewHolderFinished_ViewBinding(
      OnlineAppointAdapter.ViewHolderFinished target, View source) {
    this.target = target;

    // Field names and ids differ here: tvProjectName reads tv_project and tvAppointDate reads
    // tv_time. The layout must define those ids as TextViews or the lookup throws.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProjectName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvAppointDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineAppointAdapter.ViewHolderFinished target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvPlateNumber = null;
    target.tvAppointDate = null;
  }
}
