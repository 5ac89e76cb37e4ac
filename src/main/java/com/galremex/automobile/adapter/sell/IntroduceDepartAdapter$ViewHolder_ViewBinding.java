/*
 * Connects an IntroduceDepartAdapter.ViewHolder to the name TextView of its row and disconnects it
 * again on unbind.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 1 view of IntroduceDepartAdapter.ViewHolder in one inflated item_introduce_depart row.
 * Every id is required, so a row missing one fails at bind time.
 */
public class IntroduceDepartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroduceDepartAdapter.ViewHolder target;

  public IntroduceDepartAdapter$ViewHolder_ViewBinding(IntroduceDepartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing tv_name, or a view of another type, fails here with 'tvName' named in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroduceDepartAdapter.ViewHolder target = this.target;
    // A cleared target marks a finished unbind, so repeating it throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
