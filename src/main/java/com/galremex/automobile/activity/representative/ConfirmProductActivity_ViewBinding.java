/*
 * Looks up each view that ConfirmProductActivity needs in a root view, stores it in the activity's
 * fields, and hooks five of them to the activity's onViewClicked: the back row, the price and
 * money edit fields, and the two bottom buttons. The constructor does all the binding at once.
 * unbind reverses it by clearing the activity's fields and detaching the listeners. Through
 * ButterKnife's Unbinder interface the two form a bind-once, unbind-once pair, and a second unbind
 * call throws.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.PMDoubleView;

public class ConfirmProductActivity_ViewBinding implements Unbinder {
  private ConfirmProductActivity target;

  /**
   * These views got a click listener and are kept only so that unbind can remove it; views bound
   * without a listener are not stored here.
   */
  private View llBackView;
  private View etProductPriceView;
  private View etProductMoneyView;
  private View rtvLeftView;
  private View rtvRightView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public ConfirmProductActivity_ViewBinding(ConfirmProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. ButterKnife's Utils throws an IllegalStateException quoting the
   * description string if an id is missing from source or the view has the wrong class, so the
   * layout must contain all of these ids.
   */
  public ConfirmProductActivity_ViewBinding(final ConfirmProductActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View view;
    // The view is found as a plain View first, so the same reference can be cast into the typed
    // field and also kept in llBackView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a quick double tap reaches onViewClicked once. All five listeners call
    // that one method, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMDoubleView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_product_price, "field 'etProductPrice' and method 'onViewClicked'");
    target.etProductPrice = Utils.castView(view, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
    etProductPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llProductMoney = Utils.findRequiredViewAsType(source, R.id.ll_product_money, "field 'llProductMoney'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_product_money, "field 'etProductMoney' and method 'onViewClicked'");
    target.etProductMoney = Utils.castView(view, R.id.et_product_money, "field 'etProductMoney'", EditText.class);
    etProductMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    rtvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last three fields are bound without any listener.
    target.etProductStandardPrice = Utils.findRequiredViewAsType(source, R.id.et_product_standard_price, "field 'etProductStandardPrice'", EditText.class);
    target.llProductStandardPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_standard_price, "field 'llProductStandardPrice'", RoundLinearLayout.class);
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", RoundLinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmProductActivity target = this.target;
    // this.target is cleared before anything else, so any later call hits the check and throws;
    // unbinding happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so code run on the activity
    // after unbind sees null rather than detached views.
    target.tvLeft = null;
    target.llBack = null;
    target.lhTvTitle = null;
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvStock = null;
    target.tvStockNum = null;
    target.pmnvNum = null;
    target.tvMinPrice = null;
    target.tvUnit = null;
    target.etProductPrice = null;
    target.llProductMoney = null;
    target.etProductMoney = null;
    target.rtvLeft = null;
    target.rtvRight = null;
    target.etProductStandardPrice = null;
    target.llProductStandardPrice = null;
    target.llProductPrice = null;

    // Each anonymous listener holds target, so it is removed from its view before the stored
    // reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    etProductPriceView.setOnClickListener(null);
    etProductPriceView = null;
    etProductMoneyView.setOnClickListener(null);
    etProductMoneyView = null;
    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
  }
}
