/*
 * Binds a project record row's holder to its nine widgets found under the row view, and undoes the
 * binding on request. Construction fills every holder field from source. unbind detaches itself
 * from the holder and then nulls the same set, so the views are no longer reachable through the
 * holder.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ServiceProgressAdapter$ProjectRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceProgressAdapter.ProjectRecordAdapter.ViewHolder target;

  public ServiceProgressAdapter$ProjectRecordAdapter$ViewHolder_ViewBinding(
      ServiceProgressAdapter.ProjectRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup fails with IllegalStateException if an id is missing from this row layout or maps
    // to a different widget class. ll_Project here is spelled with a capital P, unlike the
    // ll_project id used by the service row.
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_projectNumber, "field 'tvProjectNumber'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_personNum, "field 'tvPersonNum'", TextView.class);
    target.tvPersonNames = Utils.findRequiredViewAsType(source, R.id.tv_personNames, "field 'tvPersonNames'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.llRepairGroup = Utils.findRequiredViewAsType(source, R.id.ll_repair_group, "field 'llRepairGroup'", LinearLayout.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_Project, "field 'llProject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProgressAdapter.ProjectRecordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectNumber = null;
    target.tvProjectName = null;
    target.tvTypeName = null;
    target.tvState = null;
    target.tvPersonNum = null;
    target.tvPersonNames = null;
    target.tvGroupName = null;
    target.llRepairGroup = null;
    target.llProject = null;
  }
}
