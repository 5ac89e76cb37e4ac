/*
 * Binds the seven views of one wash row into a WashAdapter.ViewHolder: six text views and an image
 * view for the badge. The constructor resolves each view by id within the row. unbind clears the
 * holder reference first, then nulls each field, and it throws if the bindings were already
 * cleared.
 */
package com.galremex.automobile.adapter.wash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class WashAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WashAdapter.ViewHolder target;

  public WashAdapter$ViewHolder_ViewBinding(WashAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    // rtvVip is looked up and cast as an ImageView, matching its holder field type. A view of
    // another type under this id makes the lookup throw.
    target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", ImageView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvWashReception = Utils.findRequiredViewAsType(source, R.id.tv_wash_reception, "field 'tvWashReception'", TextView.class);
    target.tvWashPerson = Utils.findRequiredViewAsType(source, R.id.tv_wash_person, "field 'tvWashPerson'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    WashAdapter.ViewHolder target = this.target;
    // Only the first unbind passes this check, because the target reference is nulled right after
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvPlateNo = null;
    target.rtvVip = null;
    target.tvInTime = null;
    target.tvWashReception = null;
    target.tvWashPerson = null;
    target.tvState = null;
  }
}
