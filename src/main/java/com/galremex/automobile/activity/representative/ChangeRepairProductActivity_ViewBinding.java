/*
 * Connects the views of the screen's layout to ChangeRepairProductActivity's fields and routes
 * clicks on four views to its onViewClicked(View), using Butter Knife's Utils for lookup and
 * casting. The constructor does all the lookups and listener setup, and unbind() undoes them. The
 * four View fields exist only so unbind() can detach the same listeners it attached. unbind() may
 * be called once per binding, and only after the constructor has finished.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMDoubleView;

public class ChangeRepairProductActivity_ViewBinding implements Unbinder {
  private ChangeRepairProductActivity target;

  /**
   * Each of these four fields holds a view that gets a click listener, so unbind() can remove it
   * later.
   */
  private View view7f0800da;

  private View view7f080133;

  private View view7f0801aa;

  private View view7f0800ee;

  public ChangeRepairProductActivity_ViewBinding(ChangeRepairProductActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set; a required id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRepairProductActivity_ViewBinding(final ChangeRepairProductActivity target,
      View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", FixedListView.class);
    // tv_complete is both an injected field and a click target, so it is fetched once as a plain
    // View, cast separately for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view7f0801aa = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvChange = Utils.findRequiredViewAsType(source, R.id.lv_change, "field 'lvChange'", FixedListView.class);
    target.tvWorkhourMoney = Utils.findRequiredViewAsType(source, R.id.tv_workhour_money, "field 'tvWorkhourMoney'", TextView.class);
    target.tvWorkhourNum = Utils.findRequiredViewAsType(source, R.id.tv_workhour_num, "field 'tvWorkhourNum'", TextView.class);
    target.pmnvWorkhour = Utils.findRequiredViewAsType(source, R.id.pmnv_workhour, "field 'pmnvWorkhour'", PMDoubleView.class);
    target.tvWorkhourMoneyChange = Utils.findRequiredViewAsType(source, R.id.tv_workhour_money_change, "field 'tvWorkhourMoneyChange'", TextView.class);
    target.pmnvWorkhourChange = Utils.findRequiredViewAsType(source, R.id.pmnv_workhour_change, "field 'pmnvWorkhourChange'", PMDoubleView.class);
    target.llWorkhourChange = Utils.findRequiredViewAsType(source, R.id.ll_workhour_change, "field 'llWorkhourChange'", LinearLayout.class);
    // ll_back, tv_ask and ll_choose are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onViewClicked'");
    view7f080133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose, "method 'onViewClicked'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRepairProductActivity target = this.target;
    // A second call finds target already null and throws, because the reference is cleared before
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be released after the binding is
    // cleared.
    target.lhTvTitle = null;
    target.llHeader = null;
    target.lvRecommend = null;
    target.tvComplete = null;
    target.lvChange = null;
    target.tvWorkhourMoney = null;
    target.tvWorkhourNum = null;
    target.pmnvWorkhour = null;
    target.tvWorkhourMoneyChange = null;
    target.pmnvWorkhourChange = null;
    target.llWorkhourChange = null;

    // Listeners are removed before the references are nulled, because each anonymous listener
    // holds the activity as target.
    view7f0801aa.setOnClickListener(null);
    view7f0801aa = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
