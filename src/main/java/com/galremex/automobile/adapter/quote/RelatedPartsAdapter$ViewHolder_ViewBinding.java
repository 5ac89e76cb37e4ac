/*
 * Looks up the five views of a related-parts row by id under the row root and stores them in the
 * holder's fields, then nulls them again on unbind.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.PMNumView;

public class RelatedPartsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedPartsAdapter.ViewHolder target;

  public RelatedPartsAdapter$ViewHolder_ViewBinding(RelatedPartsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails while the holder is being built if the id is missing or the view has another type.
    target.tvStandardPartName = Utils.findRequiredViewAsType(source, R.id.tv_standardPartName, "field 'tvStandardPartName'", TextView.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_partNumber, "field 'tvPartNumber'", TextView.class);
    target.tvPartPrice = Utils.findRequiredViewAsType(source, R.id.tv_partPrice, "field 'tvPartPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.pmnvNum = Utils.findRequiredViewAsType(source, R.id.pmnv_num, "field 'pmnvNum'", PMNumView.class);
  }

  @Override
  public void unbind() {
    RelatedPartsAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStandardPartName = null;
    target.tvPartNumber = null;
    target.tvPartPrice = null;
    target.tvNumber = null;
    target.pmnvNum = null;
  }
}
