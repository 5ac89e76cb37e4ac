/*
 * Fills and clears the two fields of a PickingProjectAdapter service-row holder: the service name
 * text and the nested FixedListView that lists that service's products.
 */
package com.galremex.automobile.adapter.workman;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class PickingProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickingProjectAdapter.ViewHolder target;

  public PickingProjectAdapter$ViewHolder_ViewBinding(PickingProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    // Throws if the row's item_listView view is missing or is not a FixedListView.
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'itemListView'", FixedListView.class);
  }

  @Override
  public void unbind() {
    PickingProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.itemListView = null;
  }
}
