/*
 * Connects an AdoptHistoryFragment to its inflated layout and later disconnects it. The
 * constructor looks up each required view in the source view by id and assigns it to the matching
 * fragment field. The start-date and end-date views also get debounced click listeners, and both
 * listeners call the fragment's single onViewClicked handler. Those two views are also kept in
 * fields so that unbind can remove their listeners. unbind may succeed only once per binding.
 */
package com.galremex.automobile.fragment.remind;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class AdoptHistoryFragment_ViewBinding implements Unbinder {
  private AdoptHistoryFragment target;

  /**
   * Keeps the start-date view so unbind can detach its listener after the fragment field has been
   * nulled.
   */
  private View view7f0905a9;

  private View view7f09049a;

  public AdoptHistoryFragment_ViewBinding(final AdoptHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
    // The required lookup fails with an exception naming the field and method if the layout lacks
    // this id. The view is then cast to RoundTextView separately.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", RoundTextView.class);
    view7f0905a9 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The fragment's onViewClicked receives
    // the clicked view and can use it to tell start from end.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", RoundTextView.class);
    view7f09049a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdoptHistoryFragment target = this.target;
    // A second unbind reaches this throw, because target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // fragment.
    view7f0905a9.setOnClickListener(null);
    view7f0905a9 = null;
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
  }
}
