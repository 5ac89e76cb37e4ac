/*
 * Binds the five views of one online-order row to the fields of an OnlineOrderAdapter.ViewHolder
 * by resource id, and later releases them. The constructor does every lookup at once. unbind must
 * come after it and may run only once.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class OnlineOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderAdapter.ViewHolder target;

  public OnlineOrderAdapter$ViewHolder_ViewBinding(OnlineOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when source lacks the id or the view has
    // another type, so the row layout must hold all five ids with these types.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivUnselect = Utils.findRequiredViewAsType(source, R.id.iv_unselect, "field 'ivUnselect'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.flvServiceProject = Utils.findRequiredViewAsType(source, R.id.flv_service_project, "field 'flvServiceProject'", FixedListView.class);
  }

  @Override
  public void unbind() {
    OnlineOrderAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvDate = null;
    target.ivUnselect = null;
    target.ivSelect = null;
    target.flvServiceProject = null;
  }
}
