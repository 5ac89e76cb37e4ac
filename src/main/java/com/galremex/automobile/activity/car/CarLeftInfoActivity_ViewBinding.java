/*
 * Connects CarLeftInfoActivity to its layout. Each bound field is looked up by id in a source view
 * and cast to its declared type. The two buttons and the back area get debounced click listeners,
 * and each of them calls onViewClicked. unbind reverses this by nulling the target's fields and
 * removing the listeners, and it may run only once.
 */
package com.galremex.automobile.activity.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class CarLeftInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CarLeftInfoActivity target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View rtvLeftView;
  private View rtvRightView;
  private View llBackView;

  public CarLeftInfoActivity_ViewBinding(CarLeftInfoActivity target) {
    // Binding to an activity searches its whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarLeftInfoActivity_ViewBinding(final CarLeftInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that names the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    rtvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The back area has no field; it is looked up only so it can receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarLeftInfoActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvHint = null;
    target.listView = null;
    target.tvNoData = null;
    target.rtvLeft = null;
    target.rtvRight = null;
    target.llBottom = null;

    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
