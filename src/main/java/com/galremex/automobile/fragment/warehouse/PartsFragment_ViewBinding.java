/*
 * Connects PartsFragment to its inflated layout. The constructor finds each required view by id,
 * casts it into the fragment's field, and sets a click listener that forwards to onViewClicked for
 * the seven ids in its @OnClick list. The View references kept here exist so unbind can remove
 * those listeners, including the ones on iv_scan, rtv_find and ll_root, which have no field.
 * unbind then nulls the twelve fragment fields and the stored views, and it can run once per
 * binding.
 */
package com.galremex.automobile.fragment.warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

public class PartsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there as the guard against a second call.
   */
  private PartsFragment target;

  /**
   * Each of these is kept only so unbind can detach its click listener.
   */
  private View tvVinView;
  private View llChooseView;
  private View tvItem1View;
  private View tvItem2View;
  private View ivScanView;
  private View rtvFindView;
  private View llRootView;

  public PartsFragment_ViewBinding(final PartsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout, and also fails when the view is not of the requested class.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once and reused for the field,
    // the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_vin, "field 'tvVin' and method 'onViewClicked'");
    target.tvVin = Utils.castView(view, R.id.tv_vin, "field 'tvVin'", TextView.class);
    tvVinView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llVin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
    target.rllInput = Utils.findRequiredViewAsType(source, R.id.rll_input, "field 'rllInput'", RoundLinearLayout.class);
    target.gpvPlateNumber = Utils.findRequiredViewAsType(source, R.id.gpvPlateNumber, "field 'gpvPlateNumber'", GridPasswordView.class);
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XKeyboardView.class);
    target.etSupplier = Utils.findRequiredViewAsType(source, R.id.et_supplier, "field 'etSupplier'", EditText.class);
    target.llSupplier = Utils.findRequiredViewAsType(source, R.id.ll_supplier, "field 'llSupplier'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = Utils.castView(view, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    llChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
    target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    tvItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
    target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    tvItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rllItem = Utils.findRequiredViewAsType(source, R.id.rll_item, "field 'rllItem'", RoundLinearLayout.class);
    // These ids have no field: only the listener is set, and the view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_find, "method 'onViewClicked'");
    rtvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartsFragment target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed views; any later access
    // gets null.
    target.tvChoose = null;
    target.tvVin = null;
    target.llVin = null;
    target.rllInput = null;
    target.gpvPlateNumber = null;
    target.viewKeyboard = null;
    target.etSupplier = null;
    target.llSupplier = null;
    target.llChoose = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.rllItem = null;

    // Removing each listener drops the old view's reference back to the fragment.
    tvVinView.setOnClickListener(null);
    tvVinView = null;
    llChooseView.setOnClickListener(null);
    llChooseView = null;
    tvItem1View.setOnClickListener(null);
    tvItem1View = null;
    tvItem2View.setOnClickListener(null);
    tvItem2View = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    rtvFindView.setOnClickListener(null);
    rtvFindView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
