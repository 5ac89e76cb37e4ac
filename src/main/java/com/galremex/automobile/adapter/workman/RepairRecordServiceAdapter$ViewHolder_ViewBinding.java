/*
 * Binds the service name block, its text and the nested project list of a service row by id, and
 * unbind nulls those three fields.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RepairRecordServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairRecordServiceAdapter.ViewHolder target;

  public RepairRecordServiceAdapter$ViewHolder_ViewBinding(RepairRecordServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llServiceName = Utils.findRequiredViewAsType(source, R.id.ll_service_name, "field 'llServiceName'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    // The list view gets its adapter later, in the service adapter's getView, not here.
    target.listViewProject = Utils.findRequiredViewAsType(source, R.id.listView_project, "field 'listViewProject'", ListView.class);
  }

  @Override
  public void unbind() {
    RepairRecordServiceAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llServiceName = null;
    target.tvServiceName = null;
    target.listViewProject = null;
  }
}
