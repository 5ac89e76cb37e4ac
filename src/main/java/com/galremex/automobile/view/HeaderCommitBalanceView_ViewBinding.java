/*
 * Connects the fields of a HeaderCommitBalanceView to the child views inside an already inflated
 * root view, and later disconnects them. The constructor looks up each id under the given source
 * with ButterKnife's findRequiredViewAsType, which throws if a view is missing or has another
 * type, so the layout must contain every listed id. unbind() sets the same fields back to null and
 * may run only once per binding. The binding must therefore be created after the header layout is
 * inflated and unbound before the header is thrown away.
 */
package com.galremex.automobile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class HeaderCommitBalanceView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object so unbind() can reach it; null marks the bindings as already cleared.
   */
  private HeaderCommitBalanceView target;

  public HeaderCommitBalanceView_ViewBinding(HeaderCommitBalanceView target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message thrown when the id is missing or has
    // the wrong type.
    target.tvProductMoneys = Utils.findRequiredViewAsType(source, R.id.tv_product_moneys, "field 'tvProductMoneys'", TextView.class);
    target.tvFreightMoney = Utils.findRequiredViewAsType(source, R.id.tv_freight_money, "field 'tvFreightMoney'", TextView.class);
    target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    // The card list is cast to FixedListView, so the view under this id in the layout must be that
    // class or a subclass.
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", FixedListView.class);
    target.llCardSelected = Utils.findRequiredViewAsType(source, R.id.ll_card_selected, "field 'llCardSelected'", LinearLayout.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.llRed = Utils.findRequiredViewAsType(source, R.id.ll_red, "field 'llRed'", LinearLayout.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
    target.tvActivityMoney = Utils.findRequiredViewAsType(source, R.id.tv_activityMoney, "field 'tvActivityMoney'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activityName, "field 'tvActivityName'", TextView.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.ivRightCard = Utils.findRequiredViewAsType(source, R.id.iv_right_card, "field 'ivRightCard'", ImageView.class);
    target.tvReceivedMoney = Utils.findRequiredViewAsType(source, R.id.tv_receivedMoney, "field 'tvReceivedMoney'", TextView.class);
    target.llReceivedMoney = Utils.findRequiredViewAsType(source, R.id.ll_receivedMoney, "field 'llReceivedMoney'", LinearLayout.class);
    target.tvOtherDiscount = Utils.findRequiredViewAsType(source, R.id.tv_other_discount, "field 'tvOtherDiscount'", TextView.class);
    target.llOtherDiscount = Utils.findRequiredViewAsType(source, R.id.ll_other_discount, "field 'llOtherDiscount'", LinearLayout.class);
    target.tvOtherDiscountName = Utils.findRequiredViewAsType(source, R.id.tv_otherDiscountName, "field 'tvOtherDiscountName'", TextView.class);
    // The field and id names are used exactly as they appear in the target class and the layout.
    target.tvOtherDiscountiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_otherDiscountiscountMoney, "field 'tvOtherDiscountiscountMoney'", TextView.class);
    target.llSelectedOtherDiscount = Utils.findRequiredViewAsType(source, R.id.ll_selected_other_discount, "field 'llSelectedOtherDiscount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderCommitBalanceView target = this.target;
    // A second unbind() call finds the target already null and fails, instead of clearing fields
    // silently a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // view object reachable.
    this.target = null;

    target.tvProductMoneys = null;
    target.tvFreightMoney = null;
    target.tvDiscountMoney = null;
    target.llDiscount = null;
    target.tvCard = null;
    target.llCard = null;
    target.lvCard = null;
    target.llCardSelected = null;
    target.tvRed = null;
    target.llRed = null;
    target.tvSpecial = null;
    target.llSpecial = null;
    target.tvTotalTitle = null;
    target.tvActivityMoney = null;
    target.tvActivityName = null;
    target.llActivity = null;
    target.ivRightCard = null;
    target.tvReceivedMoney = null;
    target.llReceivedMoney = null;
    target.tvOtherDiscount = null;
    target.llOtherDiscount = null;
    target.tvOtherDiscountName = null;
    target.tvOtherDiscountiscountMoney = null;
    target.llSelectedOtherDiscount = null;
  }
}
