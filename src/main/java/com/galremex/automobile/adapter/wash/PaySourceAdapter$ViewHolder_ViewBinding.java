/*
 * Binds the eight views of one payment-source row, a checkbox and seven text views, into a
 * PaySourceAdapter.ViewHolder. The constructor finds each view by id in the row and assigns it to
 * the matching holder field. unbind takes the target, clears the reference, then nulls every
 * field. A second unbind throws, because the target is already gone.
 */
package com.galremex.automobile.adapter.wash;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PaySourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaySourceAdapter.ViewHolder target;

  public PaySourceAdapter$ViewHolder_ViewBinding(PaySourceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or has the wrong view type. The quoted
    // name only labels that error.
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_billDate, "field 'tvBillDate'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.tvBillState = Utils.findRequiredViewAsType(source, R.id.tv_billState, "field 'tvBillState'", TextView.class);
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_billName, "field 'tvBillName'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_billMoney, "field 'tvBillMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySourceAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillDate = null;
    target.cb = null;
    target.tvBillCode = null;
    target.tvBillState = null;
    target.tvBillName = null;
    target.tvBillType = null;
    target.tvBillMoney = null;
    target.tvPayMoney = null;
  }
}
