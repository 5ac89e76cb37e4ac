/*
 * Connects SellChooseComboActivity's bound fields to views in its layout and sends back-button
 * clicks to onViewClicked, and unbind reverses both. The one-argument constructor searches the
 * window's decor view, while the two-argument form takes any root view. Each lookup is required,
 * so a missing id fails while binding instead of later.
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

public class SellChooseComboActivity_ViewBinding implements Unbinder {
  private SellChooseComboActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View llBackView;

  public SellChooseComboActivity_ViewBinding(SellChooseComboActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellChooseComboActivity_ViewBinding(final SellChooseComboActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of clicks calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellChooseComboActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchIvDelete = null;
    target.rlNoData = null;
    target.smoothListView = null;

    // Removes the listener so the back view no longer holds a reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
