/*
 * Connects an activity's layout to its view fields and to its click handler. The constructor finds
 * each id under a root view, casts it and stores it on the activity. For each clickable id it also
 * installs a listener that forwards the click to onViewClicked. unbind later undoes both steps.
 * The activity owns the fields; this object keeps its own references to the clickable views only
 * so it can remove their listeners. Binding must happen after the layout is set, and unbind can
 * run only once.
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
 * Binds the 21 views of SellDetailActivity that its fields name and sends clicks on ll_back,
 * ll_right, rl_sell_good, tv_sell_good, tv_auto_identity, tv_commit_type, tv_button and
 * tv_sell_relation to onViewClicked. Every id is required: a layout without one makes binding
 * throw.
 */
public class SellDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private SellDetailActivity target;

  /**
   * These eight clickable views are held only for unbind, so their listeners can be removed. That
   * includes ll_back and rl_sell_good, which have no field on the activity.
   */
  private View llRightView;
  private View tvAutoIdentityView;
  private View tvSellGoodView;
  private View tvCommitTypeView;
  private View tvSellRelationView;
  private View tvButtonView;
  private View llBackView;
  private View rlSellGoodView;

  /**
   * Searches the window's decor view, so this must run after the activity has set its content
   * view. Before that, the first lookup (lh_tv_title) finds nothing and throws.
   */
  public SellDetailActivity_ViewBinding(SellDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run from top to bottom, and each one throws on a missing id or a wrong type. A failure
   * midway leaves the fields above it already set and the ones below it null, and no binding
   * object is returned.
   */
  public SellDetailActivity_ViewBinding(final SellDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Clickable views are fetched untyped first so the same View can be cast into the field and
    // also given a listener. The description names both uses, so an error message points at the
    // right one.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The listener captures the final target and passes the clicked view itself, so onViewClicked
    // must tell ll_right, tv_button and the rest apart by the view's id. DebouncingOnClickListener
    // drops a second click that lands before the first has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCarKindName = Utils.findRequiredViewAsType(source, R.id.tv_carKindName, "field 'tvCarKindName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto_identity, "field 'tvAutoIdentity' and method 'onViewClicked'");
    target.tvAutoIdentity = Utils.castView(view, R.id.tv_auto_identity, "field 'tvAutoIdentity'", TextView.class);
    tvAutoIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_inTime, "field 'tvInTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_good, "field 'tvSellGood' and method 'onViewClicked'");
    target.tvSellGood = Utils.castView(view, R.id.tv_sell_good, "field 'tvSellGood'", TextView.class);
    tvSellGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellStore = Utils.findRequiredViewAsType(source, R.id.tv_sell_store, "field 'tvSellStore'", TextView.class);
    target.tvSellType = Utils.findRequiredViewAsType(source, R.id.tv_sell_type, "field 'tvSellType'", TextView.class);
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
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    // The layout must declare tv_button as a RoundTextView; a plain TextView there makes castView
    // throw.
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", RoundTextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back gets a listener but no field, so it shows up in unbind's listener cleanup but not in
    // the field reset.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell_good, "method 'onViewClicked'");
    rlSellGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is cleared before any work is done, so a second call finds null and throws instead
   * of touching the views again.
   */
  @Override
  public void unbind() {
    SellDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to its views after unbinding.
    target.lhTvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvUserName = null;
    target.tvCarKindName = null;
    target.tvAutoIdentity = null;
    target.tvDepartment = null;
    target.llAutoBaseInfo = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvInTime = null;
    target.tvMoney = null;
    target.tvSellGood = null;
    target.tvSellStore = null;
    target.tvSellType = null;
    target.tvCommitType = null;
    target.tvSellRelation = null;
    target.llRemark = null;
    target.etNote = null;
    target.llBtn = null;
    target.tvButton = null;

    // Each listener holds the activity through its captured target. Removing the listeners breaks
    // the chain from view to listener to activity, which would otherwise keep the activity
    // reachable for as long as the views are.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvAutoIdentityView.setOnClickListener(null);
    tvAutoIdentityView = null;
    tvSellGoodView.setOnClickListener(null);
    tvSellGoodView = null;
    tvCommitTypeView.setOnClickListener(null);
    tvCommitTypeView = null;
    tvSellRelationView.setOnClickListener(null);
    tvSellRelationView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSellGoodView.setOnClickListener(null);
    rlSellGoodView = null;
  }
}
