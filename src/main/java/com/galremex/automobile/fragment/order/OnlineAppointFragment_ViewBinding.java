/*
 * Connects OnlineAppointFragment's no-data layout field and list field to views found in an
 * inflated layout, and sets both fields back to null on unbind.
 */
package com.galremex.automobile.fragment.order;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class OnlineAppointFragment_ViewBinding implements Unbinder {
  private OnlineAppointFragment target;

  public OnlineAppointFragment_ViewBinding(OnlineAppointFragment target, View source) {
    this.target = target;

    // Each view is looked up by id in source; a missing view or a view of the wrong type makes the
    // lookup fail, with the field name in the message.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    OnlineAppointFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
