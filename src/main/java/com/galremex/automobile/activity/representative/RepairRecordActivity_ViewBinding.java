/*
 * Binds RepairRecordActivity's fields to views found under a root view. Only the back container
 * gets a click listener, which calls the activity's onViewClicked(View); the rest are plain typed
 * lookups. unbind nulls the fields, detaches that one listener and throws if it is called a second
 * time.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class RepairRecordActivity_ViewBinding implements Unbinder {
  private RepairRecordActivity target;

  /**
   * Only the back view is kept here, since it is the only view with a listener unbind has to
   * remove.
   */
  private View viewLlBack;

  /**
   * Searches from the window's decor view, so it works only after the content view is set.
   */
  public RepairRecordActivity_ViewBinding(RepairRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairRecordActivity_ViewBinding(RepairRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // Debounced, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups throw right away if the layout lacks the id or the view has another type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listViewService = Utils.findRequiredViewAsType(source, R.id.listView_service, "field 'listViewService'", FixedListView.class);
    target.llServiceList = Utils.findRequiredViewAsType(source, R.id.ll_service_list, "field 'llServiceList'", LinearLayout.class);
    target.listViewProject = Utils.findRequiredViewAsType(source, R.id.listView_project, "field 'listViewProject'", FixedListView.class);
    target.llProjectList = Utils.findRequiredViewAsType(source, R.id.ll_project_list, "field 'llProjectList'", LinearLayout.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llProductList'", LinearLayout.class);
    target.listViewProduct = Utils.findRequiredViewAsType(source, R.id.listView_product, "field 'listViewProduct'", FixedListView.class);
  }

  @Override
  public void unbind() {
    RepairRecordActivity target = this.target;
    // unbind nulls target, so calling it twice fails here instead of writing to a detached
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.listViewService = null;
    target.llServiceList = null;
    target.listViewProject = null;
    target.llProjectList = null;
    target.llProductList = null;
    target.listViewProduct = null;

    // The listener holds the activity through the anonymous class; clearing it drops that link.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
