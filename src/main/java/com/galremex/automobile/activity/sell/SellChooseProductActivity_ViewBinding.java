/*
 * Connects SellChooseProductActivity to its layout: it finds the search field, no-data panel, list
 * and clear icon and stores them in the activity's fields. It routes clicks on the back view to
 * onViewClicked, and unbind later releases all of these.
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

public class SellChooseProductActivity_ViewBinding implements Unbinder {
  private SellChooseProductActivity target;

  private View view2131296719;

  public SellChooseProductActivity_ViewBinding(SellChooseProductActivity target) {
    // Uses the window's decor view as the root that the views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public SellChooseProductActivity_ViewBinding(final SellChooseProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has the wrong type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
    target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    // The debouncing listener passes a click to onViewClicked only when it is not a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellChooseProductActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rlNoData = null;
    target.smoothListView = null;
    target.searchIvDelete = null;

    // Detaching the listener drops the reference the click callback holds to the activity.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
