/*
 * Connects AutoTypeActivity's eight annotated view fields to its layout. Clicks on the back row,
 * the rescan text and the type-name row all go to onViewClicked, which tells them apart by view
 * id. Each clickable view is kept in its own field so unbind can remove its listener after nulling
 * the activity's fields. unbind works once and throws on any later call.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AutoTypeActivity_ViewBinding implements Unbinder {
  private AutoTypeActivity target;

  private View llBackView;

  private View tvRescanView;

  private View llTypeNameView;

  public AutoTypeActivity_ViewBinding(AutoTypeActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AutoTypeActivity_ViewBinding(final AutoTypeActivity target, View source) {
    this.target = target;

    View view;
    // The back row is both a field and a click target, so one lookup serves both and the message
    // names both.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvAutoModelsName = Utils.findRequiredViewAsType(source, R.id.tv_autoModelsName, "field 'tvAutoModelsName'", TextView.class);
    target.tvCarTypeName = Utils.findRequiredViewAsType(source, R.id.tv_carTypeName, "field 'tvCarTypeName'", TextView.class);
    // tv_rescan and ll_typeName get only a listener and no field on the activity, so the error
    // text names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_rescan, "method 'onViewClicked'");
    tvRescanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_typeName, "method 'onViewClicked'");
    llTypeNameView = view;
    // All three listeners share onViewClicked; the view passed in carries the id that selects the
    // branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoTypeActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.ivImage = null;
    target.tvAutoModelsName = null;
    target.tvCarTypeName = null;

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // it reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvRescanView.setOnClickListener(null);
    tvRescanView = null;
    llTypeNameView.setOnClickListener(null);
    llTypeNameView = null;
  }
}
