/*
 * Connects the seven views of an item_preproject_project row (checkbox, state, name, price,
 * quantity, product list and alternative link) to the holder, and clears them all on unbind.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 7 views of ProjectAdapter.ViewHolder in one inflated item_preproject_project row.
 * Every id is required, so a row missing one fails at bind time.
 */
public class ProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProjectAdapter.ViewHolder target;

  public ProjectAdapter$ViewHolder_ViewBinding(ProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a layout that lacks one of these ids, or uses the
    // wrong widget type, throws before the holder is used.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_projectMoney, "field 'tvProjectMoney'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_projectNum, "field 'tvProjectNum'", TextView.class);
    // The view found under lv_product must be a FixedListView, because the holder field has that
    // type.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.tvAlternative = Utils.findRequiredViewAsType(source, R.id.tv_alternative, "field 'tvAlternative'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.cb = null;
    target.tvState = null;
    target.tvProjectName = null;
    target.tvProjectMoney = null;
    target.tvProjectNum = null;
    target.lvProduct = null;
    target.tvAlternative = null;
  }
}
