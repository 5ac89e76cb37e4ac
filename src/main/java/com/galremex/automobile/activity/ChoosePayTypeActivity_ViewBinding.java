/*
 * Connects ChoosePayTypeActivity's annotated fields to the views in its layout and routes clicks
 * on rtv_confirm and ll_back to onViewClicked, which tells them apart by id. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set. Each
 * findRequired call throws when the id is missing or the view has another class.
 */
package com.galremex.automobile.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class ChoosePayTypeActivity_ViewBinding implements Unbinder {
  private ChoosePayTypeActivity target;

  /**
   * Kept so unbind can remove the listeners set here.
   */
  private View rtvConfirmView;
  private View llBackView;

  public ChoosePayTypeActivity_ViewBinding(ChoosePayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayTypeActivity_ViewBinding(final ChoosePayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    // DebouncingOnClickListener drops repeat clicks that come too close together, so a quick
    // double tap is not delivered as two confirms.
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
  }

  @Override
  public void unbind() {
    ChoosePayTypeActivity target = this.target;
    // A second unbind throws. After the first, the activity holds no views and the buttons hold no
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvMoney = null;
    target.listView = null;
    target.tvNoData = null;
    target.rtvConfirm = null;

    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
