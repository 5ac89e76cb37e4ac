/*
 * Connects HomeActivity's view fields and click handling to its layout. The constructor finds each
 * required view under the source view and stores typed references in the activity's fields. Seven
 * views also get a debouncing listener that passes the click to target.onViewClicked. Those seven
 * are kept here so unbind can clear every field, remove every listener, and throw on a second
 * call.
 */
package com.galremex.automobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.flyco.roundview.RoundTextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedGridView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept only so unbind can detach the click listeners; rl_mine, ll_customer, ll_scan, ll_car and
   * ll_order have no activity field of their own.
   */
  private View llBackView;
  private View llRightView;
  private View rlMineView;
  private View llCustomerView;
  private View llScanView;
  private View llCarView;
  private View llOrderView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method that needed it, for that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // The same view serves both as the llBack field, cast to LinearLayout, and as a click source.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one is
    // processed, so one quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven clickable views share onViewClicked, which has to tell them apart by the
        // clicked view.
        target.onViewClicked(clickedView);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrganize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_workNumber, "field 'tvWorkNumber'", TextView.class);
    target.gvProject = Utils.findRequiredViewAsType(source, R.id.gv_project, "field 'gvProject'", FixedGridView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rtvAdmissionCount = Utils.findRequiredViewAsType(source, R.id.rtv_admissionCount, "field 'rtvAdmissionCount'", RoundTextView.class);
    target.rtvInRepairCount = Utils.findRequiredViewAsType(source, R.id.rtv_inRepairCount, "field 'rtvInRepairCount'", RoundTextView.class);
    target.rtvOrderCount = Utils.findRequiredViewAsType(source, R.id.rtv_orderCount, "field 'rtvOrderCount'", RoundTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // rl_mine is bound only for clicks; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    rlMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onViewClicked'");
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The target reference is cleared first so a second unbind throws. The activity's fields are
   * cleared next, and then the listeners are removed from the stored views.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.lhTvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvOrganize = null;
    target.tvWorkNumber = null;
    target.gvProject = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.rtvAdmissionCount = null;
    target.rtvInRepairCount = null;
    target.rtvOrderCount = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference to target held by the anonymous listener, so the
    // view no longer keeps the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rlMineView.setOnClickListener(null);
    rlMineView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
