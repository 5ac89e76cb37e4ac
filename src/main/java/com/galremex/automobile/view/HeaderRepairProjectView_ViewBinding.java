/*
 * Connects the five fields of a HeaderRepairProjectView to views in an inflated root, and clears
 * them again. Each id is looked up with ButterKnife's findRequiredViewAsType, which throws if the
 * view is missing or has a different type. unbind() may run only once per binding object.
 */
package com.galremex.automobile.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class HeaderRepairProjectView_ViewBinding implements Unbinder {
  private HeaderRepairProjectView target;

  public HeaderRepairProjectView_ViewBinding(HeaderRepairProjectView target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the lookup fails.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_projectNumber, "field 'tvProjectNumber'", TextView.class);
    target.tvProjectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_projectTypeName, "field 'tvProjectTypeName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeaderRepairProjectView target = this.target;
    // The target is null after the first unbind, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvProjectNumber = null;
    target.tvProjectTypeName = null;
    target.tvProjectName = null;
    target.recyclerView = null;
  }
}
