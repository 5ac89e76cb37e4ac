/*
 * Binds the product picture, name, price and select button of a ReplaceProductAdapter row into its
 * ViewHolder, and releases them in unbind, which may be called only once per binding object.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class ReplaceProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplaceProductAdapter.ViewHolder target;

  public ReplaceProductAdapter$ViewHolder_ViewBinding(ReplaceProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    // The select button is looked up as a RoundTextView, so the layout must hold that view type at
    // tv_select or the lookup fails.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ReplaceProductAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvProductMoney = null;
    target.tvSelect = null;
  }
}
