/*
 * Connects LookAppointActivity's view fields to the views in its layout, and routes debounced
 * clicks on the title and back areas to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root for the lookups. Every lookup is required, so a missing
 * id or a wrong view type fails during construction. unbind clears the activity fields and both
 * click listeners, and a second call throws IllegalStateException.
 */
package com.galremex.automobile.activity.calendar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SearchView;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class LookAppointActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LookAppointActivity target;

  /**
   * Title view, kept so unbind can remove its click listener.
   */
  private View view7f0901a9;

  /**
   * Back area, kept for the same reason; the activity has no field for it.
   */
  private View view7f0901cf;

  public LookAppointActivity_ViewBinding(LookAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookAppointActivity_ViewBinding(final LookAppointActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    // The title is both a bound field and a click target, so it is found once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'lhTvTitle' and method 'onViewClicked'");
    target.lhTvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.tvNum = null;
    target.smoothListView = null;
    target.tvNodata = null;
    target.rlNoData = null;
    target.lhTvTitle = null;

    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
