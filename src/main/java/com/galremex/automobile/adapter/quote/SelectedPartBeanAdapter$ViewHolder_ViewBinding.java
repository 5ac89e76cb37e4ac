/*
 * Binds the five widgets of a selected-part row to a holder's fields, and clears those fields
 * again on unbind. The constructor looks up each view id in the inflated row and stores the
 * matching widget in the holder. unbind may run only once: it drops the held target first, so a
 * second call finds it null and throws.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

public class SelectedPartBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectedPartBeanAdapter.ViewHolder target;

  public SelectedPartBeanAdapter$ViewHolder_ViewBinding(SelectedPartBeanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view is not of the given class,
    // and the quoted field name goes into the error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.etStandardPartName = Utils.findRequiredViewAsType(source, R.id.et_standardPartName, "field 'etStandardPartName'", EditText.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_partNumber, "field 'tvPartNumber'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectedPartBeanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, which is what makes a second
    // unbind call fail instead of silently clearing again.
    this.target = null;

    target.iv = null;
    target.etStandardPartName = null;
    target.tvPartNumber = null;
    target.pmnvNum = null;
    target.llRoot = null;
  }
}
