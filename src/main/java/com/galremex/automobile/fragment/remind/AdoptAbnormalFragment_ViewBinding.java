/*
 * Binds AdoptAbnormalFragment's no-data layout and list fields to views looked up by ID in the
 * inflated layout, and sets those fields to null on unbind.
 */
package com.galremex.automobile.fragment.remind;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class AdoptAbnormalFragment_ViewBinding implements Unbinder {
  private AdoptAbnormalFragment target;

  public AdoptAbnormalFragment_ViewBinding(AdoptAbnormalFragment target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type throws here instead of leaving the field null.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    AdoptAbnormalFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
