/*
 * Fills a PurchaseOrderAdapter.ViewHolder with the four text views of one order row, and clears
 * them again. The constructor runs the lookups under the source row, and unbind nulls them and is
 * allowed only once.
 */
package com.galremex.automobile.adapter.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PurchaseOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which makes a repeated unbind throw.
   */
  private PurchaseOrderAdapter.ViewHolder target;

  public PurchaseOrderAdapter$ViewHolder_ViewBinding(PurchaseOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must resolve to a TextView under source, or the lookup fails and names the field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvPlateNumber = null;
    target.tvSupplier = null;
    target.tvState = null;
  }
}
