/*
 * Wires the five TextViews of an AllCustomerAdapter row holder to the views with ids tv1 to tv5
 * inside the row, and clears them again on unbind. Each lookup is required, so a row layout
 * missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AllCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllCustomerAdapter.ViewHolder target;

  public AllCustomerAdapter$ViewHolder_ViewBinding(AllCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCustomerAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
