/*
 * Finds the two buttons of CarLeftNoDataActivity by id, stores them in its fields and routes their
 * debounced clicks to onViewClicked; unbind clears the fields and listeners and throws if it runs
 * a second time.
 */
package com.galremex.automobile.activity.car;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CarLeftNoDataActivity_ViewBinding implements Unbinder {
  private CarLeftNoDataActivity target;

  private View tvLeftView;
  private View tvRightView;

  public CarLeftNoDataActivity_ViewBinding(CarLeftNoDataActivity target) {
    // Searches the activity's whole window, so it works only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public CarLeftNoDataActivity_ViewBinding(final CarLeftNoDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field and method if the id is missing, so a button is
    // never left without its click handler.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarLeftNoDataActivity target = this.target;
    // After the first call target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;

    // The listeners are removed so these views stop calling into the released activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
