/*
 * Looks up a gift row's checkbox, name, count, state text and root layout and stores them on
 * MemberGiftAdapter's ViewHolder; a missing or wrongly typed view throws, naming the field.
 */
package com.galremex.automobile.adapter.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberGiftAdapter.ViewHolder target;

  public MemberGiftAdapter$ViewHolder_ViewBinding(MemberGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rbCheck'", CheckBox.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvGiftState = Utils.findRequiredViewAsType(source, R.id.tv_gift_state, "field 'tvGiftState'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw rather than run again.
    this.target = null;

    // All five fields are nulled so the holder no longer refers to the row's views.
    target.rbCheck = null;
    target.tvGiftName = null;
    target.tvGiftNum = null;
    target.tvGiftState = null;
    target.llRoot = null;
  }
}
