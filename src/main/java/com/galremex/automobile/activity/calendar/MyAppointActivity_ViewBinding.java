/*
 * Finds MyAppointActivity's title, tab strip and pager in the layout, and routes debounced clicks
 * on the back area to onViewClicked. Every lookup is required, so a missing id or mismatched type
 * fails during construction. unbind nulls those fields and removes the back listener, and it
 * throws IllegalStateException if called again.
 */
package com.galremex.automobile.activity.calendar;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MyAppointActivity_ViewBinding implements Unbinder {
  private MyAppointActivity target;

  /**
   * Back area, kept only so unbind can detach its listener.
   */
  private View view7f0901cf;

  public MyAppointActivity_ViewBinding(MyAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAppointActivity_ViewBinding(final MyAppointActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tab = null;
    target.viewPager = null;

    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
  }
}
