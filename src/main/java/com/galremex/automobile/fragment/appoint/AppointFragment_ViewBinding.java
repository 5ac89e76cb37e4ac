/*
 * Binds AppointFragment's four view fields and routes clicks on the title, right button and back
 * button to its onViewClicked. The fragment creates the binding through ButterKnife.bind, and
 * unbind in onDestroyView clears the fields and listeners.
 */
package com.galremex.automobile.fragment.appoint;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AppointFragment_ViewBinding implements Unbinder {
  private AppointFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View tvTitleView;

  private View llRightView;

  private View llBackView;

  public AppointFragment_ViewBinding(final AppointFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so a missing view fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Clicks go through DebouncingOnClickListener, which filters rapid repeat clicks before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'frameContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field on the target, only the click binding, so it is stored here
    // alone.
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
    AppointFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;
    target.frameContent = null;
    target.llRight = null;

    // Detaching the listeners drops their references to the fragment held by the anonymous
    // classes.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
