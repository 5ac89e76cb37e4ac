/*
 * Attaches VehicleDetailActivity to its layout. Thirteen views are found under source and stored
 * in the activity's fields. Five of them, the photo, the two dates, the button and ll_back, get a
 * debouncing listener that calls onViewClicked. A view that is both a field and a click target is
 * found once and then cast, so one lookup serves both uses. unbind undoes every step, and the
 * binding cannot be reused afterwards.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  private VehicleDetailActivity target;

  /**
   * These are kept only so unbind can remove their listeners. ll_back has no activity field, so
   * this is its only reference.
   */
  private View ivLicenseView;
  private View tvRegisterDateView;
  private View tvIssueDateView;
  private View tvButtonView;
  private View llBackView;

  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    // Searches the whole window, so it must run after the activity's content view is set, or the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // findRequiredView fails on a missing id and names both the field and the method in its
    // message. castView then fails separately if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    // Each listener holds the final target, which is why unbind must detach the listeners as well
    // as null the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAutoKind = Utils.findRequiredViewAsType(source, R.id.et_auto_kind, "field 'etAutoKind'", EditText.class);
    target.etUseNature = Utils.findRequiredViewAsType(source, R.id.et_use_nature, "field 'etUseNature'", EditText.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", EditText.class);
    target.etEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_engine_number, "field 'etEngineNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_date, "field 'tvRegisterDate' and method 'onViewClicked'");
    target.tvRegisterDate = Utils.castView(view, R.id.tv_register_date, "field 'tvRegisterDate'", TextView.class);
    tvRegisterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issue_date, "field 'tvIssueDate' and method 'onViewClicked'");
    target.tvIssueDate = Utils.castView(view, R.id.tv_issue_date, "field 'tvIssueDate'", TextView.class);
    tvIssueDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", RoundTextView.class);
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is only a click target, so it is looked up without a cast and stored nowhere on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.ivLicense = null;
    target.tvPlateNumber = null;
    target.etVin = null;
    target.etOwner = null;
    target.etAddress = null;
    target.etAutoKind = null;
    target.etUseNature = null;
    target.etModel = null;
    target.etEngineNumber = null;
    target.tvRegisterDate = null;
    target.tvIssueDate = null;
    target.tvButton = null;

    // Each saved view is detached and then dropped, so afterwards the binding holds no views and
    // no activity.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    tvRegisterDateView.setOnClickListener(null);
    tvRegisterDateView = null;
    tvIssueDateView.setOnClickListener(null);
    tvIssueDateView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
