/*
 * Binds WashCompleteSearchActivity's search box, delete icon, header labels, no-data views and
 * SmoothListView from a root view, and forwards back-row clicks to onViewClicked(View). Each
 * lookup fails with an exception naming the field if its id is missing or of the wrong type. Only
 * the back row gets a listener here; the activity sets the search box, delete icon and list item
 * listeners itself. unbind clears every bound field and the listener, and may run only once.
 */
package com.galremex.automobile.activity.wash;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

public class WashCompleteSearchActivity_ViewBinding implements Unbinder {
    private WashCompleteSearchActivity target;

    private View view7f0901cf;

    public WashCompleteSearchActivity_ViewBinding(WashCompleteSearchActivity target) {
        // The decor view root means the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WashCompleteSearchActivity_ViewBinding(final WashCompleteSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.searchIvDelete = Utils.findRequiredViewAsType(source, R.id.search_iv_delete, "field 'searchIvDelete'", ImageView.class);
        target.tvWashPerson = Utils.findRequiredViewAsType(source, R.id.tv_wash_person, "field 'tvWashPerson'", TextView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.mSmoothListView = Utils.findRequiredViewAsType(source, R.id.smoothListView, "field 'mSmoothListView'", SmoothListView.class);
        target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
        target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        // The back row is bound for its click only, with no field.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked switch on its id.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WashCompleteSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here makes a second unbind fail at the check above.
        this.target = null;

        target.etSearch = null;
        target.searchIvDelete = null;
        target.tvWashPerson = null;
        target.tvNodata = null;
        target.rlNoData = null;
        target.mSmoothListView = null;
        target.tvInTime = null;
        target.tvPlateNo = null;
        target.tvCustomerName = null;

        // Removing the listener drops its captured reference to the activity.
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
    }
}
