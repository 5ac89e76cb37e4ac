/*
 * Connects MineFragment to its inflated layout for ButterKnife. The constructor finds each view by
 * id, casts the required ones into the fragment's fields, and attaches debounced click listeners
 * that all forward to onViewClicked, which dispatches on the view id. The views that get listeners
 * are kept in private fields so unbind can remove those listeners later. unbind may run only once:
 * it nulls the fragment's fields, which later calls use to detect that the view is gone, and then
 * drops its own references.
 */
package com.galremex.automobile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.galremex.automobile.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private MineFragment target;

  /**
   * These nine views are kept only so unbind can remove their listeners; only ll_back is also a
   * fragment field.
   */
  private View llBackView;
  private View llMyHeadView;
  private View rlCustomerView;
  private View rlSpecificCustomerView;
  private View rlWorkRemindView;
  private View rlExamineView;
  private View rlInspectionView;
  private View rlAddresslistView;
  private View llRightView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from the layout or has another view
    // type, quoting the given description in the error.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // ll_back is both a field and a click target, so it is found once, cast for the field, and
    // then the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a second tap arriving before the first is handled, so a quick
    // double tap opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.llSpecificCustomer = Utils.findRequiredViewAsType(source, R.id.ll_specific_customer, "field 'llSpecificCustomer'", LinearLayout.class);
    // ll_my_head has no fragment field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_my_head, "method 'onViewClicked'");
    llMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specific_customer, "method 'onViewClicked'");
    rlSpecificCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work_remind, "method 'onViewClicked'");
    rlWorkRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_examine, "method 'onViewClicked'");
    rlExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inspection, "method 'onViewClicked'");
    rlInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addresslist, "method 'onViewClicked'");
    rlAddresslistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_right has no fragment field either; in onViewClicked its taps open SetActivity.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against unbinding twice, for example if onDestroyView ran again on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling llBack in particular is what makes MineFragment.initView return early once the view
    // is destroyed.
    target.ivLeft = null;
    target.llBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvUserNumber = null;
    target.llCustomer = null;
    target.llSpecificCustomer = null;

    // Each listener holds a reference to the fragment, so it is removed before the view reference
    // is dropped; otherwise a surviving view would keep the fragment reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llMyHeadView.setOnClickListener(null);
    llMyHeadView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    rlSpecificCustomerView.setOnClickListener(null);
    rlSpecificCustomerView = null;
    rlWorkRemindView.setOnClickListener(null);
    rlWorkRemindView = null;
    rlExamineView.setOnClickListener(null);
    rlExamineView = null;
    rlInspectionView.setOnClickListener(null);
    rlInspectionView = null;
    rlAddresslistView.setOnClickListener(null);
    rlAddresslistView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
