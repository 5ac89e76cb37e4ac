/*
 * Binds the type-name label of an item_choose_mobile_type row to its holder and releases it on
 * unbind.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 1 view of ChooseMobileTypeAdapter.ViewHolder in one inflated item_choose_mobile_type
 * row. Every id is required, so a row missing one fails at bind time.
 */
public class ChooseMobileTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseMobileTypeAdapter.ViewHolder target;

  public ChooseMobileTypeAdapter$ViewHolder_ViewBinding(ChooseMobileTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed tv_type_name throws here, with the field name in the message.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseMobileTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field means a repeated unbind is caught by the check above.
    this.target = null;

    target.tvTypeName = null;
  }
}
