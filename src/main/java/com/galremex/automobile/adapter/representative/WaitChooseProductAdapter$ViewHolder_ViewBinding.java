/*
 * Connects a WaitChooseProductAdapter row holder to the views of one inflated row, and later
 * releases those references. The constructor looks up each required view by id and stores it in
 * the matching holder field. unbind clears every field and may be called once; after that the
 * holder keeps no view references.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class WaitChooseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WaitChooseProductAdapter.ViewHolder target;

  public WaitChooseProductAdapter$ViewHolder_ViewBinding(WaitChooseProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row with the given view type. The quoted field
    // text names the field in the error raised when it does not.
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRed'", ImageView.class);
    target.tvVirtualProductKindName = Utils.findRequiredViewAsType(source, R.id.tv_virtualProductKindName, "field 'tvVirtualProductKindName'", TextView.class);
    target.tvRedTip = Utils.findRequiredViewAsType(source, R.id.tv_red_tip, "field 'tvRedTip'", TextView.class);
    target.rtvChoose = Utils.findRequiredViewAsType(source, R.id.rtv_choose, "field 'rtvChoose'", RoundTextView.class);
    target.tv1Title = Utils.findRequiredViewAsType(source, R.id.tv1_title, "field 'tv1Title'", TextView.class);
    target.ivRed2 = Utils.findRequiredViewAsType(source, R.id.iv_red2, "field 'ivRed2'", ImageView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tvProductNum'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_productUnit, "field 'tvProductUnit'", TextView.class);
    target.llChooseProduct = Utils.findRequiredViewAsType(source, R.id.ll_choose_product, "field 'llChooseProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitChooseProductAdapter.ViewHolder target = this.target;
    // Checked before clearing, so a second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRed = null;
    target.tvVirtualProductKindName = null;
    target.tvRedTip = null;
    target.rtvChoose = null;
    target.tv1Title = null;
    target.ivRed2 = null;
    target.tvProductNumber = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvProductUnit = null;
    target.llChooseProduct = null;
  }
}
