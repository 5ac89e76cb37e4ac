/*
 * Binds the name, OE and quantity text views and the nested valuation list of an
 * AccessoriesRightAdapter row to its holder, and nulls them on unbind. lv_valuation must be a
 * FixedListView in the layout; a plain ListView there would fail the type check at bind time.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 4 views of AccessoriesRightAdapter.ViewHolder in one inflated item_accessories_right
 * row. Every id is required, so a row missing one fails at bind time.
 */
public class AccessoriesRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessoriesRightAdapter.ViewHolder target;

  public AccessoriesRightAdapter$ViewHolder_ViewBinding(AccessoriesRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lvValuation = Utils.findRequiredViewAsType(source, R.id.lv_valuation, "field 'lvValuation'", FixedListView.class);
  }

  @Override
  public void unbind() {
    AccessoriesRightAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOe = null;
    target.tvNum = null;
    target.lvValuation = null;
  }
}
