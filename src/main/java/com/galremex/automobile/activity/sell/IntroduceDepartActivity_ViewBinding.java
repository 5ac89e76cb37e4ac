/*
 * Connects IntroduceDepartActivity's annotated fields to views in the activity_common layout and
 * routes the back control's clicks to onViewClicked. unbind reverses both steps and may run only
 * once.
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

public class IntroduceDepartActivity_ViewBinding implements Unbinder {
  private IntroduceDepartActivity target;

  private View llBackView;

  public IntroduceDepartActivity_ViewBinding(IntroduceDepartActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceDepartActivity_ViewBinding(final IntroduceDepartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, quoting the field description, when the id is missing or points to a view
    // of another type, so layout changes surface at bind time.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before it forwards
    // a click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceDepartActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvNodata = null;
    target.rlNoData = null;
    target.smoothListView = null;

    // Removing the listener drops the click callback, which holds a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
