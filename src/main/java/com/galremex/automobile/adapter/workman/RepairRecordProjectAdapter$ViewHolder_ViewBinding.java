/*
 * Binds the nine views of a project record row by id into the holder's fields, and unbind clears
 * the same nine fields. Each lookup fails with the quoted field name if the layout lacks the id or
 * the view has another type.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RepairRecordProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairRecordProjectAdapter.ViewHolder target;

  public RepairRecordProjectAdapter$ViewHolder_ViewBinding(RepairRecordProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops binding and the later fields stay
    // unset.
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
    RepairRecordProjectAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind is refused while the local copy is
    // still used below.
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
