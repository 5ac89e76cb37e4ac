/*
 * Connects WorkCalendarActivity's annotated fields and its back-row click handler to the views of
 * its layout, and undoes that in unbind. The constructor looks up each view by id and type,
 * throwing with the quoted field name if one is missing or of the wrong type. It keeps the back
 * row in view2131296719 so unbind can detach its listener.
 */
package com.galremex.automobile.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class WorkCalendarActivity_ViewBinding implements Unbinder {
  private WorkCalendarActivity target;

  private View view2131296719;

  public WorkCalendarActivity_ViewBinding(WorkCalendarActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkCalendarActivity_ViewBinding(final WorkCalendarActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled; the
    // view is not passed on because onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkCalendarActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.fragment = null;

    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
