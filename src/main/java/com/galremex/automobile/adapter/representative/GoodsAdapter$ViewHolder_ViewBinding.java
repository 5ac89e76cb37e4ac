/*
 * Connects each field of a GoodsAdapter row holder to the matching view inside an inflated row,
 * and later clears them. The constructor looks up all nine views by id and type, so a layout
 * lacking any of them, or holding one of another type, fails at bind time rather than at first
 * use; unbind nulls the same fields and may run only once.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks the binding as released.
   */
  private GoodsAdapter.ViewHolder target;

  /**
   * source is the row root; each lookup searches beneath it.
   */
  public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductNote = Utils.findRequiredViewAsType(source, R.id.tv_productNote, "field 'tvProductNote'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_productMoney, "field 'tvProductMoney'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tvProductNum'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvProductNumber = null;
    target.tvProductName = null;
    target.tvState = null;
    target.ivProductPic = null;
    target.tvProductNote = null;
    target.tvProductMoney = null;
    target.tvProductNum = null;
    target.llSelect = null;
  }
}
