/*
 * Binds the three views of ExamineHistoryFragment by resource id when ButterKnife.bind runs, and
 * nulls them on unbind so the fragment's callbacks can see the view is gone.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class ExamineHistoryFragment_ViewBinding implements Unbinder {
  private ExamineHistoryFragment target;

  /**
   * Each lookup is required: if an id is missing, or its view has another type, the lookup throws,
   * naming the quoted field.
   */
  public ExamineHistoryFragment_ViewBinding(ExamineHistoryFragment target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    ExamineHistoryFragment target = this.target;
    // A second unbind throws because target was already cleared; the nulled mSmoothListView is
    // what the request callbacks test.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
