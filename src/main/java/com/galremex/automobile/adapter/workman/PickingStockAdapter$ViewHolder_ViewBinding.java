/*
 * Binds the seven views of a PickingStockAdapter row to its ViewHolder and clears them on unbind.
 * These are the product code, name, owed quantity, unit, warehouse label, quantity input and row
 * layout. The constructor finds each view by id in the row; unbind nulls every field and the
 * stored holder.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.PMDoubleView;

public class PickingStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickingStockAdapter.ViewHolder target;

  public PickingStockAdapter$ViewHolder_ViewBinding(PickingStockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    // tvStock must be a RoundTextView and pmnvNum a PMDoubleView. A missing view, or one of
    // another type, makes the lookup throw and name the field.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", RoundTextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMDoubleView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickingStockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind gets past the check; after it, target is null and a second call
    // throws.
    this.target = null;

    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvProductUnit = null;
    target.tvStock = null;
    target.pmnvNum = null;
    target.llProduct = null;
  }
}
