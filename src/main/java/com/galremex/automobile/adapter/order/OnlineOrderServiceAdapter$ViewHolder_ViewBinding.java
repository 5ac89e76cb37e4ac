/*
 * Wires the views of one online order service row into the adapter's ViewHolder and later releases
 * them. The constructor looks up each view in the inflated row by id and casts it to the holder
 * field's type. unbind hands the holder back with every field cleared.
 */
package com.galremex.automobile.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class OnlineOrderServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderServiceAdapter.ViewHolder target;

  public OnlineOrderServiceAdapter$ViewHolder_ViewBinding(OnlineOrderServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout has no view with
    // that id or the view has a different type.
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineOrderServiceAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail at once instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.ivArrow = null;
    target.llService = null;
    target.listView = null;
    target.llRoot = null;
  }
}
