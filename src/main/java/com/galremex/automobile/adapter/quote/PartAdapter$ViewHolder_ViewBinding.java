/*
 * Wires a PartAdapter.ViewHolder to the views of one inflated part row and later detaches it. The
 * constructor looks up six views by id in the source view and stores each one on the holder.
 * unbind clears them again so the holder no longer references the row.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class PartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartAdapter.ViewHolder target;

    public PartAdapter$ViewHolder_ViewBinding(PartAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error quoting the field description when the id is absent from
        // the row or names another view type, so the row layout must hold all six ids.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvStandardPartName = Utils.findRequiredViewAsType(source, R.id.tv_standardPartName, "field 'tvStandardPartName'", TextView.class);
        target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_partNumber, "field 'tvPartNumber'", TextView.class);
        target.tvPartPrice = Utils.findRequiredViewAsType(source, R.id.tv_partPrice, "field 'tvPartPrice'", TextView.class);
        target.rtvAdd = Utils.findRequiredViewAsType(source, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
        target.rtvCheck = Utils.findRequiredViewAsType(source, R.id.rtv_check, "field 'rtvCheck'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        PartAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second call finds null and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvStandardPartName = null;
        target.tvPartNumber = null;
        target.tvPartPrice = null;
        target.rtvAdd = null;
        target.rtvCheck = null;
    }
}
