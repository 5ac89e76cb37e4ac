/*
 * Binds the title, list and no-data views of PaySourceActivity from a root view and sends back-row
 * clicks to its no-argument onViewClicked. unbind clears those fields and the listener, and may
 * run only once.
 */
package com.galremex.automobile.activity.wash;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class PaySourceActivity_ViewBinding implements Unbinder {
    private PaySourceActivity target;

    private View view7f0901cf;

    public PaySourceActivity_ViewBinding(PaySourceActivity target) {
        // Roots the lookups at the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public PaySourceActivity_ViewBinding(final PaySourceActivity target, View source) {
        this.target = target;

        View view;
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped because the handler takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaySourceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind throw at the check above.
        this.target = null;

        target.lhTvTitle = null;
        target.lv = null;
        target.rlNoData = null;

        // Detaching the listener releases its captured activity reference.
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
    }
}
