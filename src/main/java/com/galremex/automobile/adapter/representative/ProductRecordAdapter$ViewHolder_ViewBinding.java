/*
 * Fills the three text views of a ProductRecordAdapter row holder, found by id under the row view,
 * and empties them on unbind. Missing or mistyped views fail when binding, not later.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ProductRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductRecordAdapter.ViewHolder target;

  public ProductRecordAdapter$ViewHolder_ViewBinding(ProductRecordAdapter.ViewHolder target,
      View source) {
    // Kept only so unbind can reach the same holder.
    this.target = target;

    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind fail fast at the check above.
    this.target = null;

    target.tvProductNumber = null;
    target.tvProductName = null;
    target.tvState = null;
  }
}
