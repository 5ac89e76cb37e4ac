/*
 * Binds SellManageActivity's annotated views from a root view and routes clicks on the title and
 * the back button to onViewClicked. unbind clears those fields and listeners, and a second call
 * fails.
 */
package com.galremex.automobile.activity.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class SellManageActivity_ViewBinding implements Unbinder {
  private SellManageActivity target;

  private View tvTitleView;
  private View llBackView;

  @UiThread
  public SellManageActivity_ViewBinding(SellManageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellManageActivity_ViewBinding(final SellManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string is used in that error.
    view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // opens the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellManageActivity target = this.target;
    // Calling unbind again after bindings are cleared throws IllegalStateException rather than
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.vp = null;
    target.llOrgContainer = null;

    // Removing the listeners drops the anonymous classes that hold the target activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
