/*
 * Binds the four views of a product row by id into the holder's fields, failing if an id is
 * missing or has another view type, and unbind nulls those fields and drops the holder.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RepairRecordProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairRecordProductAdapter.ViewHolder target;

  public RepairRecordProductAdapter$ViewHolder_ViewBinding(RepairRecordProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepairRecordProductAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvState = null;
    target.llProduct = null;
  }
}
