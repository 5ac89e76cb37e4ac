/*
 * Connects AddressDetailActivity's annotated fields to views found in a root view, and routes
 * clicks on the phone text and the back row to onViewClicked. Each lookup is required, so the
 * constructor throws if an id is missing from the layout; it must therefore run after the layout
 * is set. unbind reverses everything and may run only once.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the phone text view.
   */
  private View view2131297720;

  /**
   * Kept only so unbind can remove the click listener from the back row.
   */
  private View view2131296719;

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    // Searches the activity's whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.rtvNameOne = Utils.findRequiredViewAsType(source, R.id.rtv_name_one, "field 'rtvNameOne'", RoundTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rtvPosition = Utils.findRequiredViewAsType(source, R.id.rtv_position, "field 'rtvPosition'", RoundTextView.class);
    // The phone view is both a bound field and a click target, so it is looked up once, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onViewClicked'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view2131297720 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later call hits the guard above.
    this.target = null;

    target.lhTvTitle = null;
    target.rtvNameOne = null;
    target.tvName = null;
    target.rtvPosition = null;
    target.tvTel = null;
    target.tvGroupName = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
