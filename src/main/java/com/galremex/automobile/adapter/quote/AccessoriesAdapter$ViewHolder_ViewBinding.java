/*
 * Looks up the five text views of an AccessoriesAdapter row by id and assigns them to the holder,
 * then nulls them in unbind. Each lookup throws with a message naming the field when the id is
 * absent or the view is not a TextView, so the row layout and the holder must change together.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 5 views of AccessoriesAdapter.ViewHolder in one inflated item_quote_accessories row.
 * Every id is required, so a row missing one fails at bind time.
 */
public class AccessoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessoriesAdapter.ViewHolder target;

  public AccessoriesAdapter$ViewHolder_ViewBinding(AccessoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessoriesAdapter.ViewHolder target = this.target;
    // A null target marks a binding that is already cleared, so calling unbind twice throws rather
    // than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOe = null;
    target.tvQuality = null;
    target.tvPrice = null;
    target.tvNum = null;
  }
}
