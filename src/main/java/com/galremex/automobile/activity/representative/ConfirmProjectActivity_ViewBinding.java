/*
 * Connects ConfirmProjectActivity's fields to the views of its layout and routes clicks on the
 * back row and the two bottom buttons to its onViewClicked. All the binding happens in the
 * constructor. unbind undoes it by nulling the activity's view fields and removing the three click
 * listeners, and it may be called only once.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.PMDoubleView;
import com.galremex.automobile.view.PMHourView;

public class ConfirmProjectActivity_ViewBinding implements Unbinder {
  private ConfirmProjectActivity target;

  /**
   * Only the views given click listeners are kept, so that unbind can detach them.
   */
  private View llBackView;
  private View rtvLeftView;
  private View rtvRightView;

  /**
   * Searches the whole window by starting from the decor view.
   */
  public ConfirmProjectActivity_ViewBinding(ConfirmProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException with the quoted description if the id is
   * absent or the view is not of the given class. A layout lacking any one of these ids therefore
   * fails when the activity binds.
   */
  public ConfirmProjectActivity_ViewBinding(final ConfirmProjectActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is
    // dispatched. All three listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tvProjectCode'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.pmnvHour = Utils.findRequiredViewAsType(source, R.id.pmnv_hour, "field 'pmnvHour'", PMDoubleView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'tvMinPrice'", TextView.class);
    target.pmnvPrice = Utils.findRequiredViewAsType(source, R.id.pmnv_price, "field 'pmnvPrice'", PMDoubleView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_left, "field 'rtvLeft' and method 'onViewClicked'");
    target.rtvLeft = Utils.castView(view, R.id.rtv_left, "field 'rtvLeft'", RoundTextView.class);
    rtvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_right, "field 'rtvRight' and method 'onViewClicked'");
    target.rtvRight = Utils.castView(view, R.id.rtv_right, "field 'rtvRight'", RoundTextView.class);
    rtvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWorkhourNum = Utils.findRequiredViewAsType(source, R.id.ll_workhour_num, "field 'llWorkhourNum'", LinearLayout.class);
    target.llWorkhourMoney = Utils.findRequiredViewAsType(source, R.id.ll_workhour_money, "field 'llWorkhourMoney'", LinearLayout.class);
    target.tvWorkHourNum = Utils.findRequiredViewAsType(source, R.id.tv_workhour_num, "field 'tvWorkHourNum'", TextView.class);
    // pmnvNeed is bound as PMHourView while the other number views are PMDoubleView, matching the
    // field types declared in the activity.
    target.pmnvNeed = Utils.findRequiredViewAsType(source, R.id.pmnv_need, "field 'pmnvNeed'", PMHourView.class);
    target.pmnvStandardPrice = Utils.findRequiredViewAsType(source, R.id.pmnv_standard_price, "field 'pmnvStandardPrice'", PMDoubleView.class);
  }

  @Override
  public void unbind() {
    ConfirmProjectActivity target = this.target;
    // this.target is nulled before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so that it no longer refers to the views.
    target.tvLeft = null;
    target.llBack = null;
    target.lhTvTitle = null;
    target.tvProjectCode = null;
    target.tvProjectName = null;
    target.tvProjectType = null;
    target.pmnvHour = null;
    target.tvMinPrice = null;
    target.pmnvPrice = null;
    target.tvProjectMoney = null;
    target.rtvLeft = null;
    target.rtvRight = null;
    target.llWorkhourNum = null;
    target.llWorkhourMoney = null;
    target.tvWorkHourNum = null;
    target.pmnvNeed = null;
    target.pmnvStandardPrice = null;

    // The anonymous listeners capture target, so each one is removed from its view before the
    // stored reference is dropped.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rtvLeftView.setOnClickListener(null);
    rtvLeftView = null;
    rtvRightView.setOnClickListener(null);
    rtvRightView = null;
  }
}
