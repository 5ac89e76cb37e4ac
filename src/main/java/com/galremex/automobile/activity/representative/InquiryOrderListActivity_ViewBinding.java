/*
 * Binds InquiryOrderListActivity's title, empty-state panel and list fields from the source view,
 * and sends back-button clicks to onViewClicked. unbind nulls those fields, detaches the listener
 * and throws if it is called a second time.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class InquiryOrderListActivity_ViewBinding implements Unbinder {
  private InquiryOrderListActivity target;

  private View llBackView;

  public InquiryOrderListActivity_ViewBinding(InquiryOrderListActivity target) {
    // Uses the window's decor view as the search root, so this constructor must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryOrderListActivity_ViewBinding(final InquiryOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its ID is missing from the layout or has a different view type.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    // The back view is kept so unbind can remove its click listener.
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryOrderListActivity target = this.target;
    // Clearing target makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.rlNoData = null;
    target.listView = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
