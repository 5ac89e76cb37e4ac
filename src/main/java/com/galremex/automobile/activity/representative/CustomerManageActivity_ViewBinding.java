/*
 * Connects CustomerManageActivity's title, pager, tabs and organisation container to their ids and
 * forwards title and back clicks to a single handler. The title view is both a field and a click
 * target, so it is looked up once with findRequiredView, cast to TextView, and its raw reference
 * kept for unbind. unbind clears the four fields, detaches both listeners and throws if it is
 * called a second time.
 */
package com.galremex.automobile.activity.representative;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 4 views of CustomerManageActivity that its fields name and sends clicks on ll_back and
 * lh_tv_title to onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class CustomerManageActivity_ViewBinding implements Unbinder {
  private CustomerManageActivity target;

  private View lhTvTitleView;
  private View llBackView;

  public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManageActivity_ViewBinding(final CustomerManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'tvTitle' and method 'onViewClicked'");
    // The field is named tvTitle while the id is lh_tv_title; castView fails with the quoted
    // description if that view is not a TextView.
    target.tvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'tvTitle'", TextView.class);
    lhTvTitleView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // a double tap on the title calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vp = null;
    target.tab = null;
    target.llOrgContainer = null;

    // Both listeners hold the activity through target, so they are removed before the references
    // are dropped.
    lhTvTitleView.setOnClickListener(null);
    lhTvTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
