/*
 * Looks up the five views of a member row and stores them on MemberAdapter's ViewHolder: the plate
 * number, the VIP badge, the member type, the customer name and the state. Each lookup throws,
 * naming the field, when its view is missing or of another type.
 */
package com.galremex.automobile.adapter.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class MemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberAdapter.ViewHolder target;

  public MemberAdapter$ViewHolder_ViewBinding(MemberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", RoundTextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvMemberReceive = Utils.findRequiredViewAsType(source, R.id.tv_member_receive, "field 'tvMemberReceive'", TextView.class);
    target.tvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_member_state, "field 'tvMemberState'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target after copying it makes a later unbind throw instead of clearing twice.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvPlateNo = null;
    target.rtvVip = null;
    target.tvMemberType = null;
    target.tvMemberReceive = null;
    target.tvMemberState = null;
  }
}
