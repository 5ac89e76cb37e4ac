/*
 * Connects a ChooseCarTypeAdapter row holder to the brand image, name and model text, info row and
 * checkbox inside the row view, and detaches them on unbind. The checkBox field takes the view
 * with id cb. Each lookup is required, so a row layout missing any of these ids fails as soon as
 * the holder is built.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseCarTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCarTypeAdapter.ViewHolder target;

  public ChooseCarTypeAdapter$ViewHolder_ViewBinding(ChooseCarTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBand = Utils.findRequiredViewAsType(source, R.id.iv_band, "field 'ivBand'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.llAutoInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_info, "field 'llAutoInfo'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChooseCarTypeAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBand = null;
    target.tvCarName = null;
    target.tvModel = null;
    target.llAutoInfo = null;
    target.checkBox = null;
  }
}
