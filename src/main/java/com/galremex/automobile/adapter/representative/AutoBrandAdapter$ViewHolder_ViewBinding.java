/*
 * Looks up the five views of a car-brand row by resource id and stores each in the matching
 * AutoBrandAdapter.ViewHolder field. ButterKnife.bind in that holder's constructor creates this
 * binding. A lookup fails if its view is missing or of the wrong type, and the error names the
 * quoted field. unbind nulls the same fields and drops the holder.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AutoBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoBrandAdapter.ViewHolder target;

  public AutoBrandAdapter$ViewHolder_ViewBinding(AutoBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    AutoBrandAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.llHeader = null;
    target.iv = null;
    target.tvName = null;
    target.divider = null;
  }
}
