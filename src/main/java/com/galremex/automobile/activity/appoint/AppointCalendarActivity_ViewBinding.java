/*
 * Connects AppointCalendarActivity's title, tab strip and pager fields and its back-row handler to
 * the layout's views by id, and undoes that in unbind. Each field lookup checks both presence and
 * type, so a missing or mismatched view fails at bind time with the quoted field name in the
 * message.
 */
package com.galremex.automobile.activity.appoint;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AppointCalendarActivity_ViewBinding implements Unbinder {
  private AppointCalendarActivity target;

  private View view2131296719;

  public AppointCalendarActivity_ViewBinding(AppointCalendarActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppointCalendarActivity_ViewBinding(final AppointCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppointCalendarActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tab = null;
    target.viewPager = null;

    // Removing the listener stops the back row from holding the activity through the anonymous
    // handler.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
