/*
 * Attaches ScanVehicleDetailActivity to its layout. The two-argument constructor finds ten views
 * under source by id and stores each in the activity's matching field. It also routes taps on
 * ll_back and tv_confirm to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view, so it works only once the activity's content view is set. unbind
 * reverses every step, nulling the fields and detaching both listeners, and may be called just
 * once.
 */
package com.galremex.automobile.activity.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ScanVehicleDetailActivity_ViewBinding implements Unbinder {
  private ScanVehicleDetailActivity target;

  private View llBackView;
  private View tvConfirmView;

  public ScanVehicleDetailActivity_ViewBinding(ScanVehicleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanVehicleDetailActivity_ViewBinding(final ScanVehicleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted string only names the field in that error.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvEngineNum = Utils.findRequiredViewAsType(source, R.id.tv_engine_num, "field 'tvEngineNum'", TextView.class);
    target.tvRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    target.tvIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_issue_date, "field 'tvIssueDate'", TextView.class);
    // The clickable views are also kept in fields of this binding so unbind can detach their
    // listeners later. The debouncing listener drops taps that arrive before the previous one is
    // handled, so a quick double tap does not call onViewClicked twice.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanVehicleDetailActivity target = this.target;
    // target doubles as the bound flag: it is cleared here first, so a second unbind throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.ivLicense = null;
    target.tvPlateNumber = null;
    target.etVin = null;
    target.etOwner = null;
    target.tvModel = null;
    target.tvVehicleType = null;
    target.tvEngineNum = null;
    target.tvRegisterDate = null;
    target.tvIssueDate = null;

    // Removing the listeners ends the link from these views through the anonymous classes to
    // target, so the views no longer call into the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
