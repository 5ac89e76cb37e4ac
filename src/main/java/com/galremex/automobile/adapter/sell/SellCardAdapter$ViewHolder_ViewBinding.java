/*
 * Wires the checkbox and four TextViews of one item_sell_card row into SellCardAdapter.ViewHolder;
 * unbind drops them again so the holder keeps no view references.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 5 views of SellCardAdapter.ViewHolder in one inflated item_sell_card row. Every id is
 * required, so a row missing one fails at bind time.
 */
public class SellCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SellCardAdapter.ViewHolder target;

  public SellCardAdapter$ViewHolder_ViewBinding(SellCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // The checkbox is bound as a CheckBox, which getView needs for setChecked and the
    // checked-change listener; a view of another type under this id throws here.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SellCardAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvNum = null;
  }
}
