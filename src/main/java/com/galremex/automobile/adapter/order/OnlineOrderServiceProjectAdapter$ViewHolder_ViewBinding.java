/*
 * Connects the views of one nested project row to the project adapter's ViewHolder and disconnects
 * them later. Each view is found by id in the inflated row and cast to its field's type. unbind
 * nulls all four fields once.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.galremex.automobile.R;

public class OnlineOrderServiceProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderServiceProjectAdapter.ViewHolder target;

  public OnlineOrderServiceProjectAdapter$ViewHolder_ViewBinding(
      OnlineOrderServiceProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the row lacks this id or holds a
    // view of another type.
    target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tvProjectCode'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineOrderServiceProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Since target is cleared first, calling unbind a second time throws instead of repeating the
    // work.
    this.target = null;

    target.tvProjectCode = null;
    target.tvProjectName = null;
    target.tvProjectType = null;
    target.llRoot = null;
  }
}
