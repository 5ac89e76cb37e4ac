/*
 * Binds OriginalConditionActivity's four view fields, sends back-row clicks to onViewClicked and
 * undoes both in unbind. The back row has no field of its own, so its view is kept only to remove
 * the listener later. unbind throws if it is called a second time.
 */
package com.galremex.automobile.activity.representative;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class OriginalConditionActivity_ViewBinding implements Unbinder {
  private OriginalConditionActivity target;

  private View llBackView;

  public OriginalConditionActivity_ViewBinding(OriginalConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OriginalConditionActivity_ViewBinding(final OriginalConditionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or has a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvCustomerNote = Utils.findRequiredViewAsType(source, R.id.tv_customer_note, "field 'tvCustomerNote'", TextView.class);
    // Looked up only for its click, and the handler it calls takes no view argument.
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
    OriginalConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.lhTvTitle = null;
    target.tvNote = null;
    target.tvCustomerNote = null;

    // Detaching the listener stops the back view from holding the activity after unbinding.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
