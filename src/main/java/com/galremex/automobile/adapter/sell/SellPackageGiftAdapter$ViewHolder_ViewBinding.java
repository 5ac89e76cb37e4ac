/*
 * Looks up the gift name, count and product TextViews of one item_sell_package_gift row for
 * SellPackageGiftAdapter.ViewHolder; on unbind it nulls them so the holder lets go of the row.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 3 views of SellPackageGiftAdapter.ViewHolder in one inflated item_sell_package_gift
 * row. Every id is required, so a row missing one fails at bind time.
 */
public class SellPackageGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellPackageGiftAdapter.ViewHolder target;

  public SellPackageGiftAdapter$ViewHolder_ViewBinding(SellPackageGiftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist and be a TextView, or construction throws with the quoted field name.
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvGiftProduct = Utils.findRequiredViewAsType(source, R.id.tv_gift_product, "field 'tvGiftProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    SellPackageGiftAdapter.ViewHolder target = this.target;
    // Only one unbind per binding; the nulled target makes a repeat throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGiftName = null;
    target.tvGiftNum = null;
    target.tvGiftProduct = null;
  }
}
