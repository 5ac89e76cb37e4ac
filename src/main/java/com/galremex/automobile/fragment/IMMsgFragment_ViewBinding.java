/*
 * Binds IMMsgFragment's llRight field and connects five header views to its onViewClicked method,
 * and unbind reverses each of these steps. The constructor must run on the inflated fragment view,
 * and unbind may be called only once per binding.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class IMMsgFragment_ViewBinding implements Unbinder {
  private IMMsgFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener without searching the layout
   * again.
   */
  private View llRightView;

  private View llBackView;

  private View llBusinessView;

  private View llSystemView;

  private View llActivityView;

  public IMMsgFragment_ViewBinding(final IMMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed id surfaces at bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onViewClicked'");
    llBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system, "method 'onViewClicked'");
    llSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMMsgFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling this field is what lets IMMsgFragment detect a destroyed view in its network
    // callback.
    target.llRight = null;

    // Removing the listeners stops these views from holding references back to the fragment.
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBusinessView.setOnClickListener(null);
    llBusinessView = null;
    llSystemView.setOnClickListener(null);
    llSystemView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
  }
}
