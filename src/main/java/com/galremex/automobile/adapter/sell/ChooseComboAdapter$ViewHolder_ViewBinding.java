/*
 * Hooks the name, price and stock labels of an item_choose_combo row to the holder, and clears the
 * three references on unbind.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 3 views of ChooseComboAdapter.ViewHolder in one inflated item_choose_combo row. Every
 * id is required, so a row missing one fails at bind time.
 */
public class ChooseComboAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseComboAdapter.ViewHolder target;

  public ChooseComboAdapter$ViewHolder_ViewBinding(ChooseComboAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws with its field name if the id is missing or the view is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseComboAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target goes null before the fields, so unbinding twice fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvStockNum = null;
  }
}
