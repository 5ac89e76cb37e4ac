/*
 * Connects ViewCustomerActivity's view fields and click handling to its layout in the form
 * ButterKnife produces, and later undoes it. The constructor looks up each required id under a
 * root view, casts it to the field's type and stores it on the activity. Three views also get a
 * click listener that forwards to the activity's onViewClicked. unbind reverses all of this once:
 * it drops the activity reference, nulls the fields and removes the listeners.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ViewCustomerActivity_ViewBinding implements Unbinder {
  private ViewCustomerActivity target;

  private View llBackView;
  private View tvAddCustomerView;
  private View tvRightView;

  public ViewCustomerActivity_ViewBinding(ViewCustomerActivity target) {
    // With only the activity given, the window's decor view is the search root, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ViewCustomerActivity_ViewBinding(final ViewCustomerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the member in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept here as well as in the activity field so unbind can still remove the listener after the
    // activity's fields are nulled.
    llBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.llNoFind = Utils.findRequiredViewAsType(source, R.id.ll_no_find, "field 'llNoFind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_customer, "field 'tvAddCustomer' and method 'onViewClicked'");
    target.tvAddCustomer = Utils.castView(view, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
    tvAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_right has no field on the activity; only its click is wired, so tvRightView is the only
    // reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ViewCustomerActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.llBack = null;
    target.lhTvTitle = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvResult = null;
    target.listView = null;
    target.llNoFind = null;
    target.tvAddCustomer = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddCustomerView.setOnClickListener(null);
    tvAddCustomerView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
