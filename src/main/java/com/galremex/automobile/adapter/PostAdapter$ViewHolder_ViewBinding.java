/*
 * Finds the check box, the organization, department and post texts and the root layout in a
 * PostAdapter row, and stores each in its ViewHolder. unbind drops these five references and marks
 * the binding as used up.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PostAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostAdapter.ViewHolder target;

  public PostAdapter$ViewHolder_ViewBinding(PostAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is cast to the field's declared type, here CheckBox, and a missing id raises an
    // error that names the field.
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
    target.tvOrganize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostAdapter.ViewHolder target = this.target;
    // Nulling target first means a second unbind call throws IllegalStateException rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCheck = null;
    target.tvOrganize = null;
    target.tvDepartment = null;
    target.tvPost = null;
    target.llRoot = null;
  }
}
