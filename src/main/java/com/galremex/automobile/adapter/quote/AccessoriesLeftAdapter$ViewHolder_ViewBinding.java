/*
 * Assigns the root LinearLayout and the name TextView of an AccessoriesLeftAdapter row to its
 * holder, and clears them in unbind. The root is checked by type as well, since the adapter sets
 * its background and click listener.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 2 views of AccessoriesLeftAdapter.ViewHolder in one inflated item_accessories_left
 * row. Every id is required, so a row missing one fails at bind time.
 */
public class AccessoriesLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessoriesLeftAdapter.ViewHolder target;

  public AccessoriesLeftAdapter$ViewHolder_ViewBinding(AccessoriesLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessoriesLeftAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, using the null target as the marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvName = null;
  }
}
