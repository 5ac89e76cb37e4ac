/*
 * Connects an AddRemindRecordAdapter.ViewHolder to the views of one inflated row, and later
 * releases them. The constructor finds thirteen views by id under the source view, casts each one
 * to its field's type and assigns it to the holder. unbind sets those same fields back to null.
 * ButterKnife.bind, called from the holder's constructor, finds this class by its name and runs
 * that constructor. The field names and ids here must therefore match the holder's @BindView
 * annotations.
 */
package com.galremex.automobile.adapter.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.view.FixedListView;

public class AddRemindRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null so that a later call can tell the bindings
   * are already gone.
   */
  private AddRemindRecordAdapter.ViewHolder target;

  public AddRemindRecordAdapter$ViewHolder_ViewBinding(AddRemindRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is missing from the row layout
    // or the view has another type. A mismatched layout therefore fails when the row is bound, not
    // later as a null field.
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.rlRemindTime = Utils.findRequiredViewAsType(source, R.id.rl_remind_time, "field 'rlRemindTime'", RelativeLayout.class);
    target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
    target.tvActivityCardType = Utils.findRequiredViewAsType(source, R.id.tv_activity_card_type, "field 'tvActivityCardType'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", FixedListView.class);
    target.llActivityCard = Utils.findRequiredViewAsType(source, R.id.ll_activity_card, "field 'llActivityCard'", LinearLayout.class);
    target.tvFeedbackType = Utils.findRequiredViewAsType(source, R.id.tv_feedback_type, "field 'tvFeedbackType'", RoundTextView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", RoundTextView.class);
    target.tvNowDate = Utils.findRequiredViewAsType(source, R.id.tv_now_date, "field 'tvNowDate'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvWorkRemindAdd = Utils.findRequiredViewAsType(source, R.id.tv_work_remind_add, "field 'tvWorkRemindAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes unbind one-shot, because a
    // second call finds null and throws.
    AddRemindRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemindTime = null;
    target.rlRemindTime = null;
    target.tvRemindContent = null;
    target.tvActivityCardType = null;
    target.tvActivityName = null;
    target.listView = null;
    target.llActivityCard = null;
    target.tvFeedbackType = null;
    target.tvComplaint = null;
    target.tvNowDate = null;
    target.tvLastDate = null;
    target.etRemark = null;
    target.tvWorkRemindAdd = null;
  }
}
