/*
 * Connects a ProposalProductAdapter row holder to its inflated row. The constructor looks up the
 * keep-mode, item and product-toggle TextViews, the nested FixedListView and its wrapping
 * LinearLayout by resource id, and fails if any one is absent or of another type. unbind sets all
 * five fields back to null.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class ProposalProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProposalProductAdapter.ViewHolder target;

  public ProposalProductAdapter$ViewHolder_ViewBinding(ProposalProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvKeepMode = Utils.findRequiredViewAsType(source, R.id.tv_keepMode, "field 'tvKeepMode'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.flvProduct = Utils.findRequiredViewAsType(source, R.id.flv_product, "field 'flvProduct'", FixedListView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProposalProductAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail at the check above
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeepMode = null;
    target.tvItem = null;
    target.tvProduct = null;
    target.flvProduct = null;
    target.llProduct = null;
  }
}
