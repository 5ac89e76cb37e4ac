/*
 * Connects ChooseProductiveYearActivity to its layout. The constructor finds each required view by
 * ID, casts it and stores it in the activity's fields. It also attaches debouncing click listeners
 * to the back row and the complete button, and both listeners call onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and a second call throws.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseProductiveYearActivity_ViewBinding implements Unbinder {
  private ChooseProductiveYearActivity target;

  private View llBackView;
  private View rtvCompleteView;

  public ChooseProductiveYearActivity_ViewBinding(ChooseProductiveYearActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseProductiveYearActivity_ViewBinding(final ChooseProductiveYearActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need the view and appears in the
    // error raised if the ID is missing.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener passes only debounced clicks to doClick, which routes them to the
    // activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.ivCarPic = Utils.findRequiredViewAsType(source, R.id.iv_carPic, "field 'ivCarPic'", ImageView.class);
    target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
    // The complete button has no field in the activity; the view is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rtv_complete, "method 'onViewClicked'");
    rtvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseProductiveYearActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.mListView = null;
    target.ivCarPic = null;
    target.tvAutoModelsName = null;

    // Removing the listeners stops the views from keeping a reference back to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvCompleteView.setOnClickListener(null);
    rtvCompleteView = null;
  }
}
