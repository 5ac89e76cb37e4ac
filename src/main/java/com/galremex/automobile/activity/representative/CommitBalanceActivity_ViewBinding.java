/*
 * Connects CommitBalanceActivity's view fields to its layout. The constructor looks up nine views
 * by ID under the root and assigns them to activity fields, failing if a required ID is missing or
 * has the wrong type. It wires debounced click listeners on the confirm button and the back row,
 * and both call the activity's single onViewClicked, which must tell them apart by view ID. unbind
 * nulls the fields and listeners and throws if called twice.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceActivity_ViewBinding implements Unbinder {
  private CommitBalanceActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners.
   */
  private View rtvConfirmView;

  private View llBackView;

  public CommitBalanceActivity_ViewBinding(CommitBalanceActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CommitBalanceActivity_ViewBinding(final CommitBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.lvService = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'lvService'", FixedListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.llContentMoney = Utils.findRequiredViewAsType(source, R.id.ll_content_money, "field 'llContentMoney'", LinearLayout.class);
    // The confirm button is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAutoIdentity = Utils.findRequiredViewAsType(source, R.id.ll_auto_identity, "field 'llAutoIdentity'", LinearLayout.class);
    // The back row is wired for clicks only: it has no field on the activity, and only this
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommitBalanceActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an already-released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvCompanyName = null;
    target.lvService = null;
    target.lvProduct = null;
    target.llProduct = null;
    target.tvPayMoney = null;
    target.llContentMoney = null;
    target.rtvConfirm = null;
    target.llAutoIdentity = null;

    // Both listeners are removed so neither button can reach the activity after unbinding.
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
