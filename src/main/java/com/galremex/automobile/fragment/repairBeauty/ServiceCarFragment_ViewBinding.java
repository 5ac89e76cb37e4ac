/*
 * Assigns the fragment's four bound view fields from the inflated layout, and sets them back to
 * null on unbind.
 */
package com.galremex.automobile.fragment.repairBeauty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class ServiceCarFragment_ViewBinding implements Unbinder {
  private ServiceCarFragment target;

  public ServiceCarFragment_ViewBinding(ServiceCarFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all four views.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    ServiceCarFragment target = this.target;
    // Since target was cleared on the first call, any later unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's request callbacks test mSmoothListView for null to notice this state.
    target.et = null;
    target.ivDelete = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
