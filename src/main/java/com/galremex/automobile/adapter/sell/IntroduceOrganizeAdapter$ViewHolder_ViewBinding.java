/*
 * Attaches the tv_name TextView of an item_introduce_organize row to
 * IntroduceOrganizeAdapter.ViewHolder.tvName and detaches it on unbind.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 1 view of IntroduceOrganizeAdapter.ViewHolder in one inflated item_introduce_organize
 * row. Every id is required, so a row missing one fails at bind time.
 */
public class IntroduceOrganizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroduceOrganizeAdapter.ViewHolder target;

  public IntroduceOrganizeAdapter$ViewHolder_ViewBinding(IntroduceOrganizeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both the id lookup and the TextView cast are checked; if either fails it throws, naming
    // field 'tvName'.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroduceOrganizeAdapter.ViewHolder target = this.target;
    // Unbind may run once per binding; afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
