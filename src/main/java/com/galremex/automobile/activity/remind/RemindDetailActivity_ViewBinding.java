/*
 * Wires RemindDetailActivity to its layout. Each view is found under the source root and stored in
 * the activity's field. The six interactive views and ll_back get click listeners that all forward
 * to the single onViewClicked handler, which branches on the view id. Views that are both fields
 * and click targets are also kept in private fields, so unbind can detach their listeners. unbind
 * clears the activity's fields and listeners once and throws if called again.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;

public class RemindDetailActivity_ViewBinding implements Unbinder {
  private RemindDetailActivity target;

  private View llRightView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvRemindTypeView;
  private View rtvCancelView;
  private View rtvCompleteView;
  private View llBackView;

  public RemindDetailActivity_ViewBinding(RemindDetailActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RemindDetailActivity_ViewBinding(final RemindDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The lookup fails if ll_right is missing from the layout, because it is required both as
    // llRight and as a click target.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    // The listener is debounced, so a rapid second tap on save does not call workRemind_edit twice
    // from the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    // et_title is bound only as a field; the activity reads its text and toggles whether it is
    // enabled, and it gets no click listener.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_type, "field 'tvRemindType' and method 'onViewClicked'");
    target.tvRemindType = Utils.castView(view, R.id.tv_remind_type, "field 'tvRemindType'", TextView.class);
    tvRemindTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_state and ll_bottom are display-only; the activity sets their text, colour and
    // visibility.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The cancel and complete buttons each forward to onViewClicked, which shows a confirmation
    // dialog before any request is sent.
    view = Utils.findRequiredView(source, R.id.rtv_cancel, "field 'rtvCancel' and method 'onViewClicked'");
    target.rtvCancel = Utils.castView(view, R.id.rtv_cancel, "field 'rtvCancel'", RoundTextView.class);
    rtvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_complete, "field 'rtvComplete' and method 'onViewClicked'");
    target.rtvComplete = Utils.castView(view, R.id.rtv_complete, "field 'rtvComplete'", RoundTextView.class);
    rtvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back exists only as a click target, so it gets no field on the activity.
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
    RemindDetailActivity target = this.target;
    // Unbinding twice is an error, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.etTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRemindType = null;
    target.tvState = null;
    target.llBottom = null;
    target.rtvCancel = null;
    target.rtvComplete = null;

    // Each stored view loses its listener, so it no longer refers to the binding or the activity.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvRemindTypeView.setOnClickListener(null);
    tvRemindTypeView = null;
    rtvCancelView.setOnClickListener(null);
    rtvCancelView = null;
    rtvCompleteView.setOnClickListener(null);
    rtvCompleteView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
