/*
 * Attaches the bill-detail activity to its layout. The constructor walks a fixed list of ids under
 * a root view, and each id is either cast into an activity field, given a forwarding click
 * listener, or both. Every listener calls the same onViewClicked with the clicked view, so the
 * activity dispatches on the view's id. The listener-bearing views are kept here until unbind
 * removes their listeners and clears the activity's fields. unbind needs a completed constructor
 * and can be called once.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

/**
 * Binds the 21 views of SellDetailBillActivity that its fields name and sends clicks on ll_back,
 * tv_button, ll_right, tv_carType, tv_commit_type, tv_sell_relation, tv_sell_store, tv_sell_type,
 * tv_sell_good, et_telephone_first and tv_auto_identity to onViewClicked. Every id is required: a
 * layout without one makes binding throw.
 */
public class SellDetailBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first and uses that null to reject a
   * repeat call.
   */
  private SellDetailBillActivity target;

  /**
   * The eleven views that received a listener. ll_back is among them although the activity has no
   * field for it; these references exist so unbind can detach every listener.
   */
  private View llRightView;
  private View tvButtonView;
  private View tvCommitTypeView;
  private View tvSellRelationView;
  private View tvSellStoreView;
  private View tvSellTypeView;
  private View tvSellGoodView;
  private View etTelephoneFirstView;
  private View tvCarTypeView;
  private View tvAutoIdentityView;
  private View llBackView;

  /**
   * Uses the decor view as the search root, so it only works once the content view is in place.
   * Otherwise the first lookup, ll_right, throws.
   */
  public SellDetailBillActivity_ViewBinding(SellDetailBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException on a missing id or a mismatched class. A failure
   * partway through leaves the earlier fields assigned and the later ones null.
   */
  public SellDetailBillActivity_ViewBinding(final SellDetailBillActivity target, View source) {
    this.target = target;

    View view;
    // A clickable id is found once as a plain View. That single object is then cast for the field,
    // stored for unbind and given the listener, so all three refer to the same widget.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // Forwards the clicked view, for example ll_right itself, to onViewClicked. The debouncing
    // base class swallows a click that arrives while an earlier one is still being handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    // tv_button must be a RoundTextView in the layout; any other class makes castView throw here.
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", RoundTextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_type, "field 'tvCommitType' and method 'onViewClicked'");
    target.tvCommitType = Utils.castView(view, R.id.tv_commit_type, "field 'tvCommitType'", TextView.class);
    tvCommitTypeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sell_good, "field 'tvSellGood' and method 'onViewClicked'");
    target.tvSellGood = Utils.castView(view, R.id.tv_sell_good, "field 'tvSellGood'", TextView.class);
    tvSellGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    // et_telephone_first is an EditText that also has a click listener, so taps on it reach
    // onViewClicked. et_telephone below is bound as a field only.
    view = Utils.findRequiredView(source, R.id.et_telephone_first, "field 'etTelephoneFirst' and method 'onViewClicked'");
    target.etTelephoneFirst = Utils.castView(view, R.id.et_telephone_first, "field 'etTelephoneFirst'", EditText.class);
    etTelephoneFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_carType, "field 'tvCarType' and method 'onViewClicked'");
    // tv_carType is cast to RoundTextView, unlike most text views in this layout, so the layout
    // must use that class for this id.
    target.tvCarType = Utils.castView(view, R.id.tv_carType, "field 'tvCarType'", RoundTextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is only looked up for its listener, so its failure message names just the method.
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
   * Clears the target before any work, so a second call throws IllegalStateException rather than
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    SellDetailBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 fields are reset so the activity drops its references to the layout's views.
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvRight = null;
    target.tvButton = null;
    target.tvInTime = null;
    target.tvCommitType = null;
    target.tvSellRelation = null;
    target.tvSellStore = null;
    target.tvSellType = null;
    target.tvSellGood = null;
    target.etNote = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvMoney = null;
    target.etUserName = null;
    target.etTelephoneFirst = null;
    target.llAutoBaseInfo = null;
    target.tvCarType = null;
    target.etTelephone = null;
    target.tvName = null;
    target.tvAutoIdentity = null;

    // Removing each listener releases the anonymous class that captured the activity. The local
    // copies are then nulled so this object holds no views either.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    tvCommitTypeView.setOnClickListener(null);
    tvCommitTypeView = null;
    tvSellRelationView.setOnClickListener(null);
    tvSellRelationView = null;
    tvSellStoreView.setOnClickListener(null);
    tvSellStoreView = null;
    tvSellTypeView.setOnClickListener(null);
    tvSellTypeView = null;
    tvSellGoodView.setOnClickListener(null);
    tvSellGoodView = null;
    etTelephoneFirstView.setOnClickListener(null);
    etTelephoneFirstView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
