/*
 * Finds the displacement label in an item_engine_displacement row, assigns it to the holder, and
 * drops the reference when unbind is called.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 1 view of ChooseEngineDisplacementAdapter.ViewHolder in one inflated
 * item_engine_displacement row. Every id is required, so a row missing one fails at bind time.
 */
public class ChooseEngineDisplacementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseEngineDisplacementAdapter.ViewHolder target;

  public ChooseEngineDisplacementAdapter$ViewHolder_ViewBinding(ChooseEngineDisplacementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming tvDisplacement if the id is missing or is not a TextView.
    target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement, "field 'tvDisplacement'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseEngineDisplacementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvDisplacement = null;
  }
}
