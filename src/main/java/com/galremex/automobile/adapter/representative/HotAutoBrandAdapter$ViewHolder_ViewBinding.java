/*
 * Fills the three views of a HotAutoBrandAdapter row holder from its row and clears them again on
 * unbind. Every lookup is required, so a missing id fails when the row is built.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class HotAutoBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotAutoBrandAdapter.ViewHolder target;

  public HotAutoBrandAdapter$ViewHolder_ViewBinding(HotAutoBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    // The divider is taken as a plain View with no type check, since the adapter only changes its
    // visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    HotAutoBrandAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvCarBrand = null;
    target.divider = null;
  }
}
