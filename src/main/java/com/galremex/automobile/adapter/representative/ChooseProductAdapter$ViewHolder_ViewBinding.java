/*
 * Binds the five text views of a ChooseProductAdapter row into the holder's fields by id, and
 * nulls them on unbind so the holder drops its references to the row. unbind works once per
 * binding object.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ChooseProductAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseProductAdapter.ViewHolder target;

    public ChooseProductAdapter$ViewHolder_ViewBinding(ChooseProductAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view is not a
        // TextView, so a layout change shows up when a row is first inflated.
        target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductStock = Utils.findRequiredViewAsType(source, R.id.tv_product_stock, "field 'tvProductStock'", TextView.class);
        target.tvProductStockOther = Utils.findRequiredViewAsType(source, R.id.tv_product_stock_other, "field 'tvProductStockOther'", TextView.class);
        target.tvHelpCode = Utils.findRequiredViewAsType(source, R.id.tv_help_code, "field 'tvHelpCode'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseProductAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a repeated call throws and does not null
        // the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProductCode = null;
        target.tvProductName = null;
        target.tvProductStock = null;
        target.tvProductStockOther = null;
        target.tvHelpCode = null;
    }
}
