/*
 * Connects an AdoptRemindAdapter.ViewHolder to the four text views and the root layout of one row,
 * casting each to its field type. A missing id or a wrong view type throws an exception that names
 * the field. unbind sets the same five fields to null so the holder stops referencing the row.
 */
package com.galremex.automobile.adapter.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AdoptRemindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdoptRemindAdapter.ViewHolder target;

  public AdoptRemindAdapter$ViewHolder_ViewBinding(AdoptRemindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tvItem3'", TextView.class);
    target.tvItem4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tvItem4'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdoptRemindAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.tvItem4 = null;
    target.llRoot = null;
  }
}
