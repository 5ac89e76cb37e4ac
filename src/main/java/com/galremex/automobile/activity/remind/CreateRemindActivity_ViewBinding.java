/*
 * Wires a CreateRemindActivity to its layout in one pass over the ids. Plain views only fill
 * fields. Each clickable view is found once, cast to its field type where it has a field, and then
 * given a listener, so the field and the listener refer to the same view. The clickable views are
 * remembered here so that unbind, which may run only once, can detach exactly what the constructor
 * attached.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 9 views of CreateRemindActivity that its fields name and sends clicks on ll_back,
 * ll_right, tv_start_date, tv_start_time, tv_end_date, tv_end_time and tv_remind_type to
 * onViewClicked. Every id is required: a layout without one makes binding throw.
 */
public class CreateRemindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how a repeated unbind is detected.
   */
  private CreateRemindActivity target;

  /**
   * Of these seven, only ll_back has no activity field, so this is the one place its view is
   * reachable for unbinding.
   */
  private View llRightView;
  private View tvStartDateView;
  private View tvStartTimeView;
  private View tvEndDateView;
  private View tvEndTimeView;
  private View tvRemindTypeView;
  private View llBackView;

  public CreateRemindActivity_ViewBinding(CreateRemindActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateRemindActivity_ViewBinding(final CreateRemindActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The message names both the field and the method, so a missing ll_right reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    // Cast to LinearLayout because the activity's llRight field has that type. A different widget
    // in the layout makes the cast throw.
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // Start and end each have a separate date view and time view, four in all, and each one takes
    // clicks.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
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
    // ll_back only needs a listener, so it is looked up without a cast and sets no activity field.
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
    CreateRemindActivity target = this.target;
    // The local copy lets the field be cleared first, while the check still makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null and must not be used.
    target.tvRight = null;
    target.llRight = null;
    target.lhTvTitle = null;
    target.etTitle = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.tvRemindType = null;

    // Each listener is detached before its reference is dropped, because the listener captures
    // target.
    llRightView.setOnClickListener(null);
    llRightView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvRemindTypeView.setOnClickListener(null);
    tvRemindTypeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
