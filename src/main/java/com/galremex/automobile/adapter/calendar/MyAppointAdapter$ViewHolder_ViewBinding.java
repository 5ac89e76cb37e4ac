/*
 * Connects a MyAppointAdapter.ViewHolder to one row's unread marker and four text views. The
 * constructor looks each one up by id, and unbind clears them; ButterKnife.bind creates this class
 * by the holder's class name.
 */
package com.galremex.automobile.adapter.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class MyAppointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAppointAdapter.ViewHolder target;

  public MyAppointAdapter$ViewHolder_ViewBinding(MyAppointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks this id or holds a view of another type, naming the
    // field in the message.
    target.ivNotRead = Utils.findRequiredViewAsType(source, R.id.iv_not_read, "field 'ivNotRead'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvAppointDate = Utils.findRequiredViewAsType(source, R.id.tv_appoint_date, "field 'tvAppointDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppointAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotRead = null;
    target.tvProjectName = null;
    target.tvCustomerName = null;
    target.tvPlateNumber = null;
    target.tvAppointDate = null;
  }
}
