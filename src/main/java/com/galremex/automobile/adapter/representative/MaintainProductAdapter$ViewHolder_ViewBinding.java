/*
 * Ties the five text views of a MaintainProductAdapter row holder to their ids in the row view and
 * nulls them on unbind. Each lookup is required and typed as TextView, so a missing or differently
 * typed view fails when the holder is built.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MaintainProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that it already ran.
   */
  private MaintainProductAdapter.ViewHolder target;

  public MaintainProductAdapter$ViewHolder_ViewBinding(MaintainProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tvProductNum'", TextView.class);
    target.tvProductNumOther = Utils.findRequiredViewAsType(source, R.id.tv_productNumOther, "field 'tvProductNumOther'", TextView.class);
    target.tvProductHelper = Utils.findRequiredViewAsType(source, R.id.tv_productHelper, "field 'tvProductHelper'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintainProductAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNumber = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvProductNumOther = null;
    target.tvProductHelper = null;
  }
}
