/*
 * Binds the views of one project row to the holder's fields and releases them again. The
 * constructor looks up each view in the inflated row by id, checks that it exists and has the
 * expected type, and stores it on the holder. unbind later nulls every field so the holder no
 * longer references the row. A binding can be unbound only once.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class DispatchPersonProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private DispatchPersonProjectAdapter.ViewHolder target;

  public DispatchPersonProjectAdapter$ViewHolder_ViewBinding(DispatchPersonProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_projectNumber, "field 'tvProjectNumber'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tvTypeName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_personNum, "field 'tvPersonNum'", TextView.class);
    target.tvPersonNames = Utils.findRequiredViewAsType(source, R.id.tv_personNames, "field 'tvPersonNames'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DispatchPersonProjectAdapter.ViewHolder target = this.target;
    // A second call finds this field already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvProjectNumber = null;
    target.tvProjectName = null;
    target.tvTypeName = null;
    target.tvState = null;
    target.tvPersonNum = null;
    target.tvPersonNames = null;
    target.tvGroupName = null;
    target.llPerson = null;
  }
}
