/*
 * Connects MyCustomerFragment to its views: the constructor finds tab and vp by id in the inflated
 * view and assigns them, failing if either is missing or of the wrong type, and unbind clears them
 * again.
 */
package com.galremex.automobile.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MyCustomerFragment_ViewBinding implements Unbinder {
  private MyCustomerFragment target;

  public MyCustomerFragment_ViewBinding(MyCustomerFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCustomerFragment target = this.target;
    // A second unbind call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
