/*
 * Binds ReplaceProductActivity's title and list fields, and attaches a debounced click listener on
 * the back container that calls the activity's onViewClicked() with no argument. The back
 * container has no field on the activity, so only this binding keeps a reference to it. unbind
 * nulls the two fields, detaches the listener and throws if it is called twice.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ReplaceProductActivity_ViewBinding implements Unbinder {
  private ReplaceProductActivity target;

  private View viewLlBack;

  public ReplaceProductActivity_ViewBinding(ReplaceProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceProductActivity_ViewBinding(ReplaceProductActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw right away if an id is missing or its view has another type.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The description names only the method, since this view is looked up just to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReplaceProductActivity target = this.target;
    // Nulling target below means a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.listView = null;

    // Detaching the listener drops the anonymous class's link to the activity.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
