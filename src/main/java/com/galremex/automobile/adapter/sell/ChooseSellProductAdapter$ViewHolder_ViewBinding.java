/*
 * Binds a ChooseSellProductAdapter row holder to the five text views of one row and releases them
 * again. The constructor fills each holder field from the row by id. unbind nulls them all and can
 * run only once.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseSellProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseSellProductAdapter.ViewHolder target;

  public ChooseSellProductAdapter$ViewHolder_ViewBinding(ChooseSellProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the row lacks this id or the view there is not a
    // TextView.
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductStock = Utils.findRequiredViewAsType(source, R.id.tv_product_stock, "field 'tvProductStock'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvHelpCode = Utils.findRequiredViewAsType(source, R.id.tv_help_code, "field 'tvHelpCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseSellProductAdapter.ViewHolder target = this.target;
    // The cleared target marks the binding as released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvProductStock = null;
    target.tvProductPrice = null;
    target.tvHelpCode = null;
  }
}
