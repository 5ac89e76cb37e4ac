/*
 * Wires the five row views of a member list item into the fields of
 * MemberToBePerfectedAdapter.ViewHolder, and clears them again on unbind. The constructor does
 * every lookup at once against the inflated row. unbind releases the references and may be called
 * only once per instance.
 */
package com.galremex.automobile.adapter.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class MemberToBePerfectedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberToBePerfectedAdapter.ViewHolder target;

  public MemberToBePerfectedAdapter$ViewHolder_ViewBinding(
      MemberToBePerfectedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class, and
    // it uses the quoted field name in the message.
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", RoundTextView.class);
    target.tvMemberType = Utils.findRequiredViewAsType(source, R.id.tv_member_type, "field 'tvMemberType'", TextView.class);
    target.tvMemberReceive = Utils.findRequiredViewAsType(source, R.id.tv_member_receive, "field 'tvMemberReceive'", TextView.class);
    target.tvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_member_state, "field 'tvMemberState'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberToBePerfectedAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlateNo = null;
    target.rtvVip = null;
    target.tvMemberType = null;
    target.tvMemberReceive = null;
    target.tvMemberState = null;
  }
}
