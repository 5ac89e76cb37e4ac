/*
 * Links WorkRemindActivity's annotated fields to views found by id in a source view. It also sends
 * clicks on the back button, the add icon, the today text and the title to onViewClicked. The
 * one-argument constructor uses the window's decor view as the source, and unbind undoes every
 * link.
 */
package com.galremex.automobile.activity.remind;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.calendar.Miui9Calendar;
import com.galremex.automobile.R;

public class WorkRemindActivity_ViewBinding implements Unbinder {
  private WorkRemindActivity target;

  /**
   * Each of these fields keeps one clicked view so that unbind can remove its listener. ll_back is
   * held only here, because the activity has no field for it.
   */
  private View view2131296719;

  private View view2131296648;

  private View view2131297672;

  private View view2131296681;

  public WorkRemindActivity_ViewBinding(WorkRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkRemindActivity_ViewBinding(final WorkRemindActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the error raised when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296648 = view;
    // Debouncing listeners ignore further clicks until the current one is released, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'tvTitle'", TextView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", Miui9Calendar.class);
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
    WorkRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvTitle = null;
    target.gv = null;
    target.recyclerView = null;
    target.calendar = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297672.setOnClickListener(null);
    view2131297672 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
  }
}
