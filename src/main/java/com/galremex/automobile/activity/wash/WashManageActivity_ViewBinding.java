/*
 * Binds a WashManageActivity's views to its fields and sends clicks on the title, the right icon
 * and the back row to its onViewClicked method, looking up every view under one source root. The
 * constructor fills the target's fields and keeps its own references to the three clickable views.
 * unbind then nulls those fields and detaches the listeners, and it may run only once for each
 * binding.
 */
package com.galremex.automobile.activity.wash;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class WashManageActivity_ViewBinding implements Unbinder {
    private WashManageActivity target;
    private View lhTvTitleView;
    private View ivRightView;
    private View llBackView;

    public WashManageActivity_ViewBinding(WashManageActivity target) {
        // With no root given, the activity's window decor view is searched, so the content view
        // must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WashManageActivity_ViewBinding(final WashManageActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception that names the field and method given in the
        // description string.
        view = Utils.findRequiredView(source, R.id.lh_tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.lh_tv_title, "field 'tvTitle'", TextView.class);
        // This reference is kept only so unbind can detach the listener later; the same local
        // variable is reused for each clickable view.
        lhTvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llOrgContainer = Utils.findRequiredViewAsType(source, R.id.ll_org_container, "field 'llOrgContainer'", LinearLayout.class);
        // The back row has no field on the target, so only its view reference and click handler
        // are kept.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WashManageActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.llRight = null;
        target.tvRight = null;
        target.tab = null;
        target.vp = null;
        target.llOrgContainer = null;

        // Removing the listeners ends the anonymous handlers' hold on the target activity.
        lhTvTitleView.setOnClickListener(null);
        lhTvTitleView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
