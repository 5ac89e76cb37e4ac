/*
 * Binds a RepairProgressActivity's view fields to views found by id under a root view, and sends
 * clicks on five of them to the activity's single onViewClicked(View) handler. The constructor
 * fills every field and keeps its own reference to each clickable view, because unbind needs those
 * references to detach the listeners after it has nulled the activity's fields. Butter Knife's
 * Utils lookups throw when an id is missing or the view has the wrong type, so binding either
 * completes or fails right away. unbind may run only once per binding.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class RepairProgressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private RepairProgressActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can remove their listeners even after
   * the activity's fields are nulled.
   */
  private View viewLlBack;
  private View viewTvRight;
  private View viewTvDispatch;
  private View viewRtvRepairAdd;
  private View viewTvDispatchQuote;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public RepairProgressActivity_ViewBinding(RepairProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source; the order of the lookups does not matter to the result.
   */
  public RepairProgressActivity_ViewBinding(RepairProgressActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "field 'tvDispatch' and method 'onViewClicked'");
    target.tvDispatch = Utils.castView(view, R.id.tv_dispatch, "field 'tvDispatch'", RoundTextView.class);
    viewTvDispatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service list sections come as container/list pairs (customer, appoint, other); the
    // activity gets each container and its ListView separately.
    target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
    target.llPlateNo = Utils.findRequiredViewAsType(source, R.id.ll_plate_no, "field 'llPlateNo'", LinearLayout.class);
    target.llServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_customer, "field 'llServiceListCustomer'", LinearLayout.class);
    target.llServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_appoint, "field 'llServiceListAppoint'", LinearLayout.class);
    target.llServiceListOther = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_other, "field 'llServiceListOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_repair_add, "field 'rtvRepairAdd' and method 'onViewClicked'");
    target.rtvRepairAdd = Utils.castView(view, R.id.rtv_repair_add, "field 'rtvRepairAdd'", RoundTextView.class);
    viewRtvRepairAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listViewServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_customer, "field 'listViewServiceListCustomer'", ListView.class);
    target.listViewServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_appoint, "field 'listViewServiceListAppoint'", ListView.class);
    target.listViewServiceListOther = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_other, "field 'listViewServiceListOther'", ListView.class);
    // FixedListView is its own project class, so the cast is checked against that type and not
    // against plain ListView.
    target.lvQuote = Utils.findRequiredViewAsType(source, R.id.lv_quote, "field 'lvQuote'", FixedListView.class);
    target.llQuote = Utils.findRequiredViewAsType(source, R.id.ll_quote, "field 'llQuote'", LinearLayout.class);
    // The last of the five clickable views; all five share the one handler, which tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_dispatch_quote, "field 'tvDispatchQuote' and method 'onViewClicked'");
    target.tvDispatchQuote = Utils.castView(view, R.id.tv_dispatch_quote, "field 'tvDispatchQuote'", RoundTextView.class);
    viewTvDispatchQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field, so the field clears below still
    // have an activity to write to.
    RepairProgressActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.tvDispatch = null;
    target.tvPlateNo = null;
    target.llPlateNo = null;
    target.llServiceListCustomer = null;
    target.llServiceListAppoint = null;
    target.llServiceListOther = null;
    target.rtvRepairAdd = null;
    target.listViewServiceListCustomer = null;
    target.listViewServiceListAppoint = null;
    target.listViewServiceListOther = null;
    target.lvQuote = null;
    target.llQuote = null;
    target.tvDispatchQuote = null;

    // Removing the listeners drops the anonymous classes that still hold the activity, so a view
    // that outlives the activity does not keep it alive.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvDispatch.setOnClickListener(null);
    viewTvDispatch = null;
    viewRtvRepairAdd.setOnClickListener(null);
    viewRtvRepairAdd = null;
    viewTvDispatchQuote.setOnClickListener(null);
    viewTvDispatchQuote = null;
  }
}
