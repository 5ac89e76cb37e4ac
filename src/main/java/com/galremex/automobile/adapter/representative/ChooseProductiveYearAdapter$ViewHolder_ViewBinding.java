/*
 * Attaches the year label of an item_productive_year row to its holder and detaches it on unbind.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 1 view of ChooseProductiveYearAdapter.ViewHolder in one inflated item_productive_year
 * row. Every id is required, so a row missing one fails at bind time.
 */
public class ChooseProductiveYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseProductiveYearAdapter.ViewHolder target;

  public ChooseProductiveYearAdapter$ViewHolder_ViewBinding(ChooseProductiveYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if tv_year is absent or is not a TextView.
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseProductiveYearAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a repeated unbind trips the check above rather than nulling
    // the field again.
    this.target = null;

    target.tvYear = null;
  }
}
