/*
 * Fills a SellProductAdapter.ViewHolder with the seven views of one product row, and clears them
 * again. The constructor looks up each id under the source row and assigns the holder field.
 * unbind removes the references once, and a second call throws.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class SellProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests it for null to refuse a repeated call.
   */
  private SellProductAdapter.ViewHolder target;

  public SellProductAdapter$ViewHolder_ViewBinding(SellProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is passed with a class, so the lookup fails with the quoted field name if the row
    // holds a view of another type, such as a non-CheckBox under cb.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tvProductNum'", TextView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductNote = Utils.findRequiredViewAsType(source, R.id.tv_productNote, "field 'tvProductNote'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_productMoney, "field 'tvProductMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SellProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvProductNumber = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.ivProductPic = null;
    target.tvProductNote = null;
    target.tvProductMoney = null;
  }
}
