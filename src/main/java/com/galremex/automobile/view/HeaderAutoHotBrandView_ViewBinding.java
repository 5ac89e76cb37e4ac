/*
 * Binds HeaderAutoHotBrandView's single grid field from the source view and clears it on unbind.
 * findRequiredViewAsType throws if gv_hot_brand is missing or is not a FixedGridView.
 */
package com.galremex.automobile.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class HeaderAutoHotBrandView_ViewBinding implements Unbinder {
  private HeaderAutoHotBrandView target;

  public HeaderAutoHotBrandView_ViewBinding(HeaderAutoHotBrandView target, View source) {
    this.target = target;

    target.gvHotBrand = Utils.findRequiredViewAsType(source, R.id.gv_hot_brand, "field 'gvHotBrand'", FixedGridView.class);
  }

  @Override
  public void unbind() {
    HeaderAutoHotBrandView target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvHotBrand = null;
  }
}
