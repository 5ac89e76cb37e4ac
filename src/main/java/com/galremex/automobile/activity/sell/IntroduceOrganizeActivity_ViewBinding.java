/*
 * Binds IntroduceOrganizeActivity's title, no-data views and list from the activity_common layout
 * and forwards back-control clicks to onViewClicked. unbind clears all of it and may be called
 * only once.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class IntroduceOrganizeActivity_ViewBinding implements Unbinder {
  private IntroduceOrganizeActivity target;

  private View llBackView;

  public IntroduceOrganizeActivity_ViewBinding(IntroduceOrganizeActivity target) {
    // The activity form binds against the window's decor view, so the content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceOrganizeActivity_ViewBinding(final IntroduceOrganizeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws, quoting the field name, which points to the
    // layout entry to check.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Repeat clicks in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceOrganizeActivity target = this.target;
    // Guards against a double unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvNodata = null;
    target.rlNoData = null;
    target.smoothListView = null;

    // Clearing the listener releases the callback that captures the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
