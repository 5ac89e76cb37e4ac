/*
 * Binds a CommitBalanceSellProductAdapter row holder to its image, name, two price and quantity
 * views. The constructor looks each one up by id. unbind nulls them all and refuses a second call.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CommitBalanceSellProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitBalanceSellProductAdapter.ViewHolder target;

  public CommitBalanceSellProductAdapter$ViewHolder_ViewBinding(
      CommitBalanceSellProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup requires an ImageView under this id. Otherwise it fails with the quoted field
    // name.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductP1 = Utils.findRequiredViewAsType(source, R.id.tv_product_p1, "field 'tvProductP1'", TextView.class);
    target.tvProductP2 = Utils.findRequiredViewAsType(source, R.id.tv_product_p2, "field 'tvProductP2'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitBalanceSellProductAdapter.ViewHolder target = this.target;
    // A null target shows the bindings were already released, so the call throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvProductP1 = null;
    target.tvProductP2 = null;
    target.tvProductNum = null;
  }
}
