/*
 * Binds a set-hour row's holder to its project name text, group name text and hour editor. unbind
 * clears them and throws if it is repeated.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMHourView;

public class SetHourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetHourAdapter.ViewHolder target;

  public SetHourAdapter$ViewHolder_ViewBinding(SetHourAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvProjectGroupName = Utils.findRequiredViewAsType(source, R.id.tv_projectGroupName, "field 'tvProjectGroupName'", TextView.class);
    // The hourView id must resolve to a PMHourView in the row layout, otherwise construction
    // throws IllegalStateException.
    target.hourView = Utils.findRequiredViewAsType(source, R.id.hourView, "field 'hourView'", PMHourView.class);
  }

  @Override
  public void unbind() {
    SetHourAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectGroupName = null;
    target.hourView = null;
  }
}
