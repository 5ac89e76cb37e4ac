/*
 * Wires a QuoteMaintainProposalActivity to its views: the constructor looks up each required view
 * under a source view, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's one onViewClicked handler. unbind undoes this by clearing the
 * activity's fields and detaching those listeners. It can run only once per binding, since a
 * second call throws. The four View fields keep the clickable views so unbind can reach them
 * again.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class QuoteMaintainProposalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private QuoteMaintainProposalActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners; of the four, only tv_select is
   * also stored in an activity field.
   */
  private View view7f09058f;

  private View view7f0901cf;

  private View view7f090380;

  private View view7f0904c2;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public QuoteMaintainProposalActivity_ViewBinding(QuoteMaintainProposalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteMaintainProposalActivity_ViewBinding(final QuoteMaintainProposalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    // tv_select is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the same reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", RoundTextView.class);
    view7f09058f = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the pending one is
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFillAmoutRef = Utils.findRequiredViewAsType(source, R.id.tv_fillAmoutRef, "field 'tvFillAmoutRef'", TextView.class);
    target.tvFillAmoutReal = Utils.findRequiredViewAsType(source, R.id.tv_fillAmoutReal, "field 'tvFillAmoutReal'", TextView.class);
    target.flvProposal = Utils.findRequiredViewAsType(source, R.id.flv_proposal, "field 'flvProposal'", FixedListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
    target.tvNoOil = Utils.findRequiredViewAsType(source, R.id.tv_no_oil, "field 'tvNoOil'", TextView.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.flvOil = Utils.findRequiredViewAsType(source, R.id.flv_oil, "field 'flvOil'", FixedListView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rtvNumber = Utils.findRequiredViewAsType(source, R.id.rtv_number, "field 'rtvNumber'", RoundTextView.class);
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    // Back, shopping and inquiry views are only click targets: they are kept here for unbind but
    // never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_shopping, "method 'onViewClicked'");
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry, "method 'onViewClicked'");
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuoteMaintainProposalActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call hits this check even if a
    // later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMileage = null;
    target.tvSelect = null;
    target.tvSpec = null;
    target.tvGrade = null;
    target.tvType = null;
    target.tvFillAmoutRef = null;
    target.tvFillAmoutReal = null;
    target.flvProposal = null;
    target.tvNoData = null;
    target.llOil = null;
    target.tvNoOil = null;
    target.lhTvTitle = null;
    target.flvOil = null;
    target.tvQuantity = null;
    target.rtvNumber = null;
    target.rlBtn = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views
    // stop holding the activity.
    view7f09058f.setOnClickListener(null);
    view7f09058f = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
  }
}
