/*
 * Connects BackOrderActivity's layout to its fields. The constructor finds each required view
 * under a root and fills the reason, warehouse and warehouse-row fields. It also routes clicks on
 * the reason, warehouse, cancel and confirm views to onViewClicked. unbind reverses this by
 * clearing fields and listeners, and may run only once.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class BackOrderActivity_ViewBinding implements Unbinder {
  private BackOrderActivity target;

  /**
   * Kept so unbind can detach the listeners; cancel and confirm have no field on the activity and
   * are held only here.
   */
  private View tvReasonView;
  private View tvWarehouseView;
  private View tvNoView;
  private View tvYesView;

  public BackOrderActivity_ViewBinding(BackOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BackOrderActivity_ViewBinding(final BackOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", RoundTextView.class);
    tvReasonView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onViewClicked'");
    target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", RoundTextView.class);
    tvWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onViewClicked'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackOrderActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReason = null;
    target.tvWarehouse = null;
    target.llWarehouse = null;

    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvWarehouseView.setOnClickListener(null);
    tvWarehouseView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
