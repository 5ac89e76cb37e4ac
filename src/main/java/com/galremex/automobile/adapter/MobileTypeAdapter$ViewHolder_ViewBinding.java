/*
 * Looks up the model-name text, the car-note text and the select image in a MobileTypeAdapter row
 * and stores them in its ViewHolder, then nulls all three on unbind.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MobileTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MobileTypeAdapter.ViewHolder target;

  public MobileTypeAdapter$ViewHolder_ViewBinding(MobileTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field's name as text for the error it raises when the id is not found
    // in the row.
    target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
    target.tvCarNote = Utils.findRequiredViewAsType(source, R.id.tv_carNote, "field 'tvCarNote'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    MobileTypeAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAutoModelsName = null;
    target.tvCarNote = null;
    target.imgSelect = null;
  }
}
