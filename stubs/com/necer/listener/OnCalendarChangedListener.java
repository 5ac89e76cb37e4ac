// Stand-in for the NCalendar library: what a calendar reports.
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnCalendarChangedListener {
    /** The selected day changed; isClick is true when the user tapped it. */
    void onCalendarDateChanged(NDate date, boolean isClick);

    /** The calendar switched between a whole month and a single week. */
    void onCalendarStateChanged(boolean isMonthStyle);
}
