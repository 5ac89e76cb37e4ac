/*
 * Wires the first sell-detail screen's layout into its activity. Working through one root view,
 * the constructor fills 17 fields and puts forwarding click listeners on 10 views, every listener
 * calling onViewClicked with the view that was tapped. References to those 10 views stay here so
 * that unbind, called once after a successful bind, can remove the listeners and null the
 * activity's fields.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * Binds the 17 views of SellDetailFirstActivity that its fields name and sends clicks on ll_back,
 * et_telephone, tv_carModel, tv_carType, tv_ledger, tv_dispatching, tv_sell_product,
 * tv_sell_relation, tv_sell_store and tv_sell_type to onViewClicked. Every id is required: a
 * layout without one makes binding throw.
 */
public class SellDetailFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means unbind has already run, so a
   * second call is rejected.
   */
  private SellDetailFirstActivity target;

  /**
   * One reference per view that got a listener. ll_back has no field on the activity, so this list
   * is the only way unbind can reach it.
   */
  private View tvCarModelView;
  private View etTelephoneView;
  private View tvCarTypeView;
  private View tvDispatchingView;
  private View tvLedgerView;
  private View tvSellStoreView;
  private View tvSellTypeView;
  private View tvSellProductView;
  private View tvSellRelationView;
  private View llBackView;

  /**
   * The decor view is the search root, so this constructor only succeeds after the activity has
   * inflated its layout.
   */
  public SellDetailFirstActivity_ViewBinding(SellDetailFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only for failures. A missing or mistyped id throws at that step, leaving the
   * fields above it set and the fields below it null.
   */
  public SellDetailFirstActivity_ViewBinding(final SellDetailFirstActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // tv_carModel is both a field and a click source. Fetching it once as a View lets the same
    // object serve the cast, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_carModel, "field 'tvCarModel' and method 'onViewClicked'");
    target.tvCarModel = Utils.castView(view, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    tvCarModelView = view;
    // The click goes to onViewClicked with tv_carModel as the argument, so the activity branches
    // on the view's id. The debouncing base drops a second tap that arrives before the first has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_telephone is an EditText that also forwards clicks, so tapping it reaches onViewClicked.
    // et_userName and et_note are bound without listeners.
    view = Utils.findRequiredView(source, R.id.et_telephone, "field 'etTelephone' and method 'onViewClicked'");
    target.etTelephone = Utils.castView(view, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    etTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // tv_carType and tv_dispatching are cast to RoundTextView, so the layout must declare them
    // with that class or castView throws.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatching, "field 'tvDispatching' and method 'onViewClicked'");
    target.tvDispatching = Utils.castView(view, R.id.tv_dispatching, "field 'tvDispatching'", RoundTextView.class);
    tvDispatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ledger, "field 'tvLedger' and method 'onViewClicked'");
    target.tvLedger = Utils.castView(view, R.id.tv_ledger, "field 'tvLedger'", TextView.class);
    tvLedgerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_store, "field 'tvSellStore' and method 'onViewClicked'");
    target.tvSellStore = Utils.castView(view, R.id.tv_sell_store, "field 'tvSellStore'", TextView.class);
    tvSellStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_type, "field 'tvSellType' and method 'onViewClicked'");
    target.tvSellType = Utils.castView(view, R.id.tv_sell_type, "field 'tvSellType'", TextView.class);
    tvSellTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_product, "field 'tvSellProduct' and method 'onViewClicked'");
    target.tvSellProduct = Utils.castView(view, R.id.tv_sell_product, "field 'tvSellProduct'", TextView.class);
    tvSellProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_relation, "field 'tvSellRelation' and method 'onViewClicked'");
    target.tvSellRelation = Utils.castView(view, R.id.tv_sell_relation, "field 'tvSellRelation'", TextView.class);
    tvSellRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // ll_back is bound for its click only; its message names no field because none is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target into a local, then nulls the field before clearing anything else, so only the
   * first call proceeds.
   */
  @Override
  public void unbind() {
    SellDetailFirstActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets all 17 fields so the activity keeps no references to its views after unbinding.
    target.lhTvTitle = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.etUserName = null;
    target.tvCarModel = null;
    target.etTelephone = null;
    target.tvPlateNumber = null;
    target.tvCarType = null;
    target.tvTime = null;
    target.tvDispatching = null;
    target.tvMoney = null;
    target.tvLedger = null;
    target.tvSellStore = null;
    target.tvSellType = null;
    target.tvSellProduct = null;
    target.tvSellRelation = null;
    target.etNote = null;

    // Detaching each listener drops the captured activity reference held by the anonymous
    // listener, and then the stored view itself is released.
    tvCarModelView.setOnClickListener(null);
    tvCarModelView = null;
    etTelephoneView.setOnClickListener(null);
    etTelephoneView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvDispatchingView.setOnClickListener(null);
    tvDispatchingView = null;
    tvLedgerView.setOnClickListener(null);
    tvLedgerView = null;
    tvSellStoreView.setOnClickListener(null);
    tvSellStoreView = null;
    tvSellTypeView.setOnClickListener(null);
    tvSellTypeView = null;
    tvSellProductView.setOnClickListener(null);
    tvSellProductView = null;
    tvSellRelationView.setOnClickListener(null);
    tvSellRelationView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
