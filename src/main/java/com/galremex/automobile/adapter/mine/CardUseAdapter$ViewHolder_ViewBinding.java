/*
 * Binds the use-time and use-money text views of a card use row to CardUseAdapter.ViewHolder, and
 * clears both in unbind, which may run only once.
 */
package com.galremex.automobile.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CardUseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardUseAdapter.ViewHolder target;

  public CardUseAdapter$ViewHolder_ViewBinding(CardUseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a TextView, naming the field in the
    // message.
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CardUseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseTime = null;
    target.tvUseMoney = null;
  }
}
