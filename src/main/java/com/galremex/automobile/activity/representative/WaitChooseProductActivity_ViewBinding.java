/*
 * Connects WaitChooseProductActivity's five view fields and its onViewClicked handler to the
 * layout in the form ButterKnife produces, and undoes this in unbind. Four ids get a click
 * listener that forwards to onViewClicked, which then switches on the clicked id. ll_right is both
 * a field and clickable, while ll_back, tv_ask and tv_submit exist only as listener targets.
 * unbind may be called only once.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class WaitChooseProductActivity_ViewBinding implements Unbinder {
  private WaitChooseProductActivity target;

  private View llRightView;
  private View llBackView;
  private View tvAskView;
  private View tvSubmitView;

  public WaitChooseProductActivity_ViewBinding(WaitChooseProductActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitChooseProductActivity_ViewBinding(final WaitChooseProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or of another type, so the layout must contain all
    // eight ids used here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The debounced listener drops a click that arrives before the previous one is handled, so a
    // double tap on submit runs its check once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onViewClicked'");
    tvAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WaitChooseProductActivity target = this.target;
    // Guards against a second unbind; the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.llAutoBaseInfo = null;
    target.lv = null;

    // Listeners are removed through the stored views because three of these views have no field on
    // the activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAskView.setOnClickListener(null);
    tvAskView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
