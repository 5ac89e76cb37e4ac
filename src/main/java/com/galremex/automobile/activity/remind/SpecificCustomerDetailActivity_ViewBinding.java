/*
 * Connects SpecificCustomerDetailActivity to its layout. The constructor looks up each required
 * view under the given root and assigns it to the activity's matching field. For five clickable
 * views it also installs a debouncing listener that forwards the click to target.onViewClicked.
 * unbind reverses this by clearing every field and listener, and it can run only once per binding,
 * because a second call finds target already null and throws. The one-argument constructor uses
 * the activity's window decor view as the root, so it must run after the activity's content view
 * is set.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class SpecificCustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value here is the marker that
     * unbind has already run.
     */
    private SpecificCustomerDetailActivity target;

    /**
     * The five views below are kept only so unbind can detach their click listeners; each holds
     * one of the views wired to onViewClicked.
     */
    private View view7f0901cf;
    private View view7f0905a0;
    private View view7f09041e;
    private View view7f09057b;
    private View view7f09057a;

    public SpecificCustomerDetailActivity_ViewBinding(SpecificCustomerDetailActivity target) {
        // Searches the whole window, so views from the activity's layout are found only if the
        // content view has already been set.
        this(target, target.getWindow().getDecorView());
    }

    public SpecificCustomerDetailActivity_ViewBinding(final SpecificCustomerDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the quoted field when the id is missing or the
        // view is not of the given class, so a layout change that drops or retypes a view stops
        // binding here instead of leaving a null field.
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.llAutoBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_auto_base_info, "field 'llAutoBaseInfo'", LinearLayout.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
        target.tvOftenOrganize = Utils.findRequiredViewAsType(source, R.id.tv_often_organize, "field 'tvOftenOrganize'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_customName, "field 'tvCustomName'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_lastTime, "field 'tvLastTime'", TextView.class);
        target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
        target.tvLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_lastMileage, "field 'tvLastMileage'", TextView.class);
        target.tvNowMileage = Utils.findRequiredViewAsType(source, R.id.tv_nowMileage, "field 'tvNowMileage'", TextView.class);
        target.tvBusinessInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_businessInsuranceCompany, "field 'tvBusinessInsuranceCompany'", TextView.class);
        target.tvBusinessInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_businessInsuranceTime, "field 'tvBusinessInsuranceTime'", TextView.class);
        target.tvForceInsuranceCompany = Utils.findRequiredViewAsType(source, R.id.tv_forceInsuranceCompany, "field 'tvForceInsuranceCompany'", TextView.class);
        target.tvForceInsuranceTime = Utils.findRequiredViewAsType(source, R.id.tv_forceInsuranceTime, "field 'tvForceInsuranceTime'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        target.tvLatelyRemind = Utils.findRequiredViewAsType(source, R.id.tv_lately_remind, "field 'tvLatelyRemind'", TextView.class);
        target.tvRemindLastDate = Utils.findRequiredViewAsType(source, R.id.tv_remind_last_date, "field 'tvRemindLastDate'", TextView.class);
        target.tvRemindInfo = Utils.findRequiredViewAsType(source, R.id.tv_remind_info, "field 'tvRemindInfo'", TextView.class);
        // The five click targets are looked up without a cast because they are not stored on the
        // activity; all of them share onViewClicked, which tells them apart by the id of the view
        // it receives.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view7f0901cf = view;
        // The debouncing listener ignores further clicks until the main thread has re-enabled it,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
        view7f0905a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_all, "method 'onViewClicked'");
        view7f09041e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_all, "method 'onViewClicked'");
        view7f09057b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remind_add, "method 'onViewClicked'");
        view7f09057a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpecificCustomerDetailActivity target = this.target;
        // Fails fast on a second unbind instead of dereferencing the stored views, which the first
        // call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any activity code that
        // reads these fields after unbind gets null.
        target.lhTvTitle = null;
        target.tvUserName = null;
        target.tvTelephone = null;
        target.tvSex = null;
        target.tvAge = null;
        target.llAutoBaseInfo = null;
        target.tvCarType = null;
        target.tvCarOwner = null;
        target.tvOftenOrganize = null;
        target.tvDeadline = null;
        target.tvCustomName = null;
        target.tvLastTime = null;
        target.tvRemindTime = null;
        target.tvLastMileage = null;
        target.tvNowMileage = null;
        target.tvBusinessInsuranceCompany = null;
        target.tvBusinessInsuranceTime = null;
        target.tvForceInsuranceCompany = null;
        target.tvForceInsuranceTime = null;
        target.listView = null;
        target.llActivity = null;
        target.tvLatelyRemind = null;
        target.tvRemindLastDate = null;
        target.tvRemindInfo = null;

        // Listeners are removed through the stored views rather than activity fields, because
        // these click targets have no field on the activity.
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f0905a0.setOnClickListener(null);
        view7f0905a0 = null;
        view7f09041e.setOnClickListener(null);
        view7f09041e = null;
        view7f09057b.setOnClickListener(null);
        view7f09057b = null;
        view7f09057a.setOnClickListener(null);
        view7f09057a = null;
    }
}
