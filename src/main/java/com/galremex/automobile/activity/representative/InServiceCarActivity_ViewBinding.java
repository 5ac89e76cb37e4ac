/*
 * Binds InServiceCarActivity's title, store container, tab layout and pager fields, and routes
 * debounced ll_back clicks to onViewClicked. unbind releases all of them and detaches the back
 * listener.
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

public class InServiceCarActivity_ViewBinding implements Unbinder {
  private InServiceCarActivity target;

  private View llBackView;

  public InServiceCarActivity_ViewBinding(InServiceCarActivity target) {
    // Searches the decor view, so binding must follow setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InServiceCarActivity_ViewBinding(final InServiceCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // named class. The quoted text names the field in that error.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InServiceCarActivity target = this.target;
    // Clearing target first makes any later unbind fail at the check above instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.llOrgContainer = null;
    target.tab = null;
    target.vp = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
