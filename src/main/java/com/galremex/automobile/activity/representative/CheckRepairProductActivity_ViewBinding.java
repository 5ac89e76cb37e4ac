/*
 * Binds a CheckRepairProductActivity to its layout by looking up each required view by id, storing
 * it in the activity's fields and routing clicks on the confirm button and the back row to
 * onViewClicked. unbind clears the fields and detaches both listeners, and it may run only once.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class CheckRepairProductActivity_ViewBinding implements Unbinder {
  private CheckRepairProductActivity target;

  /**
   * References to the clickable views, kept so their listeners can be removed in unbind.
   */
  private View rtvConfirmView;
  private View llBackView;

  public CheckRepairProductActivity_ViewBinding(CheckRepairProductActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CheckRepairProductActivity_ViewBinding(final CheckRepairProductActivity target, View source) {
    this.target = target;

    View view;
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // Confirm is both a field and a click target, so it is found once and then cast to
    // RoundTextView.
    view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
    target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
    rtvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
    target.tvRepairState = Utils.findRequiredViewAsType(source, R.id.tv_repairState, "field 'tvRepairState'", TextView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tvProductNum'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductNote = Utils.findRequiredViewAsType(source, R.id.tv_productNote, "field 'tvProductNote'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_productMoney, "field 'tvProductMoney'", TextView.class);
    target.tvProductNum1 = Utils.findRequiredViewAsType(source, R.id.tv_productNum1, "field 'tvProductNum1'", TextView.class);
    // The back row has no field in the activity; it is looked up only to attach the click
    // listener, and llBackView is the only reference to it.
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
    CheckRepairProductActivity target = this.target;
    // Calling unbind twice throws here, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.rtvConfirm = null;
    target.ivSign = null;
    target.llSign = null;
    target.tvDate = null;
    target.llCancelReason = null;
    target.tvRepairState = null;
    target.tvProductNumber = null;
    target.tvProductNum = null;
    target.tvProductName = null;
    target.ivProductPic = null;
    target.tvProductNote = null;
    target.tvProductMoney = null;
    target.tvProductNum1 = null;

    // The listeners are detached through the saved references, since the back row has no activity
    // field to reach it through.
    rtvConfirmView.setOnClickListener(null);
    rtvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
