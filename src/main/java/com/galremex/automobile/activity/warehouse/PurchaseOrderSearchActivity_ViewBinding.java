/*
 * Connects PurchaseOrderSearchActivity to its layout. The constructor fills the activity's search
 * box, no-data view and list fields from the required views and routes back-row clicks to
 * onViewClicked. unbind reverses this once and throws IllegalStateException if called again.
 */
package com.galremex.automobile.activity.warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class PurchaseOrderSearchActivity_ViewBinding implements Unbinder {

    private PurchaseOrderSearchActivity target;

    /**
     * Held so that unbind can remove its click listener.
     */
    private View backView;

    public PurchaseOrderSearchActivity_ViewBinding(PurchaseOrderSearchActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderSearchActivity_ViewBinding(final PurchaseOrderSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener forwards each click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseOrderSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat call fail at the check above.
        this.target = null;

        target.etSearch = null;
        target.rlNoData = null;
        target.mSmoothListView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
