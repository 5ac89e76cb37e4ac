/*
 * Binds SpecificCustomerActivity's five view fields and routes clicks on ll_right and ll_back to
 * onViewClicked, which tells them apart by view id. ll_right is both a field and a click target,
 * so it is found once, cast, and its raw view kept for unbind. ll_back is click-only. unbind nulls
 * the fields, detaches both listeners and throws if it is run twice.
 */
package com.galremex.automobile.activity.remind;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class SpecificCustomerActivity_ViewBinding implements Unbinder {
  private SpecificCustomerActivity target;

  private View llRightView;
  private View llBackView;

  public SpecificCustomerActivity_ViewBinding(SpecificCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecificCustomerActivity_ViewBinding(final SpecificCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    // castView fails with the quoted description if the view at ll_right is not a LinearLayout.
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like every lookup here, a missing tab or vp id stops binding with the quoted field name.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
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
    SpecificCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.tab = null;
    target.vp = null;

    // Each listener holds the activity through target, so both are removed before the references
    // are dropped.
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
