/*
 * Binds the nine project row views by id into the holder of the adapter nested in the service
 * adapter, and unbind nulls the same nine fields. The holder is an inner class, so its type is
 * named through both enclosing adapters.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RepairRecordServiceAdapter$RepairRecordProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairRecordServiceAdapter.RepairRecordProjectAdapter.ViewHolder target;

  public RepairRecordServiceAdapter$RepairRecordProjectAdapter$ViewHolder_ViewBinding(RepairRecordServiceAdapter.RepairRecordProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // named type, leaving later fields unset.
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
    RepairRecordServiceAdapter.RepairRecordProjectAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first; the local copy still lets the fields below be nulled.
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
