/*
 * Binds the views of IntroduceRelationActivity by ID, routes their clicks to its onViewClicked,
 * and undoes both in unbind. The constructor looks up each required view under the given root,
 * casts it to the field's type, stores it on the activity and keeps its own reference. Every
 * clickable view gets a DebouncingOnClickListener that forwards the clicked view. unbind can
 * succeed only once after construction: it clears the activity's view fields and detaches each
 * listener that was set.
 */
package com.galremex.automobile.activity.sell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class IntroduceRelationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IntroduceRelationActivity target;

  /**
   * Views that received a click listener, kept so unbind can remove each listener. ll_back has no
   * activity field, so only this class holds a reference to it.
   */
  private View tvIntroduceOrganizationView;
  private View rlIntroduceOrganizationView;
  private View tvIntroduceDepartmentView;
  private View rlIntroduceDepartmentView;
  private View tvIntroduceEmployeeView;
  private View rlIntroduceEmployeeView;
  private View tvCustomerNameView;
  private View rlCustomerNameView;
  private View rtvButtonView;
  private View llBackView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found by its ID.
   */
  public IntroduceRelationActivity_ViewBinding(IntroduceRelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroduceRelationActivity_ViewBinding(final IntroduceRelationActivity target, View source) {
    this.target = target;

    View view;
    // The title gets no click listener, so no view reference is stored here and unbind clears only
    // its activity field.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // findRequiredView throws an exception naming the quoted field and method when the ID is
    // absent from the layout, and castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_introduce_organization, "field 'tvIntroduceOrganization' and method 'onViewClicked'");
    target.tvIntroduceOrganization = Utils.castView(view, R.id.tv_introduce_organization, "field 'tvIntroduceOrganization'", TextView.class);
    tvIntroduceOrganizationView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap cannot start the same picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduce_organization, "field 'rlIntroduceOrganization' and method 'onViewClicked'");
    target.rlIntroduceOrganization = Utils.castView(view, R.id.rl_introduce_organization, "field 'rlIntroduceOrganization'", RelativeLayout.class);
    rlIntroduceOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce_department, "field 'tvIntroduceDepartment' and method 'onViewClicked'");
    target.tvIntroduceDepartment = Utils.castView(view, R.id.tv_introduce_department, "field 'tvIntroduceDepartment'", TextView.class);
    tvIntroduceDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduce_department, "field 'rlIntroduceDepartment' and method 'onViewClicked'");
    target.rlIntroduceDepartment = Utils.castView(view, R.id.rl_introduce_department, "field 'rlIntroduceDepartment'", RelativeLayout.class);
    rlIntroduceDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce_employee, "field 'tvIntroduceEmployee' and method 'onViewClicked'");
    target.tvIntroduceEmployee = Utils.castView(view, R.id.tv_introduce_employee, "field 'tvIntroduceEmployee'", TextView.class);
    tvIntroduceEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_introduce_employee, "field 'rlIntroduceEmployee' and method 'onViewClicked'");
    target.rlIntroduceEmployee = Utils.castView(view, R.id.rl_introduce_employee, "field 'rlIntroduceEmployee'", RelativeLayout.class);
    rlIntroduceEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onViewClicked'");
    target.tvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_name, "field 'rlCustomerName' and method 'onViewClicked'");
    target.rlCustomerName = Utils.castView(view, R.id.rl_customer_name, "field 'rlCustomerName'", RelativeLayout.class);
    rlCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_button, "field 'rtvButton' and method 'onViewClicked'");
    target.rtvButton = Utils.castView(view, R.id.rtv_button, "field 'rtvButton'", RoundTextView.class);
    rtvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is wired only to the click handler, and onViewClicked finishes the activity for this
    // ID.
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
    IntroduceRelationActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared through the local copy, because the target field is already null
    // at this point.
    target.lhTvTitle = null;
    target.tvIntroduceOrganization = null;
    target.rlIntroduceOrganization = null;
    target.tvIntroduceDepartment = null;
    target.rlIntroduceDepartment = null;
    target.tvIntroduceEmployee = null;
    target.rlIntroduceEmployee = null;
    target.tvCustomerName = null;
    target.rlCustomerName = null;
    target.rtvButton = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // listeners that point back at the activity.
    tvIntroduceOrganizationView.setOnClickListener(null);
    tvIntroduceOrganizationView = null;
    rlIntroduceOrganizationView.setOnClickListener(null);
    rlIntroduceOrganizationView = null;
    tvIntroduceDepartmentView.setOnClickListener(null);
    tvIntroduceDepartmentView = null;
    rlIntroduceDepartmentView.setOnClickListener(null);
    rlIntroduceDepartmentView = null;
    tvIntroduceEmployeeView.setOnClickListener(null);
    tvIntroduceEmployeeView = null;
    rlIntroduceEmployeeView.setOnClickListener(null);
    rlIntroduceEmployeeView = null;
    tvCustomerNameView.setOnClickListener(null);
    tvCustomerNameView = null;
    rlCustomerNameView.setOnClickListener(null);
    rlCustomerNameView = null;
    rtvButtonView.setOnClickListener(null);
    rtvButtonView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
