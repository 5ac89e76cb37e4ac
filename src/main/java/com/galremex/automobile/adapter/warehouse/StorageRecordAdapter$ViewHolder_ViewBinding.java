/*
 * Binds the three views of one stock-in record row into a StorageRecordAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by id inside the row and assigns it to the
 * holder. unbind nulls the same fields and can succeed only once.
 */
package com.galremex.automobile.adapter.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class StorageRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorageRecordAdapter.ViewHolder target;

  public StorageRecordAdapter$ViewHolder_ViewBinding(StorageRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type.
    // The quoted field name is used in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
  }

  @Override
  public void unbind() {
    StorageRecordAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.listView = null;
  }
}
