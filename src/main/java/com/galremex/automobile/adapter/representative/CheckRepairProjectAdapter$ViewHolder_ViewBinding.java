/*
 * Binds the seven views of a product row into CheckRepairProjectAdapter.ViewHolder when that
 * holder's constructor calls ButterKnife.bind. Each lookup fails with the quoted field name if its
 * view is missing or not of the stated type; for example, numView must be a PMDoubleView. unbind
 * nulls all seven fields and the stored target.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMDoubleView;

public class CheckRepairProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckRepairProjectAdapter.ViewHolder target;

  public CheckRepairProjectAdapter$ViewHolder_ViewBinding(CheckRepairProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.numView, "field 'numView'", PMDoubleView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_product_money, "field 'tvProductMoney'", TextView.class);
    target.tvAddAlternative = Utils.findRequiredViewAsType(source, R.id.tv_add_alternative, "field 'tvAddAlternative'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckRepairProjectAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.numView = null;
    target.tvProductMoney = null;
    target.tvAddAlternative = null;
  }
}
