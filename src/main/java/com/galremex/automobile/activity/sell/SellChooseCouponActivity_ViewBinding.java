/*
 * Binds SellChooseCouponActivity's view fields, including the header layout, to views in its
 * layout and sends back-button clicks to onViewClicked, and unbind clears all of this. The
 * one-argument constructor uses the window's decor view as the search root. Every lookup is
 * required, so a view missing from the layout makes binding fail at once.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class SellChooseCouponActivity_ViewBinding implements Unbinder {
  private SellChooseCouponActivity target;

  /**
   * Held so that unbind can remove the listener set on the back view.
   */
  private View llBackView;

  public SellChooseCouponActivity_ViewBinding(SellChooseCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellChooseCouponActivity_ViewBinding(final SellChooseCouponActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing wrapper ignores quick repeat taps, so one burst of clicks triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellChooseCouponActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchIvDelete = null;
    target.layoutHead = null;
    target.rlNoData = null;
    target.smoothListView = null;

    // Removes the listener so the back view stops referencing the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
