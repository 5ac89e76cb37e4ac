/*
 * Binds the seven views of a valuation project row to a holder's fields. These are the name, type,
 * two price texts, the quantity, the delete button and the swipe-menu container. The constructor
 * fills every field from the inflated row, and unbind nulls them all once. A second unbind throws
 * because the held target has already been cleared.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galremex.automobile.R;

public class ValuationProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ValuationProjectAdapter.ViewHolder target;

  public ValuationProjectAdapter$ViewHolder_ViewBinding(ValuationProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is of another class, and
    // the quoted field name goes into the error text.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvProjectP1 = Utils.findRequiredViewAsType(source, R.id.tv_project_p1, "field 'tvProjectP1'", TextView.class);
    target.tvProjectP2 = Utils.findRequiredViewAsType(source, R.id.tv_project_p2, "field 'tvProjectP2'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    // The row's container is the swipe-menu layout from the mcxtzhang library; the adapter closes
    // it after a delete.
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    ValuationProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectType = null;
    target.tvProjectP1 = null;
    target.tvProjectP2 = null;
    target.tvProjectNum = null;
    target.btnDelete = null;
    target.swipeMenuLayout = null;
  }
}
