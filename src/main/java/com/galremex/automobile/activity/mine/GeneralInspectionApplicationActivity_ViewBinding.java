/*
 * Binds the title, tab bar and pager of GeneralInspectionApplicationActivity by id and sends
 * debounced ll_back clicks to onViewClicked. unbind reverses this once and throws on a second
 * call.
 */
package com.galremex.automobile.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class GeneralInspectionApplicationActivity_ViewBinding implements Unbinder {
  private GeneralInspectionApplicationActivity target;

  private View llBackView;

  /**
   * The decor view is the search root, so the layout must already be set; any missing id throws.
   */
  public GeneralInspectionApplicationActivity_ViewBinding(GeneralInspectionApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralInspectionApplicationActivity_ViewBinding(final GeneralInspectionApplicationActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back row is held only in llBackView so its listener can be cleared later.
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
    GeneralInspectionApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tab = null;
    target.viewPager = null;

    // Clearing the listener drops the captured target, so the view no longer refers to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
