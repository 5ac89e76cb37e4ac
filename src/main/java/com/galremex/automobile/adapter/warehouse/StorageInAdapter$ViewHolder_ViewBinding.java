/*
 * Fills a StorageInAdapter.ViewHolder with the views of one storage-in row: five text views, the
 * rounded warehouse label and the PMNumView counter. The constructor looks up each one by id under
 * the source row. unbind nulls them and may run only once.
 */
package com.galremex.automobile.adapter.warehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

public class StorageInAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Its null value is what makes a second unbind throw.
   */
  private StorageInAdapter.ViewHolder target;

  public StorageInAdapter$ViewHolder_ViewBinding(StorageInAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOE = Utils.findRequiredViewAsType(source, R.id.tv_OE, "field 'tvOE'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvQualityType = Utils.findRequiredViewAsType(source, R.id.tv_qualityType, "field 'tvQualityType'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The warehouse and counter fields are typed as RoundTextView and PMNumView, so the lookup
    // fails and names the field if the layout holds plainer views under those ids.
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouseName, "field 'tvWarehouseName'", RoundTextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
  }

  @Override
  public void unbind() {
    StorageInAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOE = null;
    target.tvGoodName = null;
    target.tvBrand = null;
    target.tvQualityType = null;
    target.tvNum = null;
    target.tvWarehouseName = null;
    target.pmnvNum = null;
  }
}
