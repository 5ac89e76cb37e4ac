/*
 * Binds a customer row's root layout, name, plate, two icons, receptionist and entry time views to
 * the holder's fields by id, each one required and type-checked. unbind clears all of them.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class EnterCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is used to reject a second unbind.
   */
  private EnterCustomerAdapter.ViewHolder target;

  public EnterCustomerAdapter$ViewHolder_ViewBinding(EnterCustomerAdapter.ViewHolder target,
      View source) {
    // Each lookup below throws if its id is missing from the row or the view is not of the named
    // class.
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvReceptionist = Utils.findRequiredViewAsType(source, R.id.tv_receptionist, "field 'tvReceptionist'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EnterCustomerAdapter.ViewHolder target = this.target;
    // Throws when the bindings were already cleared, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvCustomerName = null;
    target.tvPlateNo = null;
    target.rtvVip = null;
    target.ivIcon = null;
    target.tvReceptionist = null;
    target.tvInTime = null;
  }
}
