/*
 * Binds the two views of PurchaseOrderInnerFragment. The constructor looks them up in the given
 * root view and stores them in the fragment's fields, and unbind clears those fields again; a
 * binding can be cleared only once.
 */
package com.galremex.automobile.fragment.warehouse;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.view.SmoothListView.SmoothListView;
import com.galremex.automobile.R;

public class PurchaseOrderInnerFragment_ViewBinding implements Unbinder {
  private PurchaseOrderInnerFragment target;

  public PurchaseOrderInnerFragment_ViewBinding(PurchaseOrderInnerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or has another view
    // type, and the quoted text names the field in that message.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderInnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
