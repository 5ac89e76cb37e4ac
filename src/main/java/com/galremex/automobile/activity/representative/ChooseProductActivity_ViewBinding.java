/*
 * Finds ChooseProductActivity's views and back-click handler under a root view, and clears them on
 * unbind. The one-argument constructor uses the window's decor view as that root, so the
 * activity's layout must already be set. Each required lookup fails if its view ID is missing or
 * the view has the wrong type. unbind nulls every bound field and detaches the click listener, and
 * a second call throws because target is already cleared.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class ChooseProductActivity_ViewBinding implements Unbinder {
  private ChooseProductActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View llBackView;

  public ChooseProductActivity_ViewBinding(ChooseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseProductActivity_ViewBinding(final ChooseProductActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat taps before passing the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
    target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.llBack = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.rlNoData = null;
    target.mSmoothListView = null;
    target.searchIvDelete = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
