/*
 * Binds a CommitBalanceCardAdapter row holder to its name, two price and count views, and releases
 * them later. The constructor looks each view up by id. unbind nulls every field and throws if
 * called again.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CommitBalanceCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitBalanceCardAdapter.ViewHolder target;

  public CommitBalanceCardAdapter$ViewHolder_ViewBinding(CommitBalanceCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, when the id is absent from the row.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitBalanceCardAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvNum = null;
  }
}
