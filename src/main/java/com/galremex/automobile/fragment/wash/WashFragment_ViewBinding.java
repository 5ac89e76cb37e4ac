/*
 * Binds WashFragment's views and clicks. The constructor finds six views and stores them in the
 * fragment's fields, then hooks the title, the right button and the back button to onViewClicked.
 * unbind clears the fields and removes the listeners, and it may run only once. The three
 * clickable views are also kept here so that unbind can still reach them after the fragment's
 * fields are cleared.
 */
package com.galremex.automobile.fragment.wash;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class WashFragment_ViewBinding implements Unbinder {
  private WashFragment target;

  private View tvTitleView;

  private View llRightView;

  private View llBackView;

  public WashFragment_ViewBinding(final WashFragment target, View source) {
    this.target = target;

    View view;
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // ll_back has no field in the fragment, only a click binding.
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
    WashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrgContainer = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.vp = null;
    target.tab = null;

    // Removing the listeners means the views no longer hold a path back to the fragment.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
