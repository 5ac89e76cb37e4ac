/*
 * Connects the six views of a product row in PickingProjectAdapter's nested product list to that
 * row's ViewHolder, and releases them again. The constructor finds each view by id in the row and
 * assigns it. unbind nulls the same fields and its own reference to the holder.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PickingProjectAdapter$PickingProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickingProjectAdapter.PickingProductAdapter.ViewHolder target;

  public PickingProjectAdapter$PickingProductAdapter$ViewHolder_ViewBinding(PickingProjectAdapter.PickingProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // llProduct is looked up as a LinearLayout and rbCheck as a CheckBox. A missing view, or a
    // view of another type, under those ids makes the lookup throw.
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvPickingState = Utils.findRequiredViewAsType(source, R.id.tv_picking_state, "field 'tvPickingState'", TextView.class);
  }

  @Override
  public void unbind() {
    PickingProjectAdapter.PickingProductAdapter.ViewHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProduct = null;
    target.rbCheck = null;
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvPickingState = null;
  }
}
