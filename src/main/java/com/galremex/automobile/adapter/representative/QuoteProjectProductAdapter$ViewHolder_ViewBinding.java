/*
 * Connects a QuoteProjectProductAdapter row holder to its inflated row. The constructor looks up
 * the number TextView, the project and product FixedListViews and the LinearLayout around each by
 * resource id, and fails if any one is absent or of another type. unbind clears all five fields.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class QuoteProjectProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuoteProjectProductAdapter.ViewHolder target;

  public QuoteProjectProductAdapter$ViewHolder_ViewBinding(
      QuoteProjectProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.lvProject = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'lvProject'", FixedListView.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", FixedListView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuoteProjectProductAdapter.ViewHolder target = this.target;
    // Only the first unbind call passes this check; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.lvProject = null;
    target.llProject = null;
    target.lvProduct = null;
    target.llProduct = null;
  }
}
