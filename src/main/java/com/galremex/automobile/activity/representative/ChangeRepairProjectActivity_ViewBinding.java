/*
 * Binds a ChangeRepairProjectActivity to its layout. The constructor looks up each required view
 * by id under a root view and stores it in the activity's fields. Clicks on the back row and on
 * the two round buttons all go to the activity's single onViewClicked method. unbind reverses this
 * by clearing the fields and detaching the listeners, and it can run only once per binder.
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

public class ChangeRepairProjectActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; nulling it also marks this binder as
   * spent.
   */
  private ChangeRepairProjectActivity target;

  /**
   * The clickable views are held here as well, so unbind can still detach their listeners after
   * the target's fields have been nulled.
   */
  private View llBackView;
  private View rtvCancelRepairView;
  private View rtvChangeRepairView;

  public ChangeRepairProjectActivity_ViewBinding(ChangeRepairProjectActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRepairProjectActivity_ViewBinding(final ChangeRepairProjectActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, and onViewClicked tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listViewServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_customer, "field 'listViewServiceListCustomer'", FixedListView.class);
    target.llServiceListCustomer = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_customer, "field 'llServiceListCustomer'", LinearLayout.class);
    target.listViewServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_appoint, "field 'listViewServiceListAppoint'", FixedListView.class);
    target.llServiceListAppoint = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_appoint, "field 'llServiceListAppoint'", LinearLayout.class);
    target.listViewServiceListOther = Utils.findRequiredViewAsType(source, R.id.listView_serviceList_other, "field 'listViewServiceListOther'", FixedListView.class);
    target.llServiceListOther = Utils.findRequiredViewAsType(source, R.id.ll_serviceList_other, "field 'llServiceListOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_cancel_repair, "field 'rtvCancelRepair' and method 'onViewClicked'");
    target.rtvCancelRepair = Utils.castView(view, R.id.rtv_cancel_repair, "field 'rtvCancelRepair'", RoundTextView.class);
    rtvCancelRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_change_repair, "field 'rtvChangeRepair' and method 'onViewClicked'");
    target.rtvChangeRepair = Utils.castView(view, R.id.rtv_change_repair, "field 'rtvChangeRepair'", RoundTextView.class);
    rtvChangeRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRepairProjectActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.lhTvTitle = null;
    target.listViewServiceListCustomer = null;
    target.llServiceListCustomer = null;
    target.listViewServiceListAppoint = null;
    target.llServiceListAppoint = null;
    target.listViewServiceListOther = null;
    target.llServiceListOther = null;
    target.rtvCancelRepair = null;
    target.rtvChangeRepair = null;

    // The listeners are removed through the saved references, because the target's own fields are
    // already null at this point.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvCancelRepairView.setOnClickListener(null);
    rtvCancelRepairView = null;
    rtvChangeRepairView.setOnClickListener(null);
    rtvChangeRepairView = null;
  }
}
