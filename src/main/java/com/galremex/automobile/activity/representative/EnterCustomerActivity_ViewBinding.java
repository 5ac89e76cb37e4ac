/*
 * Connects EnterCustomerActivity's title and content-frame fields to their views and sends
 * debounced clicks on ll_back to onViewClicked. unbind reverses all of it exactly once, after
 * which the activity's bound fields are null.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class EnterCustomerActivity_ViewBinding implements Unbinder {
  private EnterCustomerActivity target;

  private View llBackView;

  public EnterCustomerActivity_ViewBinding(EnterCustomerActivity target) {
    // Searches from the window's decor view, so the views are only found once the activity has set
    // its content view. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EnterCustomerActivity_ViewBinding(final EnterCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnterCustomerActivity target = this.target;
    // target was set to null by the first unbind, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.fragmentContent = null;

    // Detaching the listener drops the anonymous listener that holds the activity, so the back
    // view no longer keeps it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
