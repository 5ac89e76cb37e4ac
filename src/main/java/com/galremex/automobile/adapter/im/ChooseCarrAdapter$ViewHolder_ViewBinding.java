/*
 * Looks up the two text views of a vehicle-choice row by id and stores them in ChooseCarrAdapter's
 * ViewHolder, throwing with the field name if a view is missing or of the wrong type; unbind nulls
 * both fields.
 */
package com.galremex.automobile.adapter.im;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseCarrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCarrAdapter.ViewHolder target;

  public ChooseCarrAdapter$ViewHolder_ViewBinding(ChooseCarrAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAutoNo = Utils.findRequiredViewAsType(source, R.id.tv_autoNo, "field 'tvAutoNo'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCarrAdapter.ViewHolder target = this.target;
    // Copying target into a local before nulling the field lets a second call detect the cleared
    // state and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoNo = null;
    target.tvUserName = null;
  }
}
