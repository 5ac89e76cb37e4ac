/*
 * Wires the six TextViews of one item_sell_record row into SellAdapter.ViewHolder and clears them
 * again on unbind, so the holder lets go of its views.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 6 views of SellAdapter.ViewHolder in one inflated item_sell_record row. Every id is
 * required, so a row missing one fails at bind time.
 */
public class SellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellAdapter.ViewHolder target;

  public SellAdapter$ViewHolder_ViewBinding(SellAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both the id and the TextView type; the first one that fails throws with
    // its field name, and the fields after it stay unset.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvSaleKind = Utils.findRequiredViewAsType(source, R.id.tv_sale_kind, "field 'tvSaleKind'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    SellAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the six nulling
    // steps.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvPlateNo = null;
    target.tvAddTime = null;
    target.tvSaleKind = null;
    target.tvMoney = null;
    target.tvState = null;
  }
}
