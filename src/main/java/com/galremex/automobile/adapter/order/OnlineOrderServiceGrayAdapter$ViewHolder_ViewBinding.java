/*
 * Binds the views of one row of the greyable service list to that adapter's ViewHolder and
 * releases them again. The constructor resolves each view by id and casts it to the type of the
 * matching holder field. unbind clears every field and may run only once.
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

public class OnlineOrderServiceGrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OnlineOrderServiceGrayAdapter.ViewHolder target;

  public OnlineOrderServiceGrayAdapter$ViewHolder_ViewBinding(
      OnlineOrderServiceGrayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type makes this throw, and the message carries the
    // quoted field name.
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineOrderServiceGrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the exception above instead of
    // clearing twice.
    this.target = null;

    target.tvServiceName = null;
    target.ivArrow = null;
    target.llService = null;
    target.listView = null;
    target.llRoot = null;
  }
}
