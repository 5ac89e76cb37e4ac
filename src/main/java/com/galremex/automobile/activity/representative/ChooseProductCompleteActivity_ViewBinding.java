/*
 * Binds `ChooseProductCompleteActivity`'s views and click handlers in the way ButterKnife expects.
 * The constructor finds each required view by id under a root view, casts it to the field's type
 * and stores it on the activity. Clickable views get a debouncing listener that forwards to
 * `onViewClicked` and are kept in fields of this class. `unbind` undoes all of this once, clearing
 * the activity's view fields and detaching those listeners.
 */
package com.galremex.automobile.activity.representative;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMDoubleView;

public class ChooseProductCompleteActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in `unbind`, which also marks the binding as cleared.
     */
    private ChooseProductCompleteActivity target;

    public ChooseProductCompleteActivity_ViewBinding(ChooseProductCompleteActivity target){
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseProductCompleteActivity_ViewBinding(final ChooseProductCompleteActivity target, View source){
        this.target = target;

        // Reused as a temporary for each view that gets a click listener.
        View view;
        // Each lookup is required, so a missing id or a wrong view type fails with a message built
        // from the quoted field text.
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
        target.tvWorkhourMoney = Utils.findRequiredViewAsType(source, R.id.tv_workhour_money, "field 'tvWorkhourMoney'", TextView.class);
        target.tvWorkhourNum = Utils.findRequiredViewAsType(source, R.id.tv_workhour_num, "field 'tvWorkhourNum'", TextView.class);
        target.llWorkhour = Utils.findRequiredViewAsType(source, R.id.ll_workhour, "field 'llWorkhour'", LinearLayout.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
        target.pmnvWorkhour = Utils.findRequiredViewAsType(source, R.id.pmnv_workhour, "field 'pmnvWorkhour'", PMDoubleView.class);
        target.llEditBtns = Utils.findRequiredViewAsType(source, R.id.ll_edit_btns, "field 'llEditBtns'", LinearLayout.class);
        // `rtv_edit` is both a field and a click target, so it is found once, cast for the field,
        // and also kept for `unbind`.
        view = Utils.findRequiredView(source, R.id.rtv_edit, "field 'rtvEdit' and method 'onViewClicked'");
        target.rtvEdit = Utils.castView(view, R.id.rtv_edit, "field 'rtvEdit'", RoundTextView.class);
        viewRtvEdit = view;
        // The debouncing listener ignores further clicks until the reset it posts after the first
        // click has run, so a quick double tap reaches `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProjectNumber = Utils.findRequiredViewAsType(source, R.id.tv_projectNumber, "field 'tvProjectNumber'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tvProjectTypeName = Utils.findRequiredViewAsType(source, R.id.tv_projectTypeName, "field 'tvProjectTypeName'", TextView.class);
        target.tvPicTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_title, "field 'tvPicTitle'", TextView.class);

        // The remaining views are click targets only, with no field on the activity, and all of
        // them forward to the same `onViewClicked` switch.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ask, "method 'onViewClicked'");
        viewTvAsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
        viewTvComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_ok, "method 'onViewClicked'");
        viewRtvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommand, "method 'onViewClicked'");
        viewTvRecommand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rtv_del, "method 'onViewClicked'");
        viewRtvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * These hold the clickable views only so that `unbind` can remove their listeners.
     */
    private View viewRtvEdit;
    private View viewLlBack;
    private View viewTvAsk;
    private View viewTvComplete;
    private View viewRtvOk;
    private View viewTvRecommand;
    private View viewRtvDel;

    @Override
    public void unbind() {
        ChooseProductCompleteActivity target = this.target;
        if (null == target){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lhTvTitle = null;
        target.listView = null;
        target.recyclerView = null;
        target.llProject = null;
        target.tvWorkhourMoney = null;
        target.tvWorkhourNum = null;
        target.llWorkhour = null;
        target.llProduct = null;
        target.pmnvWorkhour = null;
        target.llEditBtns = null;
        target.rtvEdit = null;
        target.tvProjectNumber = null;
        target.tvProjectName = null;
        target.tvProjectTypeName = null;
        target.tvPicTitle = null;

        viewRtvEdit.setOnClickListener(null);
        viewRtvEdit = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
        viewTvAsk.setOnClickListener(null);
        viewTvAsk = null;
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
        viewRtvOk.setOnClickListener(null);
        viewRtvOk = null;
        viewTvRecommand.setOnClickListener(null);
        viewTvRecommand = null;
        viewRtvDel.setOnClickListener(null);
        viewRtvDel = null;
    }
}
