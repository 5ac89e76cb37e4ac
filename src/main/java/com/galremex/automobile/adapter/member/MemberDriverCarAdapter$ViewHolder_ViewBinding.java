/*
 * Looks up the name text and checkbox of a vehicle-type row and stores them on
 * MemberDriverCarAdapter's ViewHolder, throwing with the field name if either view is missing or
 * of the wrong type; unbind nulls both fields and throws if called again.
 */
package com.galremex.automobile.adapter.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberDriverCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberDriverCarAdapter.ViewHolder target;

  public MemberDriverCarAdapter$ViewHolder_ViewBinding(MemberDriverCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MemberDriverCarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.cb = null;
  }
}
