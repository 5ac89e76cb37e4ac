/*
 * Looks up SellConfirmProductActivity's views under a root view and assigns each to its field, and
 * attaches a debouncing listener that calls onViewClicked to the five tapped views. The tapped
 * views are held again in this class's own fields because unbind nulls the activity's fields
 * before it removes the listeners. The calls must come in order: construct once, then unbind once;
 * a second unbind throws.
 */
package com.galremex.automobile.activity.sell;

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

/**
 * Binds the 18 views of SellConfirmProductActivity that its fields name and sends clicks on
 * ll_back, rtv_left, rtv_right, et_product_price and et_product_money to onViewClicked. Every id
 * is required: a layout without one makes binding throw.
 */
public class SellConfirmProductActivity_ViewBinding implements Unbinder {
  private SellConfirmProductActivity target;

  /**
   * One reference for each tapped view; each is set during construction and cleared together with
   * its listener in unbind.
   */
  private View llBackView;
  private View rtvLeftView;
  private View rtvRightView;
  private View etProductPriceView;
  private View etProductMoneyView;

  public SellConfirmProductActivity_ViewBinding(SellConfirmProductActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SellConfirmProductActivity_ViewBinding(final SellConfirmProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Here ll_back is both a field, cast to LinearLayout, and a click target; castView throws
    // IllegalStateException for any other view class.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    rtvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // tv_stock must be a RoundTextView in the layout, not just a TextView, or the lookup throws.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", RoundTextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'tvStockNum'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // pmnv_num must be a PMDoubleView for the same reason.
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMDoubleView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etProductStandardPrice = Utils.findRequiredViewAsType(source, R.id.et_product_standard_price, "field 'etProductStandardPrice'", EditText.class);
    target.llProductStandardPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_standard_price, "field 'llProductStandardPrice'", RoundLinearLayout.class);
    // The price and amount fields are EditTexts that also get click listeners, so a tap on either
    // calls onViewClicked with that EditText as its argument.
    view = Utils.findRequiredView(source, R.id.et_product_price, "field 'etProductPrice' and method 'onViewClicked'");
    target.etProductPrice = Utils.castView(view, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
    etProductPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProductPrice = Utils.findRequiredViewAsType(source, R.id.ll_product_price, "field 'llProductPrice'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_product_money, "field 'etProductMoney' and method 'onViewClicked'");
    target.etProductMoney = Utils.castView(view, R.id.et_product_money, "field 'etProductMoney'", EditText.class);
    etProductMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProductMoney = Utils.findRequiredViewAsType(source, R.id.ll_product_money, "field 'llProductMoney'", RoundLinearLayout.class);
    // tv_min_price is the last required lookup; reaching it means all 18 fields are set.
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SellConfirmProductActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, which is why the tapped views are held
    // in this class instead of being read back from the activity.
    target.llBack = null;
    target.lhTvTitle = null;
    target.rtvLeft = null;
    target.rtvRight = null;
    target.tvProductCode = null;
    target.tvProductName = null;
    target.tvStock = null;
    target.tvStockNum = null;
    target.tvUnit = null;
    target.pmnvNum = null;
    target.tvLeft = null;
    target.etProductStandardPrice = null;
    target.llProductStandardPrice = null;
    target.etProductPrice = null;
    target.llProductPrice = null;
    target.etProductMoney = null;
    target.llProductMoney = null;
    target.tvMinPrice = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
    etProductPriceView.setOnClickListener(null);
    etProductPriceView = null;
    etProductMoneyView.setOnClickListener(null);
    etProductMoneyView = null;
  }
}
