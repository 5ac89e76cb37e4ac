/*
 * Assigns the fragment's no-data layout and smooth list view from the inflated source view, and
 * nulls both fields on unbind. No listeners are attached, so unbind has nothing to detach.
 */
package com.galremex.automobile.fragment.remind;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class AdoptRemindFragment_ViewBinding implements Unbinder {
  private AdoptRemindFragment target;

  public AdoptRemindFragment_ViewBinding(AdoptRemindFragment target, View source) {
    this.target = target;

    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    AdoptRemindFragment target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
