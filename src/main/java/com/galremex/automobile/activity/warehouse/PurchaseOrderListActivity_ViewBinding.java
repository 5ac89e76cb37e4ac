/*
 * Connects PurchaseOrderListActivity to its layout. The constructor finds each required view by
 * id, casts it and stores it in the activity's fields, then hooks the back row and the time-range
 * row to onViewClicked. unbind undoes all of this once; a second call throws
 * IllegalStateException.
 */
package com.galremex.automobile.activity.warehouse;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class PurchaseOrderListActivity_ViewBinding implements Unbinder {

    private PurchaseOrderListActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View backView;
    private View timeView;

    public PurchaseOrderListActivity_ViewBinding(PurchaseOrderListActivity target) {
        // Uses the window's decor view as the root to search from.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderListActivity_ViewBinding(final PurchaseOrderListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method in the error raised when a required
        // view cannot be found.
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.smoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'smoothListView'", SmoothListView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // The DebouncingOnClickListener forwards clicks to onViewClicked, which tells the two rows
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rll_time, "method 'onViewClicked'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a second unbind throw.
        this.target = null;

        target.lhTvTitle = null;
        target.tvKey = null;
        target.tvTime = null;
        target.smoothListView = null;
        target.rlNoData = null;

        // Removing the listeners drops their references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
