/*
 * Sets ProductStockListActivity's listView, etSearch and tvProductName from the layout and holds
 * the two tapped views so that unbind can later remove their listeners. The binding is meant for
 * one construct and one unbind; a second unbind throws.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 3 views of ProductStockListActivity that its fields name and sends clicks on ll_back
 * and tv_search to onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class ProductStockListActivity_ViewBinding implements Unbinder {
  private ProductStockListActivity target;

  /**
   * Neither ll_back nor tv_search is an activity field, so these references are the only way
   * unbind can reach them.
   */
  private View llBackView;
  private View tvSearchView;

  public ProductStockListActivity_ViewBinding(ProductStockListActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductStockListActivity_ViewBinding(final ProductStockListActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // Both listeners debounce, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductStockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, which makes a repeated unbind throw.
    this.target = null;

    target.listView = null;
    target.etSearch = null;
    target.tvProductName = null;

    // Removing the listeners releases their hold on the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
