/*
 * Connects the five views of a nested repair-project row to the fields of
 * ChangeRepairProjectAdapter.RepairProjectAdapter.ViewHolder, and ButterKnife.bind in that
 * holder's constructor creates it. Each lookup fails if the id is missing or the view has the
 * wrong type, and the error names the field. unbind nulls the same fields and drops the holder.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChangeRepairProjectAdapter$RepairProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeRepairProjectAdapter.RepairProjectAdapter.ViewHolder target;

  public ChangeRepairProjectAdapter$RepairProjectAdapter$ViewHolder_ViewBinding(
      ChangeRepairProjectAdapter.RepairProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
    target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tvProjectCode'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeRepairProjectAdapter.RepairProjectAdapter.ViewHolder target = this.target;
    // Clearing twice throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProject = null;
    target.rbCheck = null;
    target.tvProjectCode = null;
    target.tvProjectName = null;
    target.tvProjectType = null;
  }
}
