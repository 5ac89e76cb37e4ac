/*
 * Assigns the name and OE EditTexts and the PMNumView count control of a CustomPartAdapter row to
 * its holder, and nulls them on unbind. The adapter attaches its text watchers right after the
 * holder constructor returns, so these fields are already set by then.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

/**
 * Binds the 3 views of CustomPartAdapter.ViewHolder in one inflated item_custom_part row. Every id
 * is required, so a row missing one fails at bind time.
 */
public class CustomPartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomPartAdapter.ViewHolder target;

  public CustomPartAdapter$ViewHolder_ViewBinding(CustomPartAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etOe = Utils.findRequiredViewAsType(source, R.id.et_oe, "field 'etOe'", EditText.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
  }

  @Override
  public void unbind() {
    CustomPartAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is cleared first and the check then finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etOe = null;
    target.pmnvNum = null;
  }
}
