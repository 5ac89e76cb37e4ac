/*
 * Connects an AppointAdapter.ViewHolder to the views of one row. The constructor looks up five
 * views by id and stores them in the holder's fields, and unbind later drops those references.
 * ButterKnife.bind finds this class by the holder's class name and constructs it.
 */
package com.galremex.automobile.adapter.appoint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class AppointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointAdapter.ViewHolder target;

  public AppointAdapter$ViewHolder_ViewBinding(AppointAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with this id or the view has another type, and
    // names the field in the message.
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", RoundTextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvMemberReceive = Utils.findRequiredViewAsType(source, R.id.tv_member_receive, "field 'tvMemberReceive'", TextView.class);
    target.tvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_member_state, "field 'tvMemberState'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlateNo = null;
    target.rtvVip = null;
    target.tvMemberType = null;
    target.tvMemberReceive = null;
    target.tvMemberState = null;
  }
}
