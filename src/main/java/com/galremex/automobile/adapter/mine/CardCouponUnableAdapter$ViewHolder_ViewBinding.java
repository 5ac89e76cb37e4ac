/*
 * Binds the nine views of an unusable card coupon row to CardCouponUnableAdapter.ViewHolder. Among
 * them are a status image and a reason text that the selectable coupon row lacks. Every lookup
 * runs in the constructor against the inflated row, and unbind clears the same fields once.
 */
package com.galremex.automobile.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CardCouponUnableAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which reads it and then sets it to null.
   */
  private CardCouponUnableAdapter.ViewHolder target;

  public CardCouponUnableAdapter$ViewHolder_ViewBinding(CardCouponUnableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvCardTip = Utils.findRequiredViewAsType(source, R.id.tv_card_tip, "field 'tvCardTip'", TextView.class);
    target.tvCardNote = Utils.findRequiredViewAsType(source, R.id.tv_card_note, "field 'tvCardNote'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    // ivUsed must be an ImageView in the row layout, or this lookup throws with the field name in
    // its message.
    target.ivUsed = Utils.findRequiredViewAsType(source, R.id.iv_used, "field 'ivUsed'", ImageView.class);
    target.tvUseNote = Utils.findRequiredViewAsType(source, R.id.tv_use_note, "field 'tvUseNote'", TextView.class);
    // Each lookup here is paired with a null assignment in unbind, so a new view field needs both.
    target.tvUnableReason = Utils.findRequiredViewAsType(source, R.id.tv_unable_reason, "field 'tvUnableReason'", TextView.class);
  }

  @Override
  public void unbind() {
    CardCouponUnableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvCardTip = null;
    target.tvCardNote = null;
    target.tvCardName = null;
    target.tvProjectName = null;
    target.tvExpirationDate = null;
    target.ivUsed = null;
    target.tvUseNote = null;
    target.tvUnableReason = null;
  }
}
