/*
 * Binds a service row's check box, name text and nested project list view to the holder's fields
 * by id, failing if any view is absent or of another type. unbind nulls those fields and may run
 * only once.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class DispatchPersonServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DispatchPersonServiceAdapter.ViewHolder target;

  public DispatchPersonServiceAdapter$ViewHolder_ViewBinding(DispatchPersonServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbService = Utils.findRequiredViewAsType(source, R.id.cb_service, "field 'cbService'", CheckBox.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tvServiceName'", TextView.class);
    target.listViewProject = Utils.findRequiredViewAsType(source, R.id.listView_project, "field 'listViewProject'", ListView.class);
  }

  @Override
  public void unbind() {
    DispatchPersonServiceAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbService = null;
    target.tvServiceName = null;
    target.listViewProject = null;
  }
}
