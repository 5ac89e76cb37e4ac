/*
 * Links AllCustomerActivity's annotated fields to views found in its layout and routes clicks on
 * the back row to onViewClicked. unbind reverses this by clearing those fields and detaching the
 * listener, and it can succeed only once.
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

public class AllCustomerActivity_ViewBinding implements Unbinder {
  private AllCustomerActivity target;

  private View llBackView;

  public AllCustomerActivity_ViewBinding(AllCustomerActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllCustomerActivity_ViewBinding(final AllCustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so unbind can later detach the click listener from this exact view.
    llBackView = view;
    // The debouncing listener ignores clicks that follow too soon after the first, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllCustomerActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.lhTvTitle = null;
    target.tab = null;
    target.viewPager = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
