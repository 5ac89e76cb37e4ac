/*
 * Binds each view field of the recommended-product row holder to its view in an inflated row, and
 * clears those fields again on unbind. The constructor looks each id up under the given root and
 * casts it to the field's type. Unbind may run only once per binding; afterwards all of the
 * holder's view fields are null.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

public class RecommendProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private RecommendProductAdapter.ViewHolder target;

  public RecommendProductAdapter$ViewHolder_ViewBinding(RecommendProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: an id missing from the layout, or a view of another type, fails here
    // while the holder is being built rather than later when the field is used.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.etStandardPartName = Utils.findRequiredViewAsType(source, R.id.et_standardPartName, "field 'etStandardPartName'", EditText.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_partNumber, "field 'tvPartNumber'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
    target.tvProductHelper = Utils.findRequiredViewAsType(source, R.id.tv_productHelper, "field 'tvProductHelper'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecommendProductAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.iv = null;
    target.etStandardPartName = null;
    target.tvPartNumber = null;
    target.tvQuality = null;
    target.tvBrand = null;
    target.tvProductNumber = null;
    target.tvProductHelper = null;
    target.pmnvNum = null;
    target.llRoot = null;
  }
}
