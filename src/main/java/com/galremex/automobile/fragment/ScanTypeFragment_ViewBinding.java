/*
 * Connects the two clickable rows of ScanTypeFragment's layout to its onViewClicked handler and
 * later undoes that link. The constructor finds each row in the inflated view, keeps it, and
 * installs a debouncing click listener that passes the clicked view on. unbind clears both
 * listeners and references and may run only once.
 */
package com.galremex.automobile.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ScanTypeFragment_ViewBinding implements Unbinder {
  private ScanTypeFragment target;

  /**
   * Kept only so unbind can remove the listener from the ll_drive row.
   */
  private View view2131296751;

  private View view2131296879;

  public ScanTypeFragment_ViewBinding(final ScanTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_drive, "method 'onViewClicked'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vin, "method 'onViewClicked'");
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The null target marks bindings already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
  }
}
