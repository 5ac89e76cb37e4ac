/*
 * Wires the views of one customer row into AllSpecificCustomerAdapter.ViewHolder and releases them
 * later. The constructor finds each view by id in the inflated row and assigns it to the matching
 * holder field. unbind drops the stored target and nulls those fields, so a second call throws.
 */
package com.galremex.automobile.adapter.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AllSpecificCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllSpecificCustomerAdapter.ViewHolder target;

  public AllSpecificCustomerAdapter$ViewHolder_ViewBinding(AllSpecificCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must keep all six ids.
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
    target.tvDisturb = Utils.findRequiredViewAsType(source, R.id.tv_disturb, "field 'tvDisturb'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllSpecificCustomerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.tvDisturb = null;
    target.llRoot = null;
  }
}
