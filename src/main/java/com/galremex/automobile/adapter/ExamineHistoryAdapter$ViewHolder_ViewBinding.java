/*
 * Fills the six TextViews of an ExamineHistoryAdapter row holder (name, title, money, plate,
 * state, creation time) from the row view by id, and nulls them on unbind. Every lookup is
 * required, so a layout that lacks one of these ids fails when the holder is created rather than
 * later in getView.
 */
package com.galremex.automobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class ExamineHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamineHistoryAdapter.ViewHolder target;

  public ExamineHistoryAdapter$ViewHolder_ViewBinding(ExamineHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServiceUserName = Utils.findRequiredViewAsType(source, R.id.tv_serviceUserName, "field 'tvServiceUserName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plateNumber, "field 'tvPlateNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamineHistoryAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: once target is cleared, any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvServiceUserName = null;
    target.tvMoney = null;
    target.tvPlateNumber = null;
    target.tvState = null;
    target.tvCreateTime = null;
  }
}
