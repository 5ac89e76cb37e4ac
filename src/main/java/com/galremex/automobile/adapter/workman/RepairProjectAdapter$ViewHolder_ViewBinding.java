/*
 * Looks up the two views of a service row by id and stores them in the holder's fields, and unbind
 * clears them again, so each binding is made once by the constructor and released once.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class RepairProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairProjectAdapter.ViewHolder target;

  public RepairProjectAdapter$ViewHolder_ViewBinding(RepairProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.flvService = Utils.findRequiredViewAsType(source, R.id.flv_service, "field 'flvService'", FixedListView.class);
  }

  @Override
  public void unbind() {
    RepairProjectAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.flvService = null;
  }
}
