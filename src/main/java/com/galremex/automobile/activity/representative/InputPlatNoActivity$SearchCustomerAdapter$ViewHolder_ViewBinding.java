/*
 * Fills the five view fields of a customer search row holder from an inflated row, and clears them
 * again. The constructor looks up each field by its id under the given source view. Unbind nulls
 * every field and drops the holder reference so that the row views are no longer held.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class InputPlatNoActivity$SearchCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is nulled on unbind, so a second unbind call can be detected.
   */
  private InputPlatNoActivity.SearchCustomerAdapter.ViewHolder target;

  public InputPlatNoActivity$SearchCustomerAdapter$ViewHolder_ViewBinding(
      InputPlatNoActivity.SearchCustomerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputPlatNoActivity.SearchCustomerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPlateNo = null;
    target.tvTelephone = null;
    target.tvLevel = null;
    target.llItem = null;
  }
}
