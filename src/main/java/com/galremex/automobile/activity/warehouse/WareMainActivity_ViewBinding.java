/*
 * Binds WareMainActivity's title, content frame and tab layout, and sends taps on ll_back and
 * ll_right to its onViewClicked. The two clickable views have no fields on the activity and are
 * kept here only so unbind can remove their listeners. A missing or wrongly typed view throws
 * during construction.
 */
package com.galremex.automobile.activity.warehouse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.galremex.automobile.R;

public class WareMainActivity_ViewBinding implements Unbinder {
  private WareMainActivity target;

  private View llBackView;

  private View llRightView;

  public WareMainActivity_ViewBinding(WareMainActivity target) {
    // Searches the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  public WareMainActivity_ViewBinding(final WareMainActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WareMainActivity target = this.target;
    // Nulling target before clearing makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.frameContent = null;
    target.tab = null;

    // Removing the listeners drops the only links from these views back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
