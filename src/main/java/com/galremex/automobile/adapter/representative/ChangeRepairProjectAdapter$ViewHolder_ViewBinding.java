/*
 * Fills the service-name and nested-list fields of ChangeRepairProjectAdapter.ViewHolder from a
 * service row, and fails with the field name if a view is absent. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class ChangeRepairProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeRepairProjectAdapter.ViewHolder target;

  public ChangeRepairProjectAdapter$ViewHolder_ViewBinding(ChangeRepairProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    // The nested list is looked up as a FixedListView, so the layout must use that type for this
    // id.
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'itemListView'", FixedListView.class);
  }

  @Override
  public void unbind() {
    ChangeRepairProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.itemListView = null;
  }
}
