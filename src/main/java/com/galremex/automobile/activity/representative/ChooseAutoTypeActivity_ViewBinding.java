/*
 * Connects ChooseAutoTypeActivity to its layout for ButterKnife. It looks up the pager and segment
 * control in the window's view tree and forwards debounced back taps to the no-argument
 * onViewClicked. unbind nulls both fields, removes the listener, and throws if it is called a
 * second time.
 */
package com.galremex.automobile.activity.representative;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.galremex.automobile.R;

/**
 * 选择车品牌型号 - 视图绑定类
 */

public class ChooseAutoTypeActivity_ViewBinding implements Unbinder {
    private ChooseAutoTypeActivity target;
    /**
     * Kept only so unbind can remove the back listener, since the activity has no field for this
     * view.
     */
    private View llBackView;

    public ChooseAutoTypeActivity_ViewBinding(ChooseAutoTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseAutoTypeActivity_ViewBinding(final ChooseAutoTypeActivity target, View source) {
        this.target = target;

        View view;
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segment_control, "field 'segmentControl'", SegmentControl.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no arguments, so the clicked view is not passed
                // along.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAutoTypeActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp = null;
        target.segmentControl = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
