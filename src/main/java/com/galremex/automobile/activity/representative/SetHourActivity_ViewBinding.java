/*
 * Binds SetHourActivity's title, list, hour total and service count views. Clicks on the back and
 * save rows go to onViewClicked, which tells them apart by view id. Both clickable rows are kept
 * so that unbind can detach their listeners after clearing the fields, and a second unbind throws.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class SetHourActivity_ViewBinding implements Unbinder {
  private SetHourActivity target;

  /**
   * These two rows are held only so their listeners can be removed. Neither has a matching field
   * in the activity.
   */
  private View view2131296719;

  private View view2131296841;

  public SetHourActivity_ViewBinding(SetHourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetHourActivity_ViewBinding(final SetHourActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The row is looked up only for its click handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    view2131296841 = view;
    // Debouncing stops a quick double tap on save from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetHourActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.lv = null;
    target.tvHour = null;
    target.tvNum = null;

    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
  }
}
