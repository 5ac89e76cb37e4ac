/*
 * Connects RepairHistoryActivity's annotated view fields to views looked up by ID under a root
 * view, and sends clicks on the title and back views to onViewClicked through debouncing
 * listeners. unbind undoes all of it.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class RepairHistoryActivity_ViewBinding implements Unbinder {
  private RepairHistoryActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View tvTitleView;
  private View llBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public RepairHistoryActivity_ViewBinding(RepairHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairHistoryActivity_ViewBinding(final RepairHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails with an error that names the field given in
    // this string.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.llAutoMaintainProposal = Utils.findRequiredViewAsType(source, R.id.ll_auto_maintain_proposal, "field 'llAutoMaintainProposal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException because target has already been cleared. The
    // fields are nulled and the listeners removed so that neither side keeps holding the other's
    // views.
    RepairHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
    target.tvTitle = null;
    target.tvNodata = null;
    target.llAutoBaseInfo = null;
    target.llAutoMaintainProposal = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
