/*
 * Connects PreProjectAddActivity to its layout in one pass over the source view. It looks up 33
 * required views, casts each to its declared class and stores it in the activity's matching field.
 * Twelve views get a debouncing click listener, and every one forwards to the same onViewClicked,
 * so that method has to tell them apart by view id. unbind nulls the 33 fields and detaches the 12
 * listeners. It must run at most once per instance.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class PreProjectAddActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a repeated unbind is caught.
     */
    private PreProjectAddActivity target;

    /**
     * One field per clickable view: 12 in all, each kept only so unbind can remove its listener
     * later.
     */
    private View view2131296719;
    private View view2131296838;
    private View view2131297321;
    private View view2131297320;
    private View view2131297336;
    private View view2131297715;
    private View view2131297122;
    private View view2131297123;
    private View view2131297698;
    private View view2131297697;
    private View view2131296882;
    private View view2131297139;

    public PreProjectAddActivity_ViewBinding(PreProjectAddActivity target) {
        // The decor view is the lookup root, so ids anywhere in the activity window can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view is of another class, so the layout must
     * contain every id below.
     */
    public PreProjectAddActivity_ViewBinding(final PreProjectAddActivity target, View source) {
        this.target = target;

        View view;
        // Plain field bindings like this one only need the view to exist and be a TextView; no
        // listener is attached.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The two-step form, findRequiredView then castView, is used whenever the same view must
        // both fill a field and receive a click listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296719 = view;
        // Debouncing ignores a second tap that comes before the first is handled, which keeps one
        // press from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Header bindings (tvLeft, llBack, tvRight, llRight, lhTvTitle) match the header ids
        // ParknoActivity also uses.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        // tv_add_project and tv_add_product are cast to RoundTextView, so the layout must declare
        // that class for these ids or binding fails.
        view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
        target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", RoundTextView.class);
        view2131297321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Shares onViewClicked with the add-project button just above; only the view id separates
        // the two cases.
        view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'onViewClicked'");
        target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", RoundTextView.class);
        view2131297320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvAsk is bound as a plain TextView but is still clickable and kept in its own listener
        // field.
        view = Utils.findRequiredView(source, R.id.tv_ask, "field 'tvAsk' and method 'onViewClicked'");
        target.tvAsk = Utils.castView(view, R.id.tv_ask, "field 'tvAsk'", TextView.class);
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit text is clickable, while its container llSubmit below is bound without a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131297715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        // The confirm and delete buttons are RoundTextViews with their own listener fields, both
        // routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rtv_customer_confirm, "field 'rtvCustomerConfirm' and method 'onViewClicked'");
        target.rtvCustomerConfirm = Utils.castView(view, R.id.rtv_customer_confirm, "field 'rtvCustomerConfirm'", RoundTextView.class);
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_del, "field 'rtvDel' and method 'onViewClicked'");
        target.rtvDel = Utils.castView(view, R.id.rtv_del, "field 'rtvDel'", RoundTextView.class);
        view2131297123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no type argument, so viewNoDataShow stays a plain View and any view class in
        // the layout is accepted.
        target.viewNoDataShow = Utils.findRequiredView(source, R.id.view_no_data_show, "field 'viewNoDataShow'");
        // The online and offline hour setters are the only clickable views among the project and
        // product list bindings.
        view = Utils.findRequiredView(source, R.id.tv_set_online_hour, "field 'tvSetOnlineHour' and method 'onViewClicked'");
        target.tvSetOnlineHour = Utils.castView(view, R.id.tv_set_online_hour, "field 'tvSetOnlineHour'", TextView.class);
        view2131297698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Project and product lists must be FixedListView instances, each paired with a
        // LinearLayout container bound nearby.
        target.lvOnlineProject = Utils.findRequiredViewAsType(source, R.id.lv_online_project, "field 'lvOnlineProject'", FixedListView.class);
        target.llOnlineProject = Utils.findRequiredViewAsType(source, R.id.ll_online_project, "field 'llOnlineProject'", LinearLayout.class);
        target.tvOfflineTitle = Utils.findRequiredViewAsType(source, R.id.tv_offline_title, "field 'tvOfflineTitle'", TextView.class);
        // Same handling as the online hour setter, with its own listener field, view2131297697.
        view = Utils.findRequiredView(source, R.id.tv_set_offline_hour, "field 'tvSetOfflineHour' and method 'onViewClicked'");
        target.tvSetOfflineHour = Utils.castView(view, R.id.tv_set_offline_hour, "field 'tvSetOfflineHour'", TextView.class);
        view2131297697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six bindings (lists, containers and the product title row) attach no listener.
        target.lvOfflineProject = Utils.findRequiredViewAsType(source, R.id.lv_offline_project, "field 'lvOfflineProject'", FixedListView.class);
        target.llOfflineProject = Utils.findRequiredViewAsType(source, R.id.ll_offline_project, "field 'llOfflineProject'", LinearLayout.class);
        target.lvOnlineProduct = Utils.findRequiredViewAsType(source, R.id.lv_online_product, "field 'lvOnlineProduct'", FixedListView.class);
        target.lvOfflineProduct = Utils.findRequiredViewAsType(source, R.id.lv_offline_product, "field 'lvOfflineProduct'", FixedListView.class);
        target.llOnlineProduct = Utils.findRequiredViewAsType(source, R.id.ll_online_product, "field 'llOnlineProduct'", LinearLayout.class);
        target.llOfflineProduct = Utils.findRequiredViewAsType(source, R.id.ll_offline_product, "field 'llOfflineProduct'", LinearLayout.class);
        target.llOfflineProductTitle = Utils.findRequiredViewAsType(source, R.id.ll_offline_product_title, "field 'llOfflineProductTitle'", LinearLayout.class);
        // tvWaitChooseProductNum is only a field, while its container llWaitChooseProduct below is
        // the clickable part.
        target.tvWaitChooseProductNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_choose_product_num, "field 'tvWaitChooseProductNum'", TextView.class);
        // The whole container is clickable, not just the count text inside it.
        view = Utils.findRequiredView(source, R.id.ll_wait_choose_product, "field 'llWaitChooseProduct' and method 'onViewClicked'");
        target.llWaitChooseProduct = Utils.castView(view, R.id.ll_wait_choose_product, "field 'llWaitChooseProduct'", LinearLayout.class);
        view2131296882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Car number, agreement, maintenance-proposal, inquiry and quote views are bound only as
        // fields.
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
        target.tvAgreementName = Utils.findRequiredViewAsType(source, R.id.tv_agreement_name, "field 'tvAgreementName'", TextView.class);
        target.llAgreementName = Utils.findRequiredViewAsType(source, R.id.ll_agreement_name, "field 'llAgreementName'", LinearLayout.class);
        target.llAutoMaintainProposal = Utils.findRequiredViewAsType(source, R.id.ll_auto_maintain_proposal, "field 'llAutoMaintainProposal'", LinearLayout.class);
        target.llInquiry = Utils.findRequiredViewAsType(source, R.id.ll_inquiry, "field 'llInquiry'", LinearLayout.class);
        target.lvQuote = Utils.findRequiredViewAsType(source, R.id.lv_quote, "field 'lvQuote'", FixedListView.class);
        // rtv_pick is the one clickable view with no activity field; only its listener and
        // view2131297139 refer to it.
        view = Utils.findRequiredView(source, R.id.rtv_pick, "method 'onViewClicked'");
        view2131297139 = view;
        // Routed to the same onViewClicked as the other eleven clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the fields can still be cleared after this.target is
        // set to null.
        PreProjectAddActivity target = this.target;
        // A second unbind throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 33 fields set in the constructor are cleared, so the activity holds no views after
        // unbind.
        target.tvLeft = null;
        target.llBack = null;
        target.tvRight = null;
        target.llRight = null;
        target.lhTvTitle = null;
        target.tvAddProject = null;
        target.tvAddProduct = null;
        target.tvAsk = null;
        target.tvSubmit = null;
        target.llSubmit = null;
        target.rtvCustomerConfirm = null;
        target.rtvDel = null;
        target.viewNoDataShow = null;
        target.tvSetOnlineHour = null;
        target.lvOnlineProject = null;
        target.llOnlineProject = null;
        target.tvOfflineTitle = null;
        target.tvSetOfflineHour = null;
        target.lvOfflineProject = null;
        target.llOfflineProject = null;
        target.lvOnlineProduct = null;
        target.lvOfflineProduct = null;
        target.llOnlineProduct = null;
        target.llOfflineProduct = null;
        target.llOfflineProductTitle = null;
        target.tvWaitChooseProductNum = null;
        target.llWaitChooseProduct = null;
        target.tvCarNum = null;
        target.tvAgreementName = null;
        target.llAgreementName = null;
        target.llAutoMaintainProposal = null;
        target.llInquiry = null;
        target.lvQuote = null;

        // Listeners are removed through the saved view fields, which stay valid after the activity
        // fields above are nulled.
        view2131296719.setOnClickListener(null);
        view2131296719 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297320.setOnClickListener(null);
        view2131297320 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131297715.setOnClickListener(null);
        view2131297715 = null;
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297123.setOnClickListener(null);
        view2131297123 = null;
        view2131297698.setOnClickListener(null);
        view2131297698 = null;
        view2131297697.setOnClickListener(null);
        view2131297697 = null;
        view2131296882.setOnClickListener(null);
        view2131296882 = null;
        // rtv_pick's listener can only be cleared here, since the activity has no field for that
        // view.
        view2131297139.setOnClickListener(null);
        view2131297139 = null;
    }
}
