/*
 * Binds the image, name and count stepper of a selected-part row to the holder's fields by id, and
 * nulls them on unbind.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

public class SelectedPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedPartAdapter.ViewHolder target;

  public SelectedPartAdapter$ViewHolder_ViewBinding(SelectedPartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws while the holder is being built if the id is absent or the view's type differs.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvStandardPartName = Utils.findRequiredViewAsType(source, R.id.tv_standardPartName, "field 'tvStandardPartName'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
  }

  @Override
  public void unbind() {
    SelectedPartAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvStandardPartName = null;
    target.pmnvNum = null;
  }
}
