/*
 * Ties the name, type name, price and stock labels of an item_choose_coupon row to the holder, and
 * nulls all four on unbind so the row's views are no longer held.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 4 views of ChooseCouponAdapter.ViewHolder in one inflated item_choose_coupon row.
 * Every id is required, so a row missing one fails at bind time.
 */
public class ChooseCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCouponAdapter.ViewHolder target;

  public ChooseCouponAdapter$ViewHolder_ViewBinding(ChooseCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or is not a TextView, so binding
    // is all or nothing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // A repeated unbind finds target already null and throws.
    ChooseCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTypeName = null;
    target.tvPrice = null;
    target.tvStockNum = null;
  }
}
