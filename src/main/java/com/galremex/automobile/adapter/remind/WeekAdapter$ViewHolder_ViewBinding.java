/*
 * Looks up the week-title view of one item_week row and stores it on the holder, then clears it
 * again on unbind.
 */
package com.galremex.automobile.adapter.remind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

/**
 * Binds the 1 view of WeekAdapter.ViewHolder in one inflated item_week row. Every id is required,
 * so a row missing one fails at bind time.
 */
public class WeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekAdapter.ViewHolder target;

  public WeekAdapter$ViewHolder_ViewBinding(WeekAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no tv_week of type TextView, so the holder is never left half bound.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    WeekAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
  }
}
