/*
 * Wires the seven views of one bill-history row into BillHistoryAdapter.ViewHolder and clears them
 * again. Views are found by id in the inflated row and assigned to the holder fields. unbind drops
 * the target first and then nulls each field, so a second unbind throws because the target is
 * already null.
 */
package com.galremex.automobile.adapter.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class BillHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillHistoryAdapter.ViewHolder target;

  public BillHistoryAdapter$ViewHolder_ViewBinding(BillHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // rb_check must be a RadioButton in the layout. A missing id or another view type makes the
    // lookup throw with the field name in the message.
    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", RadioButton.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_billType, "field 'tvBillType'", TextView.class);
    target.tvBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_billMoney, "field 'tvBillMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rbCheck = null;
    target.tvBillCode = null;
    target.tvBillType = null;
    target.tvBillMoney = null;
    target.tvPayMoney = null;
    target.llRoot = null;
  }
}
