/*
 * Binds the tvName text view of a GeneralInspectionApplicationAdapter.ViewHolder from an item view
 * and clears it again on unbind. The constructor does the binding, and unbind may run only once
 * per instance.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class GeneralInspectionApplicationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralInspectionApplicationAdapter.ViewHolder target;

  public GeneralInspectionApplicationAdapter$ViewHolder_ViewBinding(GeneralInspectionApplicationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GeneralInspectionApplicationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
