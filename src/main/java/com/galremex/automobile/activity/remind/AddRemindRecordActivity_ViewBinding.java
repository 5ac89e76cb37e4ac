/*
 * Wires AddRemindRecordActivity's views in the ButterKnife pattern. The constructor assigns the
 * four view fields from the source view and attaches debouncing click listeners to ll_right and
 * ll_back, both forwarding to onViewClicked. unbind may run once; it nulls the fields and detaches
 * both listeners.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AddRemindRecordActivity_ViewBinding implements Unbinder {
  private AddRemindRecordActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View llRightClickView;
  private View llBackView;

  public AddRemindRecordActivity_ViewBinding(AddRemindRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddRemindRecordActivity_ViewBinding(final AddRemindRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One lookup of ll_right serves both the llRight field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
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
    AddRemindRecordActivity target = this.target;
    // target is nulled first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.listView = null;

    // Detaching the listeners drops their captured reference to the activity.
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
