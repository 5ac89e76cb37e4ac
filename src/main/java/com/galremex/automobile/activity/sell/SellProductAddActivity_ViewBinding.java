/*
 * Connects SellProductAddActivity's fields to views in its layout with ButterKnife, and routes
 * seven views' taps to its single onViewClicked handler, which tells them apart by the tapped
 * view. The constructor fills the activity's fields and keeps each clickable view in a private
 * field here. unbind reverses both, so the activity's view fields must not be used after it.
 * Construction must follow the activity's setContentView, and unbind may run only once.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * Binds the 22 views of SellProductAddActivity that its fields name and sends clicks on ll_back,
 * tv_add_package, tv_add_card, tv_add_product, rtv_del, ll_right and rtv_complete to
 * onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class SellProductAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SellProductAddActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; llBackView has no matching
   * field on the activity.
   */
  private View llRightView;
  private View tvAddPackageView;
  private View tvAddCardView;
  private View tvAddProductView;
  private View rtvDelView;
  private View rtvCompleteView;
  private View llBackView;

  public SellProductAddActivity_ViewBinding(SellProductAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SellProductAddActivity_ViewBinding(final SellProductAddActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so any view class with this id is accepted; the other lookups also
    // check the class and throw on a mismatch.
    target.viewNoDataShow = Utils.findRequiredView(source, R.id.view_no_data_show, "field 'viewNoDataShow'");
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llAutoIdentity = Utils.findRequiredViewAsType(source, R.id.ll_auto_identity, "field 'llAutoIdentity'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One lookup serves both the field and the listener; the description names both, so an error
    // for a missing id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while the previous one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked must switch on its id to know which of the seven
        // was pressed.
        target.onViewClicked(p0);
      }
    });
    target.llPackageTitle = Utils.findRequiredViewAsType(source, R.id.ll_package_title, "field 'llPackageTitle'", LinearLayout.class);
    target.llProductTitle = Utils.findRequiredViewAsType(source, R.id.ll_product_title, "field 'llProductTitle'", LinearLayout.class);
    target.llCardTitle = Utils.findRequiredViewAsType(source, R.id.ll_card_title, "field 'llCardTitle'", LinearLayout.class);
    target.lvPackage = Utils.findRequiredViewAsType(source, R.id.lv_package, "field 'lvPackage'", FixedListView.class);
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", FixedListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llpackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llpackage'", LinearLayout.class);
    target.llCardHead = Utils.findRequiredViewAsType(source, R.id.ll_card_head, "field 'llCardHead'", LinearLayout.class);
    target.llProductHead = Utils.findRequiredViewAsType(source, R.id.ll_product_head, "field 'llProductHead'", LinearLayout.class);
    target.llpackageHead = Utils.findRequiredViewAsType(source, R.id.ll_package_head, "field 'llpackageHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_package, "field 'tvAddPackage' and method 'onViewClicked'");
    target.tvAddPackage = Utils.castView(view, R.id.tv_add_package, "field 'tvAddPackage'", RoundTextView.class);
    tvAddPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", RoundTextView.class);
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'onViewClicked'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", RoundTextView.class);
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_del, "field 'rtvDel' and method 'onViewClicked'");
    target.rtvDel = Utils.castView(view, R.id.rtv_del, "field 'rtvDel'", RoundTextView.class);
    rtvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_complete, "field 'rtvComplete' and method 'onViewClicked'");
    target.rtvComplete = Utils.castView(view, R.id.rtv_complete, "field 'rtvComplete'", RoundTextView.class);
    rtvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back only gets a listener; the activity keeps no field for it.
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
    SellProductAddActivity target = this.target;
    // Checking and nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references into its old view tree.
    target.viewNoDataShow = null;
    target.lhTvTitle = null;
    target.llAutoIdentity = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.llPackageTitle = null;
    target.llProductTitle = null;
    target.llCardTitle = null;
    target.lvPackage = null;
    target.lvCard = null;
    target.lvProduct = null;
    target.llProduct = null;
    target.llpackage = null;
    target.llCardHead = null;
    target.llProductHead = null;
    target.llpackageHead = null;
    target.tvAddPackage = null;
    target.tvAddCard = null;
    target.tvAddProduct = null;
    target.rtvDel = null;
    target.rtvComplete = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvAddPackageView.setOnClickListener(null);
    tvAddPackageView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;
    rtvDelView.setOnClickListener(null);
    rtvDelView = null;
    rtvCompleteView.setOnClickListener(null);
    rtvCompleteView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
