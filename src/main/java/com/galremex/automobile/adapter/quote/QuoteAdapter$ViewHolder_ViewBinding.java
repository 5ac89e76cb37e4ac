/*
 * Connects a QuoteAdapter.ViewHolder to the five views of one quote row and detaches it later.
 * Each view is looked up by id and stored on the holder, failing with an error naming the field if
 * the row lacks it. unbind clears the target before the fields, so calling it twice throws.
 */
package com.galremex.automobile.adapter.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class QuoteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuoteAdapter.ViewHolder target;

    public QuoteAdapter$ViewHolder_ViewBinding(QuoteAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
        target.rtvVip = Utils.findRequiredViewAsType(source, R.id.rtv_vip, "field 'rtvVip'", RoundTextView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
        QuoteAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder keeps no reference to any of the row's views.
        target.tvTime = null;
        target.tvPlateNo = null;
        target.rtvVip = null;
        target.tvUser = null;
        target.tvState = null;
    }
}
