/*
 * Wires MemberManageActivity's views by id and sends clicks on the title and the back button to
 * its onViewClicked. unbind undoes both the field bindings and the listeners.
 */
package com.galremex.automobile.activity.member;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  private MemberManageActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them.
   */
  private View lhTvTitleView;
  private View llBackView;

  public MemberManageActivity_ViewBinding(MemberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberManageActivity_ViewBinding(final MemberManageActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a bound field and a click target, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'tvTitle'", TextView.class);
    lhTvTitleView = view;
    // DebouncingOnClickListener drops taps that follow the first too closely, so a double tap does
    // not open the calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    // The back button has no field on the activity; only its view is stored here.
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
    MemberManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.vp = null;
    target.llOrgContainer = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    lhTvTitleView.setOnClickListener(null);
    lhTvTitleView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
