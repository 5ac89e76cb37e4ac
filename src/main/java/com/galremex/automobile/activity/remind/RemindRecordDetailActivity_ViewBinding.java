/*
 * Connects RemindRecordDetailActivity's thirteen view fields to their ids in a layout and sends
 * clicks on ll_back to the activity's onViewClicked. The one-argument constructor searches the
 * window's decor view, so it can only run after the activity has set its content view. The
 * two-argument form searches any root it is given. unbind reverses the constructor: it clears the
 * fields and the back listener, and it may run only once.
 */
package com.galremex.automobile.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RemindRecordDetailActivity_ViewBinding implements Unbinder {
  private RemindRecordDetailActivity target;

  /**
   * ll_back has no field on the activity, so its view is kept here only so that unbind can take
   * its listener off again.
   */
  private View llBackView;

  public RemindRecordDetailActivity_ViewBinding(RemindRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindRecordDetailActivity_ViewBinding(final RemindRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view is of another type. A layout lacking any of these ids therefore stops the activity at
    // bind time.
    target.lhTvTitle = Utils.findRequiredViewAsType(source, R.id.lh_tv_title, "field 'lhTvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    target.tvWorkRemind = Utils.findRequiredViewAsType(source, R.id.tv_work_remind, "field 'tvWorkRemind'", TextView.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.llComplaint = Utils.findRequiredViewAsType(source, R.id.ll_complaint, "field 'llComplaint'", LinearLayout.class);
    target.tvComplaintReason = Utils.findRequiredViewAsType(source, R.id.tv_complaint_reason, "field 'tvComplaintReason'", TextView.class);
    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.tv_bill_code, "field 'tvBillCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemindRecordDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhTvTitle = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvFeedback = null;
    target.tvRemark = null;
    target.tvLastDate = null;
    target.tvWorkRemind = null;
    target.llActivity = null;
    target.tvActivityName = null;
    target.llComplaint = null;
    target.tvComplaintReason = null;
    target.tvBillCode = null;

    // The anonymous listener holds the activity through target, so removing it lets the activity
    // be released even if the view is still referenced.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
