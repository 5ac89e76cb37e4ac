/*
 * Fills a SellPackageCardAdapter.ViewHolder with the views of one inflated package-card row, and
 * clears them again. The constructor resolves each id under the given source view and assigns it
 * to the matching holder field, so it must receive a row whose layout holds all nine ids. unbind
 * then drops those references and may run only once.
 */
package com.galremex.automobile.adapter.sell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.CornerLabelView;

public class SellPackageCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, which is how a second unbind
   * is detected.
   */
  private SellPackageCardAdapter.ViewHolder target;

  public SellPackageCardAdapter$ViewHolder_ViewBinding(SellPackageCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field from its description string if the id
    // is missing or the view is not of the stated class.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCardNote = Utils.findRequiredViewAsType(source, R.id.tv_card_note, "field 'tvCardNote'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    target.tvUseNote = Utils.findRequiredViewAsType(source, R.id.tv_use_note, "field 'tvUseNote'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", CornerLabelView.class);
  }

  @Override
  public void unbind() {
    SellPackageCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvTypeName = null;
    target.tvMoney = null;
    target.tvCardNote = null;
    target.tvCardName = null;
    target.tvProjectName = null;
    target.tvExpirationDate = null;
    target.tvUseNote = null;
    target.labelView = null;
  }
}
