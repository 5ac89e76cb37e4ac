// Stand-in for the NCalendar library: a month calendar that folds to one week, with day selection.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.entity.NDate;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import java.util.Calendar;

/**
 * Weeks start on Sunday. A tap selects a day; a sideways fling moves one month (or one week when
 * folded); a fling up folds to the selected day's week and a fling down unfolds. Every change of
 * the selected day is reported, once when the listener is set, too.
 */
public class Miui9Calendar extends View {
    private final InnerPainter painter;
    private final GestureDetector gestureDetector;
    private final RectF cell = new RectF();
    private final Calendar selected = dayOf(Calendar.getInstance());
    private boolean monthStyle = true;
    private OnCalendarChangedListener listener;

    public Miui9Calendar(Context context) {
        this(context, null);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Miui9Calendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        painter = new InnerPainter(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int column = Math.min(6, (int) (e.getX() / (getWidth() / 7f)));
                int row = (int) (e.getY() / cellHeight());
                Calendar day = firstShownDay();
                day.add(Calendar.DAY_OF_MONTH, row * 7 + column);
                select(day, true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Calendar day = (Calendar) selected.clone();
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    int step = velocityX < 0 ? 1 : -1;
                    if (monthStyle) {
                        day.add(Calendar.MONTH, step);
                    } else {
                        day.add(Calendar.WEEK_OF_YEAR, step);
                    }
                    select(day, false);
                } else if (velocityY < 0) {
                    toWeek();
                } else {
                    toMonth();
                }
                return true;
            }
        });
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                notifyDateChanged(false);
            }
        });
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    /** Selects the day of a "yyyy-MM-dd" string; a time after the date is ignored. */
    public void jumpDate(String formatDate) {
        if (formatDate == null || formatDate.length() < 10) {
            return;
        }
        try {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(Integer.parseInt(formatDate.substring(0, 4)),
                    Integer.parseInt(formatDate.substring(5, 7)) - 1,
                    Integer.parseInt(formatDate.substring(8, 10)));
            select(day, false);
        } catch (NumberFormatException e) {
            // not a date: keep the selection
        }
    }

    public void toToday() {
        select(dayOf(Calendar.getInstance()), false);
    }

    public void toWeek() {
        if (monthStyle) {
            monthStyle = false;
            requestLayout();
            invalidate();
            if (listener != null) {
                listener.onCalendarStateChanged(false);
            }
        }
    }

    /**
     * Private here, unlike the library, where toMonth is public beside toWeek; here only a
     * downward fling unfolds the calendar.
     */
    private void toMonth() {
        if (!monthStyle) {
            monthStyle = true;
            requestLayout();
            invalidate();
            if (listener != null) {
                listener.onCalendarStateChanged(true);
            }
        }
    }

    private void select(Calendar day, boolean isClick) {
        day = dayOf(day);
        boolean changed = !day.equals(selected);
        selected.setTimeInMillis(day.getTimeInMillis());
        requestLayout();
        invalidate();
        if (changed) {
            notifyDateChanged(isClick);
        }
    }

    private void notifyDateChanged(boolean isClick) {
        if (listener != null) {
            listener.onCalendarDateChanged(new NDate(new NDate.LocalDate(selected.get(Calendar.YEAR),
                    selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH))), isClick);
        }
    }

    /** The Sunday the first shown row starts with. */
    private Calendar firstShownDay() {
        Calendar day = (Calendar) selected.clone();
        if (monthStyle) {
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        return day;
    }

    private int rows() {
        if (!monthStyle) {
            return 1;
        }
        Calendar first = (Calendar) selected.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int leading = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return (leading + selected.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    private float cellHeight() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (rows() * cellHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar today = dayOf(Calendar.getInstance());
        Calendar day = firstShownDay();
        float width = getWidth() / 7f;
        float height = cellHeight();
        int rows = rows();
        for (int i = 0; i < rows * 7; i++) {
            cell.set(i % 7 * width, i / 7 * height, (i % 7 + 1) * width, (i / 7 + 1) * height);
            String date = new NDate.LocalDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                    day.get(Calendar.DAY_OF_MONTH)).toString();
            boolean inMonth = !monthStyle || day.get(Calendar.MONTH) == selected.get(Calendar.MONTH);
            painter.onDrawDay(canvas, cell, date, day.get(Calendar.DAY_OF_MONTH), inMonth,
                    day.equals(selected), day.equals(today));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** The same day at midnight. */
    private static Calendar dayOf(Calendar c) {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return day;
    }
}
