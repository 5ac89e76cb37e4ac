/*
 * Connects a RepairHistoryAdapter row holder to its inflated row. The constructor looks up seven
 * TextViews by resource id, for add time, name, product name, money, real money, discount money
 * and count, and fails if any one is absent or of another type. unbind clears all seven fields.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RepairHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepairHistoryAdapter.ViewHolder target;

  public RepairHistoryAdapter$ViewHolder_ViewBinding(RepairHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_addTime, "field 'tvAddTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_realMoney, "field 'tvRealMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'tvDiscountMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a second unbind fails at the null check rather than clearing
    // the fields again.
    this.target = null;

    target.tvAddTime = null;
    target.tvName = null;
    target.tvProductName = null;
    target.tvMoney = null;
    target.tvRealMoney = null;
    target.tvDiscountMoney = null;
    target.tvNum = null;
  }
}
