/*
 * Connects a product row's view holder to the widgets in its inflated row layout, and later
 * releases them. The constructor looks up each of the ten ids inside source and stores the typed
 * view in the matching holder field. unbind then clears those same fields, so the two must run in
 * that order and unbind only once.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ServiceProgressAdapter$ProductRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceProgressAdapter.ProductRecordAdapter.ViewHolder target;

  public ServiceProgressAdapter$ProductRecordAdapter$ViewHolder_ViewBinding(
      ServiceProgressAdapter.ProductRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the subtree under source. It throws IllegalStateException when the
    // id is absent or the view is not of the requested class, and the quoted field name appears in
    // that error message.
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductNote = Utils.findRequiredViewAsType(source, R.id.tv_productNote, "field 'tvProductNote'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tv_productMoney, "field 'tvProductMoney'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_productNum, "field 'tvProductNum'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProgressAdapter.ProductRecordAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws, instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNumber = null;
    target.tvProductName = null;
    target.tvState = null;
    target.ivProductPic = null;
    target.tvProductNote = null;
    target.tvProductMoney = null;
    target.tvProductNum = null;
    target.llSelect = null;
    target.llProduct = null;
    target.llRoot = null;
  }
}
