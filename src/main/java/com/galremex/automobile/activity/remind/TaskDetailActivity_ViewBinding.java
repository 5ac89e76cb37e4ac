/*
 * Connects TaskDetailActivity to its layout. The constructor fills each annotated view field from
 * the given root and attaches debouncing click listeners to the back button and the bill code
 * view, both forwarding to target.onViewClicked. unbind clears every field and both listeners, and
 * it throws if called a second time. The one-argument constructor searches the window decor view,
 * so the content view must already be set.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    private TaskDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners from the two clickable views.
     */
    private View view7f0901cf;
    private View view7f09043e;

    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
        this.target = target;

        View view;
        target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
        target.tvDutyName = Utils.findRequiredViewAsType(source, R.id.tv_dutyName, "field 'tvDutyName'", TextView.class);
        target.tvDutyTime = Utils.findRequiredViewAsType(source, R.id.tv_dutyTime, "field 'tvDutyTime'", TextView.class);
        target.tvDutyState = Utils.findRequiredViewAsType(source, R.id.tv_dutyState, "field 'tvDutyState'", TextView.class);
        target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_customName, "field 'tvCustomName'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
        // tv_billCode is both a field and a click target, so it is fetched once as a View, cast to
        // TextView for the field, and the same instance gets the listener; the description names
        // both uses so a failed lookup reports each.
        view = Utils.findRequiredView(source, R.id.tv_billCode, "field 'tvBillCode' and method 'onViewClicked'");
        target.tvBillCode = Utils.castView(view, R.id.tv_billCode, "field 'tvBillCode'", TextView.class);
        view7f09043e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_billDate, "field 'tvBillDate'", TextView.class);
        target.tvTextOpinion = Utils.findRequiredViewAsType(source, R.id.tv_text_opinion, "field 'tvTextOpinion'", TextView.class);
        target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.llComplain = Utils.findRequiredViewAsType(source, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receiveTime, "field 'tvReceiveTime'", TextView.class);
        target.tvReceivePeople = Utils.findRequiredViewAsType(source, R.id.tv_receivePeople, "field 'tvReceivePeople'", TextView.class);
        target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_userState, "field 'tvUserState'", TextView.class);
        // The back button has no field on the activity, so this stored reference is the only one
        // unbind can use to detach its listener.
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
        TaskDetailActivity target = this.target;
        // A second unbind throws here, since the stored views below were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so a request callback that reaches
        // updateView later would hit a NullPointerException on the first view it touches.
        target.lhTvTitle = null;
        target.tvDutyName = null;
        target.tvDutyTime = null;
        target.tvDutyState = null;
        target.tvCustomName = null;
        target.tvUserName = null;
        target.tvPlateNumber = null;
        target.tvTelephone = null;
        target.tvBillCode = null;
        target.tvBillDate = null;
        target.tvTextOpinion = null;
        target.tvFeedback = null;
        target.llComplain = null;
        target.tvRemark = null;
        target.tvReceiveTime = null;
        target.tvReceivePeople = null;
        target.tvUserState = null;

        // Detaching the listeners means the views no longer hold callbacks that reference the
        // activity.
        view7f09043e.setOnClickListener(null);
        view7f09043e = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
    }
}
