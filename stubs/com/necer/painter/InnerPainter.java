// Stand-in for the NCalendar library: draws one day cell (number, selection, a mark text under it).
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Under the day number a cell shows the text its date ("yyyy-MM-dd") maps to in the replace map,
 * in the colour of the colour map (grey when none). There is no lunar calendar here, so a day
 * without an entry shows only its number.
 */
public class InnerPainter {
    private static final int COLOR_SELECTED = 0xFFFFD100;
    private static final int COLOR_TEXT = 0xFF2F2F2F;
    private static final int COLOR_OTHER_MONTH = 0xFFC0C0C0;
    private static final int COLOR_MARK = 0xFF999999;

    private final View calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DisplayMetrics dm;
    private Map<String, String> replaceLunarStrMap = new HashMap<>();
    private Map<String, Integer> replaceLunarColorMap = new HashMap<>();

    public InnerPainter(View calendar) {
        this.calendar = calendar;
        this.dm = calendar.getResources().getDisplayMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setReplaceLunarStrMap(Map<String, String> replaceLunarStrMap) {
        this.replaceLunarStrMap = new HashMap<>(replaceLunarStrMap);
        calendar.invalidate();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> replaceLunarColorMap) {
        this.replaceLunarColorMap = new HashMap<>(replaceLunarColorMap);
        calendar.invalidate();
    }

    public void onDrawDay(Canvas canvas, RectF cell, String date, int dayOfMonth,
                          boolean inMonth, boolean selected, boolean today) {
        float cx = cell.centerX();
        float radius = Math.min(cell.width(), cell.height()) * 0.42f;
        float cy = cell.centerY();
        if (selected || today) {
            paint.setColor(COLOR_SELECTED);
            paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(px(1));
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(inMonth ? COLOR_TEXT : COLOR_OTHER_MONTH);
        paint.setTextSize(px(16));
        canvas.drawText(String.valueOf(dayOfMonth), cx, cy, paint);
        String mark = replaceLunarStrMap.get(date);
        if (mark != null && !mark.isEmpty()) {
            Integer color = replaceLunarColorMap.get(date);
            paint.setColor(color != null ? color : COLOR_MARK);
            paint.setTextSize(px(10));
            canvas.drawText(mark, cx, cy + px(14), paint);
        }
    }

    private float px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, dm);
    }
}
