/*
 * Assigns the fragment's three bound view fields from the inflated layout, and sets them back to
 * null on unbind.
 */
package com.galremex.automobile.fragment.sell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class MySellInnerFragment_ViewBinding implements Unbinder {
  private MySellInnerFragment target;

  public MySellInnerFragment_ViewBinding(MySellInnerFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    MySellInnerFragment target = this.target;
    // Once target has been cleared by a first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
