/*
 * Connects MyCustomerInnerFragment to its five views: the constructor finds each by id in the
 * inflated view and assigns it to the matching field, failing if a view is missing or has another
 * type. unbind clears every one of those fields and the stored target, so the fragment holds no
 * view references afterwards.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class MyCustomerInnerFragment_ViewBinding implements Unbinder {
  private MyCustomerInnerFragment target;

  public MyCustomerInnerFragment_ViewBinding(MyCustomerInnerFragment target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvHead3 = Utils.findRequiredViewAsType(source, R.id.tv_head3, "field 'tvHead3'", TextView.class);
    target.tvHead4 = Utils.findRequiredViewAsType(source, R.id.tv_head4, "field 'tvHead4'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    MyCustomerInnerFragment target = this.target;
    // Clearing the target first makes any second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvHead3 = null;
    target.tvHead4 = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
