/*
 * Wires the name, type, price and quantity labels of an item_inquiry_project row to the holder,
 * and clears all four on unbind.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 4 views of InquiryProjectAdapter.ViewHolder in one inflated item_inquiry_project row.
 * Every id is required, so a row missing one fails at bind time.
 */
public class InquiryProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InquiryProjectAdapter.ViewHolder target;

  public InquiryProjectAdapter$ViewHolder_ViewBinding(InquiryProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or is not a TextView, so either the holder
    // is complete or the bind fails.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvNum = null;
  }
}
