/*
 * Fills a PurchaseGoodAdapter.ViewHolder with the five text views of one purchase-good row, and
 * clears them again. The constructor must run before the holder's fields are used. unbind nulls
 * them and may run only once.
 */
package com.galremex.automobile.adapter.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PurchaseGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this before it clears the fields, so a second unbind finds null and throws.
   */
  private PurchaseGoodAdapter.ViewHolder target;

  public PurchaseGoodAdapter$ViewHolder_ViewBinding(PurchaseGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist under source as a TextView, or the lookup fails and names the field.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_OE, "field 'tvOE'", TextView.class);
    target.tvInventoryStateName = Utils.findRequiredViewAsType(source, R.id.tv_inventoryStateName, "field 'tvInventoryStateName'", TextView.class);
    target.tvQualityType = Utils.findRequiredViewAsType(source, R.id.tv_qualityType, "field 'tvQualityType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.tvOE = null;
    target.tvInventoryStateName = null;
    target.tvQualityType = null;
    target.tvNum = null;
  }
}
