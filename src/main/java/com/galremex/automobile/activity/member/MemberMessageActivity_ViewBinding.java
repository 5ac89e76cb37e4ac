/*
 * Binds MemberMessageActivity's nineteen view fields by id and routes clicks on fifteen views to
 * the single onViewClicked(View) method. The back button is among the fifteen but has no field.
 * The title, the three EditText inputs and tvRight are bound without a click listener. unbind
 * reverses both steps: it nulls the activity's fields, then detaches every listener and drops the
 * views kept for that purpose. It may be called once; a second call throws.
 */
package com.galremex.automobile.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MemberMessageActivity_ViewBinding implements Unbinder {
  private MemberMessageActivity target;

  /**
   * There is one field per clickable view, kept only so unbind can detach its listener; their
   * declaration order has no effect.
   */
  private View tvMemberSexView;
  private View tvMemberNationView;
  private View tvDrivingLicenseView;
  private View tvDrivingLicenseAllView;
  private View tvDriverLicenseView;
  private View tvRenewalDateView;
  private View tvInsuranceCompanyView;
  private View tvInsuranceDateView;
  private View tvStrongInsuranceCompanyView;
  private View tvStrongInsuranceDateView;
  private View llRightView;
  private View tvCarFrontPicView;
  private View tvInsurancePicView;
  private View tvStrongInsurancePicView;
  private View llBackView;

  /**
   * With no source view given, this searches the whole window, so every required id must be
   * present in the activity's current layout.
   */
  public MemberMessageActivity_ViewBinding(MemberMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can call back into it.
   */
  public MemberMessageActivity_ViewBinding(final MemberMessageActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view in turn, and its value is copied into the
    // matching field before the next lookup overwrites it.
    View view;
    // The title is bound for display only, with no click listener attached.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // The description string goes into the exception message if the id is missing from the layout,
    // naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_member_sex, "field 'tvMemberSex' and method 'onViewClicked'");
    // castView fails if the view found is not a TextView, so a changed view type in the layout
    // shows up here at bind time.
    target.tvMemberSex = Utils.castView(view, R.id.tv_member_sex, "field 'tvMemberSex'", TextView.class);
    tvMemberSexView = view;
    // A tap that follows another too quickly is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_nation, "field 'tvMemberNation' and method 'onViewClicked'");
    target.tvMemberNation = Utils.castView(view, R.id.tv_member_nation, "field 'tvMemberNation'", TextView.class);
    tvMemberNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same steps repeat for each clickable row: a required lookup, a cast, keeping the view,
    // and a debounced listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_driving_license, "field 'tvDrivingLicense' and method 'onViewClicked'");
    target.tvDrivingLicense = Utils.castView(view, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
    tvDrivingLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_license_all, "field 'tvDrivingLicenseAll' and method 'onViewClicked'");
    target.tvDrivingLicenseAll = Utils.castView(view, R.id.tv_driving_license_all, "field 'tvDrivingLicenseAll'", TextView.class);
    tvDrivingLicenseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_license, "field 'tvDriverLicense' and method 'onViewClicked'");
    target.tvDriverLicense = Utils.castView(view, R.id.tv_driver_license, "field 'tvDriverLicense'", TextView.class);
    tvDriverLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renewal_date, "field 'tvRenewalDate' and method 'onViewClicked'");
    target.tvRenewalDate = Utils.castView(view, R.id.tv_renewal_date, "field 'tvRenewalDate'", TextView.class);
    tvRenewalDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_company, "field 'tvInsuranceCompany' and method 'onViewClicked'");
    target.tvInsuranceCompany = Utils.castView(view, R.id.tv_insurance_company, "field 'tvInsuranceCompany'", TextView.class);
    tvInsuranceCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_date, "field 'tvInsuranceDate' and method 'onViewClicked'");
    target.tvInsuranceDate = Utils.castView(view, R.id.tv_insurance_date, "field 'tvInsuranceDate'", TextView.class);
    tvInsuranceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strong insurance company and date rows share the same single handler as the insurance
    // rows above them.
    view = Utils.findRequiredView(source, R.id.tv_strong_insurance_company, "field 'tvStrongInsuranceCompany' and method 'onViewClicked'");
    target.tvStrongInsuranceCompany = Utils.castView(view, R.id.tv_strong_insurance_company, "field 'tvStrongInsuranceCompany'", TextView.class);
    tvStrongInsuranceCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strong_insurance_date, "field 'tvStrongInsuranceDate' and method 'onViewClicked'");
    target.tvStrongInsuranceDate = Utils.castView(view, R.id.tv_strong_insurance_date, "field 'tvStrongInsuranceDate'", TextView.class);
    tvStrongInsuranceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three input fields are bound as EditText with no listener.
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", EditText.class);
    target.etMemberPhone = Utils.findRequiredViewAsType(source, R.id.et_member_phone, "field 'etMemberPhone'", EditText.class);
    target.etSparePhone = Utils.findRequiredViewAsType(source, R.id.et_spare_phone, "field 'etSparePhone'", EditText.class);
    // tvRight is bound for its text alone; its container llRight below is what receives clicks.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // llRight is cast to LinearLayout, so the layout must declare it as one.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three picture rows (car front, insurance, strong insurance) use the same click routing
    // as the text rows above.
    view = Utils.findRequiredView(source, R.id.tv_car_front_pic, "field 'tvCarFrontPic' and method 'onViewClicked'");
    target.tvCarFrontPic = Utils.castView(view, R.id.tv_car_front_pic, "field 'tvCarFrontPic'", TextView.class);
    tvCarFrontPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insurance_pic, "field 'tvInsurancePic' and method 'onViewClicked'");
    target.tvInsurancePic = Utils.castView(view, R.id.tv_insurance_pic, "field 'tvInsurancePic'", TextView.class);
    tvInsurancePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strong_insurance_pic, "field 'tvStrongInsurancePic' and method 'onViewClicked'");
    target.tvStrongInsurancePic = Utils.castView(view, R.id.tv_strong_insurance_pic, "field 'tvStrongInsurancePic'", TextView.class);
    tvStrongInsurancePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back is found only for its click; no field on the activity refers to it, which is why its
    // description names the method alone.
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
    MemberMessageActivity target = this.target;
    // The check runs before anything is cleared, so a repeated unbind throws at once and leaves
    // state untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fire on any later call.
    this.target = null;

    // Field references are dropped first, so the activity holds no views after unbind.
    target.lhTvTitle = null;
    target.tvMemberSex = null;
    target.tvMemberNation = null;
    target.tvDrivingLicense = null;
    target.tvDrivingLicenseAll = null;
    target.tvDriverLicense = null;
    target.tvRenewalDate = null;
    target.tvInsuranceCompany = null;
    target.tvInsuranceDate = null;
    target.tvStrongInsuranceCompany = null;
    target.tvStrongInsuranceDate = null;
    target.etMemberName = null;
    target.etMemberPhone = null;
    target.etSparePhone = null;
    target.tvRight = null;
    target.llRight = null;
    target.tvCarFrontPic = null;
    target.tvInsurancePic = null;
    target.tvStrongInsurancePic = null;

    // Each listener is removed before its view reference is dropped. The listeners capture the
    // activity, so leaving them attached would keep it reachable from the views.
    tvMemberSexView.setOnClickListener(null);
    tvMemberSexView = null;
    tvMemberNationView.setOnClickListener(null);
    tvMemberNationView = null;
    tvDrivingLicenseView.setOnClickListener(null);
    tvDrivingLicenseView = null;
    tvDrivingLicenseAllView.setOnClickListener(null);
    tvDrivingLicenseAllView = null;
    tvDriverLicenseView.setOnClickListener(null);
    tvDriverLicenseView = null;
    tvRenewalDateView.setOnClickListener(null);
    tvRenewalDateView = null;
    tvInsuranceCompanyView.setOnClickListener(null);
    tvInsuranceCompanyView = null;
    tvInsuranceDateView.setOnClickListener(null);
    tvInsuranceDateView = null;
    tvStrongInsuranceCompanyView.setOnClickListener(null);
    tvStrongInsuranceCompanyView = null;
    tvStrongInsuranceDateView.setOnClickListener(null);
    tvStrongInsuranceDateView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvCarFrontPicView.setOnClickListener(null);
    tvCarFrontPicView = null;
    tvInsurancePicView.setOnClickListener(null);
    tvInsurancePicView = null;
    tvStrongInsurancePicView.setOnClickListener(null);
    tvStrongInsurancePicView = null;
    // The back button is detached last, matching its place at the end of the constructor.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
