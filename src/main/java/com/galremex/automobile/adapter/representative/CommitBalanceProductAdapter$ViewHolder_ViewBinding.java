/*
 * Connects a CommitBalanceProductAdapter row holder to its image and four text views: the
 * constructor, reached through ButterKnife.bind in the holder, finds each view by id and stores it
 * in the holder, and unbind releases them.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class CommitBalanceProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommitBalanceProductAdapter.ViewHolder target;

  /**
   * The quoted field names appear in the error thrown when an id is missing from the product row
   * layout.
   */
  public CommitBalanceProductAdapter$ViewHolder_ViewBinding(CommitBalanceProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductP1 = Utils.findRequiredViewAsType(source, R.id.tv_product_p1, "field 'tvProductP1'", TextView.class);
    target.tvProductP2 = Utils.findRequiredViewAsType(source, R.id.tv_product_p2, "field 'tvProductP2'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommitBalanceProductAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvProductP1 = null;
    target.tvProductP2 = null;
    target.tvProductNum = null;
  }
}
