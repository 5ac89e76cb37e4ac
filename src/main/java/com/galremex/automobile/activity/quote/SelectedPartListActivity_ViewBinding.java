/*
 * Wires SelectedPartListActivity's views in the ButterKnife pattern. The constructor looks up each
 * required id under the source view, assigns the four view fields, and gives the background, clear
 * and inquiry views debouncing click listeners that all call onViewClicked. unbind undoes this
 * once, nulling the fields and removing the listeners.
 */
package com.galremex.automobile.activity.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class SelectedPartListActivity_ViewBinding implements Unbinder {
  private SelectedPartListActivity target;

  /**
   * These references are held only so that unbind can detach their click listeners.
   */
  private View viewBackground;
  private View tvClearView;
  private View tvInquiryView;

  /**
   * Uses the window's decor view as the search root, which covers the whole content layout.
   */
  public SelectedPartListActivity_ViewBinding(SelectedPartListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectedPartListActivity_ViewBinding(final SelectedPartListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given type, so every id here must exist in activity_selected_part_list.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.lvPart = Utils.findRequiredViewAsType(source, R.id.lv_part, "field 'lvPart'", FixedListView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.rtvNumber = Utils.findRequiredViewAsType(source, R.id.rtv_number, "field 'rtvNumber'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    viewBackground = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not finish
    // the activity or open the inquiry screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inquiry, "method 'onViewClicked'");
    tvInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectedPartListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.lvPart = null;
    target.tvQuantity = null;
    target.rtvNumber = null;

    // Removing the listeners drops their captured reference to the activity.
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvInquiryView.setOnClickListener(null);
    tvInquiryView = null;
  }
}
