/*
 * Connects InquiryOrderDetailActivity's annotated fields and click handler to the inflated layout,
 * in the form ButterKnife uses for its bindings. The constructor looks up the four view fields in
 * the source view and routes clicks on both buttons to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class InquiryOrderDetailActivity_ViewBinding implements Unbinder {
  private InquiryOrderDetailActivity target;

  private View rtvLeftView;
  private View rtvRightView;

  public InquiryOrderDetailActivity_ViewBinding(InquiryOrderDetailActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InquiryOrderDetailActivity_ViewBinding(final InquiryOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an ID is absent or the view has another type, so the
    // layout must contain all four views.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvProjectText = Utils.findRequiredViewAsType(source, R.id.tv_project_text, "field 'tvProjectText'", TextView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", FixedListView.class);
    view = Utils.findRequiredView(source, R.id.rtv_left, "method 'onViewClicked'");
    // The button views are kept only so unbind can detach their listeners.
    rtvLeftView = view;
    // A DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "method 'onViewClicked'");
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryOrderDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvProjectText = null;
    target.lvProduct = null;
    target.lvProject = null;

    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
  }
}
