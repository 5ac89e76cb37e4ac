/*
 * Binds the seven view fields of ScanDrivingLicenseFragment from the inflated layout and wires the
 * "scan again" text and the bottom button to onViewClicked through debouncing click listeners.
 * Those two views are kept in fields here so unbind can remove their listeners. unbind clears
 * every field and listener, and calling it a second time throws IllegalStateException.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class ScanDrivingLicenseFragment_ViewBinding implements Unbinder {
  private ScanDrivingLicenseFragment target;

  private View view2131297677;

  private View view2131297110;

  public ScanDrivingLicenseFragment_ViewBinding(final ScanDrivingLicenseFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its ID is missing from the layout, and the description string names
    // the field in that error.
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarOil = Utils.findRequiredViewAsType(source, R.id.tv_car_oil, "field 'tvCarOil'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_scan_again, "field 'tvScanAgain' and method 'onViewClicked'");
    target.tvScanAgain = Utils.castView(view, R.id.tv_scan_again, "field 'tvScanAgain'", TextView.class);
    view2131297677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScanResult = Utils.findRequiredViewAsType(source, R.id.ll_scan_result, "field 'llScanResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rtv_btn_bottom, "field 'rtvBtnBottom' and method 'onViewClicked'");
    target.rtvBtnBottom = Utils.castView(view, R.id.rtv_btn_bottom, "field 'rtvBtnBottom'", RoundTextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanDrivingLicenseFragment target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llScan = null;
    target.ivCar = null;
    target.tvCarType = null;
    target.tvCarOil = null;
    target.tvScanAgain = null;
    target.llScanResult = null;
    target.rtvBtnBottom = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    view2131297677.setOnClickListener(null);
    view2131297677 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
