/*
 * Connects RemindDateChangeActivity to its layout. The constructor finds each view under the
 * source root and stores it in the activity's field. The back, finish and date views get click
 * listeners that all forward to onViewClicked, which tells them apart by id. unbind reverses all
 * of this.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RemindDateChangeActivity_ViewBinding implements Unbinder {
  private RemindDateChangeActivity target;

  private View llRightView;
  private View tvLastDateView;
  private View llBackView;

  public RemindDateChangeActivity_ViewBinding(RemindDateChangeActivity target) {
    // Without an explicit root, the lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RemindDateChangeActivity_ViewBinding(final RemindDateChangeActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // ll_right is both a field and a click target. The found view is cast for the field and also
    // kept in llRightView, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // A debouncing listener drops a second click that arrives before the first has been reset, so
    // a quick double tap on finish does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNowDate = Utils.findRequiredViewAsType(source, R.id.tv_now_date, "field 'tvNowDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_last_date, "field 'tvLastDate' and method 'onViewClicked'");
    target.tvLastDate = Utils.castView(view, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    tvLastDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no matching field; it is looked up only to attach the click listener.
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
    RemindDateChangeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvNowDate = null;
    target.tvLastDate = null;

    // Listeners are detached as well as fields cleared, so these views no longer reach the
    // activity through their callbacks.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvLastDateView.setOnClickListener(null);
    tvLastDateView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
