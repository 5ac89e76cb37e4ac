/*
 * Wires CommitBalanceWashActivity's view fields to views found under a root view, and sends clicks
 * on the pay-source row, the confirm button and the back row to the activity's
 * onViewClicked(View). All lookups happen once, in the constructor, and each one fails with an
 * exception naming the field when its id is missing or of another type. The three clickable views
 * are also held here so that unbind can detach their listeners. unbind then clears every field and
 * may run only once per binding.
 */
package com.galremex.automobile.activity.wash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class CommitBalanceWashActivity_ViewBinding implements Unbinder {
    private CommitBalanceWashActivity target;

    private View view7f090224;
    private View view7f0901cf;
    private View view7f090360;

    /**
     * Uses the activity window's decor view as the root, so the layout must already be set on the
     * window when this runs.
     */
    public CommitBalanceWashActivity_ViewBinding(CommitBalanceWashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommitBalanceWashActivity_ViewBinding(final CommitBalanceWashActivity target, View source) {
        this.target = target;

        View view;
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.lvService = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'lvService'", FixedListView.class);
        target.llContentMoney = Utils.findRequiredViewAsType(source, R.id.ll_content_money, "field 'llContentMoney'", LinearLayout.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvPaySource = Utils.findRequiredViewAsType(source, R.id.tv_pay_source, "field 'tvPaySource'", TextView.class);
        // This row is both a field and a click target, so it is looked up untyped, cast
        // separately, and kept in view7f090224 for unbind.
        view = Utils.findRequiredView(source, R.id.ll_pay_source, "field 'llPaySource' and method 'onViewClicked'");
        target.llPaySource = Utils.castView(view, R.id.ll_pay_source, "field 'llPaySource'", LinearLayout.class);
        view7f090224 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.llAutoIdentity = Utils.findRequiredViewAsType(source, R.id.ll_auto_identity, "field 'llAutoIdentity'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
        target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back row has no field, only a handler. All three clicks reach the same
        // onViewClicked, so the activity must tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommitBalanceWashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest of the work means a later unbind fails at the check
        // above.
        this.target = null;

        target.lhTvTitle = null;
        target.tvCompanyName = null;
        target.lvService = null;
        target.llContentMoney = null;
        target.tvPayMoney = null;
        target.tvPaySource = null;
        target.llPaySource = null;
        target.tvRemark = null;
        target.llRemark = null;
        target.llAutoIdentity = null;
        target.rtvConfirm = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
    }
}
