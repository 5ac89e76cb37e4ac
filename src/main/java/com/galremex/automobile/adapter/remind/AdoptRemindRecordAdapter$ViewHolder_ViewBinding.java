/*
 * Connects an AdoptRemindRecordAdapter.ViewHolder to the time, name, content and feedback text
 * views and the root layout of one row, casting each to its field type. A missing id or a wrong
 * view type throws an exception that names the field. unbind sets the same five fields to null.
 */
package com.galremex.automobile.adapter.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class AdoptRemindRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdoptRemindRecordAdapter.ViewHolder target;

  public AdoptRemindRecordAdapter$ViewHolder_ViewBinding(AdoptRemindRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdoptRemindRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvFeedback = null;
    target.llRoot = null;
  }
}
