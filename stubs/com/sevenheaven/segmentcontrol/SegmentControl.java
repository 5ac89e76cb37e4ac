// Stand-in for the SegmentControl library: a row of equal segments, one selected, tapped to switch.
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The segment texts come from the layout, separated by "|": the res-auto attribute "texts", or
 * else android:text, e.g. android:text="私有车位|租赁车位". A tap selects the segment under the
 * finger and reports its index; setSelectedIndex only selects.
 */
public class SegmentControl extends View {
    private static final String NS_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int COLOR_FRAME = 0xFFFFD100;
    private static final int COLOR_TEXT = 0xFF2F2F2F;

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String[] texts = new String[0];
    private int selectedIndex;
    private OnSegmentControlClickListener listener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp(14));
        if (attrs != null) {
            String value = readText(attrs, NS_AUTO, "texts");
            if (value == null) {
                value = readText(attrs, NS_ANDROID, "text");
            }
            if (value != null && !value.isEmpty()) {
                texts = value.split("\\|");
            }
        }
    }

    private String readText(AttributeSet attrs, String namespace, String name) {
        int res = attrs.getAttributeResourceValue(namespace, name, 0);
        return res != 0 ? getResources().getString(res) : attrs.getAttributeValue(namespace, name);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        for (String text : texts) {
            width = Math.max(width, (int) (paint.measureText(text) + sp(32)));
        }
        setMeasuredDimension(resolveSize(width * texts.length, widthMeasureSpec),
                resolveSize((int) sp(32), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = sp(1);
        float radius = sp(4);
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(COLOR_FRAME);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (texts.length == 0) {
            return;
        }
        float segment = (float) getWidth() / texts.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < texts.length; i++) {
            if (i == selectedIndex) {
                paint.setStyle(Paint.Style.FILL);
                rect.set(i * segment + stroke / 2, stroke / 2, (i + 1) * segment - stroke / 2, getHeight() - stroke / 2);
                canvas.drawRoundRect(rect, radius, radius, paint);
            } else if (i > 0) {
                canvas.drawLine(i * segment, 0, i * segment, getHeight(), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_TEXT);
            canvas.drawText(texts[i], (i + 0.5f) * segment, getHeight() / 2f - (fm.ascent + fm.descent) / 2, paint);
            paint.setColor(COLOR_FRAME);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (texts.length == 0 || !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) (event.getX() / getWidth() * texts.length);
            index = Math.max(0, Math.min(texts.length - 1, index));
            if (index != selectedIndex) {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            }
        }
        return true;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
