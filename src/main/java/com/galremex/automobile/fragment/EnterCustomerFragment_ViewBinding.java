/*
 * Binds the four views of EnterCustomerFragment by resource id when ButterKnife.bind runs, and
 * nulls them again on unbind so later code can tell that the view is gone.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class EnterCustomerFragment_ViewBinding implements Unbinder {
  private EnterCustomerFragment target;

  /**
   * Each lookup is required: if an id is missing, or its view has another type,
   * findRequiredViewAsType throws, and the quoted field name appears in the message.
   */
  public EnterCustomerFragment_ViewBinding(EnterCustomerFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    EnterCustomerFragment target = this.target;
    // unbind can succeed only once; a second call throws because target is already cleared. The
    // nulled fields are what the fragment's mSmoothListView null checks detect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNoData = null;
    target.tvProjectName = null;
    target.mSmoothListView = null;
  }
}
