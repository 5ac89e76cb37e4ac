/*
 * Binds the nine views of a card coupon row to CardCouponAdapter.ViewHolder. These are the type
 * name, tip, note, card and project names, expiry date, usage note, check image and near-expiry
 * badge. The constructor fills every field from the row view at once. unbind nulls them all, after
 * making sure it runs only once.
 */
package com.galremex.automobile.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class CardCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardCouponAdapter.ViewHolder target;

  public CardCouponAdapter$ViewHolder_ViewBinding(CardCouponAdapter.ViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder later; once it is null, the bindings count as
    // cleared.
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvCardTip = Utils.findRequiredViewAsType(source, R.id.tv_card_tip, "field 'tvCardTip'", TextView.class);
    target.tvCardNote = Utils.findRequiredViewAsType(source, R.id.tv_card_note, "field 'tvCardNote'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    target.tvUseNote = Utils.findRequiredViewAsType(source, R.id.tv_use_note, "field 'tvUseNote'", TextView.class);
    target.ivCb = Utils.findRequiredViewAsType(source, R.id.iv_cb, "field 'ivCb'", ImageView.class);
    // tvNear is looked up as a RoundTextView, so the item layout must use that class for this id
    // or the lookup throws.
    target.tvNear = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tvNear'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    CardCouponAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.tvCardTip = null;
    target.tvCardNote = null;
    target.tvCardName = null;
    target.tvProjectName = null;
    target.tvExpirationDate = null;
    target.tvUseNote = null;
    target.ivCb = null;
    target.tvNear = null;
  }
}
