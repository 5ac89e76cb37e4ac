/*
 * Connects a QuoteRecordMaintainAdapter.ViewHolder to the nine views of one accessory row and
 * releases them later. The constructor finds each view by id in the source and assigns it to the
 * holder. unbind drops the stored target and then nulls every field, so the holder stops
 * referencing the row.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class QuoteRecordMaintainAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuoteRecordMaintainAdapter.ViewHolder target;

    public QuoteRecordMaintainAdapter$ViewHolder_ViewBinding(QuoteRecordMaintainAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup raises an error quoting the field description if the id is not in the row or
        // the view has another type, so the layout must define all nine ids.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
        target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_productNumber, "field 'tvProductNumber'", TextView.class);
        target.tvProductHelper = Utils.findRequiredViewAsType(source, R.id.tv_productHelper, "field 'tvProductHelper'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        QuoteRecordMaintainAdapter.ViewHolder target = this.target;
        // Because the first call clears target, a repeated unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvName = null;
        target.tvOe = null;
        target.tvQuality = null;
        target.tvBrand = null;
        target.tvProductNumber = null;
        target.tvProductHelper = null;
        target.tvNum = null;
        target.tvPrice = null;
    }
}
