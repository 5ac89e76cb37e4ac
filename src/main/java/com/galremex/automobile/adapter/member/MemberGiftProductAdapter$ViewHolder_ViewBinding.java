/*
 * Looks up the four text views of a gift-product row (code, name, count and picking state) and
 * stores them on MemberGiftProductAdapter's ViewHolder, throwing with the field name if one is
 * missing or of another type.
 */
package com.galremex.automobile.adapter.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberGiftProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberGiftProductAdapter.ViewHolder target;

  public MemberGiftProductAdapter$ViewHolder_ViewBinding(MemberGiftProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvPickingState = Utils.findRequiredViewAsType(source, R.id.tv_picking_state, "field 'tvPickingState'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberGiftProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target was copied before this line, a second unbind sees null and throws.
    this.target = null;

    // Every field is cleared so the holder stops referring to the row's views.
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvPickingState = null;
  }
}
