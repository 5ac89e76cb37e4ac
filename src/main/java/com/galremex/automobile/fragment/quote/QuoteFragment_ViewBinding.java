/*
 * Connects QuoteFragment's no-data layout and list fields to views found by ID in the inflated
 * layout, and clears those fields again on unbind.
 */
package com.galremex.automobile.fragment.quote;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class QuoteFragment_ViewBinding implements Unbinder {
  private QuoteFragment target;

  public QuoteFragment_ViewBinding(QuoteFragment target, View source) {
    this.target = target;

    // Each lookup throws instead of leaving the field null when the ID is missing or the view has
    // a different type.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
  }

  @Override
  public void unbind() {
    QuoteFragment target = this.target;
    // unbind can run only once; a second call throws because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.mSmoothListView = null;
  }
}
