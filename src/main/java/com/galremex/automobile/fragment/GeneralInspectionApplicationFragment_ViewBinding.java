/*
 * Binds the three views of GeneralInspectionApplicationFragment by resource id when
 * ButterKnife.bind runs, and nulls them again when the fragment's view is destroyed.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class GeneralInspectionApplicationFragment_ViewBinding implements Unbinder {
  private GeneralInspectionApplicationFragment target;

  /**
   * Each lookup is required: if an id is missing from the inflated layout, or its view has another
   * type, binding throws, naming the quoted field.
   */
  public GeneralInspectionApplicationFragment_ViewBinding(GeneralInspectionApplicationFragment target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    GeneralInspectionApplicationFragment target = this.target;
    // unbind can succeed only once per binding; a second call throws because target was already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
