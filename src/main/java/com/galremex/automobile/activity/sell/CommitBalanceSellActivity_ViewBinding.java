/*
 * Binds CommitBalanceSellActivity's views. The constructor finds fourteen required views under a
 * root, stores them in the activity's fields, and wires the confirm button and the back row to the
 * activity's onViewClicked. unbind clears those fields and the two listeners, and throws if it
 * runs a second time.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceSellActivity_ViewBinding implements Unbinder {
  private CommitBalanceSellActivity target;

  /**
   * Kept so unbind can remove the listeners; the back row has no activity field and is held only
   * here.
   */
  private View rtvConfirmView;
  private View llBackView;

  public CommitBalanceSellActivity_ViewBinding(CommitBalanceSellActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the first lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public CommitBalanceSellActivity_ViewBinding(final CommitBalanceSellActivity target, View source
  ) {
    this.target = target;

    // Reused for each clickable view, since it needs both a cast into a field and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch shows up at bind time rather than later.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);//标题

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    //服务商名字

    target.lvPackage = Utils.findRequiredViewAsType(source, R.id.lv_package, "field 'lvPackage'", FixedListView.class);
    //套餐列表
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    //套餐容器
    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_card, "field 'lvCard'", FixedListView.class);
    //次卡列表
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    //次卡容器
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    //产品列表
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    //产品容器
    target.llContentMoney = Utils.findRequiredViewAsType(source, R.id.ll_content_money, "field 'llContentMoney'", LinearLayout.class);
    //支付方式容器
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    //备注
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    //备注容器
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);

    target.llAutoIdentity = Utils.findRequiredViewAsType(source, R.id.ll_auto_identity, "field 'llAutoIdentity'", LinearLayout.class);
    // rtv_confirm is both a field and a click target, so it is found untyped, cast into
    // rtvConfirm, and then given a listener.
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // The debouncing listener filters rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can tell confirm from back by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is only a click target, with no field on the activity.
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
    CommitBalanceSellActivity target = this.target;
    // The first unbind clears target, so a repeat throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views of a layout that is going away.
    target.lhTvTitle = null;
    target.tvCompanyName = null;
    target.lvPackage = null;
    target.llPackage = null;
    target.lvCard = null;
    target.llCard = null;
    target.lvProduct = null;
    target.llProduct = null;
    target.llContentMoney = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvPayMoney = null;
    target.llAutoIdentity = null;
    target.rtvConfirm = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
