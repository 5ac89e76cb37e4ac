/*
 * Connects CheckRepairProjectActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by id, casts it to the field's type and stores it in the activity. The add,
 * confirm and back views get debounced click listeners, and all three forward to onViewClicked
 * with the tapped view. unbind undoes this by nulling every field and removing the three
 * listeners. After the first unbind, this.target is null, so a second call throws.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

/**
 * 维修项目 - 查看详情 - 视图绑定类
 */

public class CheckRepairProjectActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value means the bindings
     * are already gone.
     */
    private CheckRepairProjectActivity target;
    /**
     * The three clickable views are kept here so unbind can remove their listeners; the back view
     * is held only here because the activity has no field for it.
     */
    private View rtvAddView;
    private View rtvConfirmView;
    private View llBackView;

    public CheckRepairProjectActivity_ViewBinding(CheckRepairProjectActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public CheckRepairProjectActivity_ViewBinding(final CheckRepairProjectActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error that includes the given description when the id is
        // missing or the view has a different type.
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        // The add and confirm views are first found as plain Views, so the same instance is cast
        // into the field and also given the click listener.
        view = Utils.findRequiredView(source, R.id.rtv_add, "field 'rtvAdd' and method 'onViewClicked'");
        target.rtvAdd = Utils.castView(view, R.id.rtv_add, "field 'rtvAdd'", RoundTextView.class);
        rtvAddView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_confirm, "field 'rtvConfirm' and method 'onViewClicked'");
        target.rtvConfirm = Utils.castView(view, R.id.rtv_confirm, "field 'rtvConfirm'", RoundTextView.class);
        rtvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        target.tvWorkhourMoney = Utils.findRequiredViewAsType(source, R.id.tv_workhour_money, "field 'tvWorkhourMoney'", TextView.class);
        target.tvWorkhourNum = Utils.findRequiredViewAsType(source, R.id.tv_workhour_num, "field 'tvWorkhourNum'", TextView.class);
        target.llWorkhour = Utils.findRequiredViewAsType(source, R.id.ll_workhour, "field 'llWorkhour'", LinearLayout.class);
        target.lvChange = Utils.findRequiredViewAsType(source, R.id.lv_change, "field 'lvChange'", FixedListView.class);
        target.tvWorkhourMoneyChange = Utils.findRequiredViewAsType(source, R.id.tv_workhour_money_change, "field 'tvWorkhourMoneyChange'", TextView.class);
        target.tvWorkhourNumChange = Utils.findRequiredViewAsType(source, R.id.tv_workhour_num_change, "field 'tvWorkhourNumChange'", TextView.class);
        target.llWorkhourChange = Utils.findRequiredViewAsType(source, R.id.ll_workhour_change, "field 'llWorkhourChange'", LinearLayout.class);
        target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", FixedListView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
        target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelReason'", LinearLayout.class);
        target.llRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'llRecommand'", LinearLayout.class);
        // The back view is bound only for its click method, so it is found but never cast or
        // stored in an activity field.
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
        CheckRepairProjectActivity target = this.target;
        // A second unbind call reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lhTvTitle = null;
        target.rtvAdd = null;
        target.rtvConfirm = null;
        target.ivSign = null;
        target.llSign = null;
        target.tvWorkhourMoney = null;
        target.tvWorkhourNum = null;
        target.llWorkhour = null;
        target.lvChange = null;
        target.tvWorkhourMoneyChange = null;
        target.tvWorkhourNumChange = null;
        target.llWorkhourChange = null;
        target.llChange = null;
        target.lvRecommend = null;
        target.tvDate = null;
        target.llHeader = null;
        target.tvCancelReason = null;
        target.llCancelReason = null;
        target.llRecommand = null;

        // Removing the listeners stops the views from holding callbacks that refer to the unbound
        // activity.
        rtvAddView.setOnClickListener(null);
        rtvAddView = null;
        rtvConfirmView.setOnClickListener(null);
        rtvConfirmView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
