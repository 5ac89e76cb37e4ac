/*
 * Draws a filled right triangle along the top and right edges, with one line of bold white text
 * rotated along its hypotenuse. setText1 stores the text and requests a redraw. onDraw rebuilds
 * the shared Path on every draw and shrinks the text only when it would overflow.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 角标：在右上角画一个三角形，沿斜边方向写一行文字（如"3 次"）
 */
public class CornerLabelView extends View {

    /**
     * Default side length; resolveSize lets an exact or smaller size from the parent win.
     */
    private static final int DEFAULT_SIZE_DP = 48;
    private static final int FILL_COLOR = 0xFFFF9000;   // 橙色
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * 11sp in pixels, the largest text size ever used.
     */
    private final float maxTextSize;
    private String text1 = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(FILL_COLOR);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics());
    }

    /**
     * 设置角标文字
     */
    public void setText1(String text) {
        this.text1 = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        path.reset();
        // Corners (0,0), (w,0) and (w,h) make the triangle above the diagonal from top-left to
        // bottom-right.
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, fillPaint);

        if (text1.isEmpty()) {
            return;
        }
        // The text runs parallel to the diagonal through a point a third of the way into the
        // triangle; the line inside the triangle there is about 0.7 of the diagonal long.
        float cx = w * 0.62f;
        float cy = h * 0.38f;
        float room = (float) Math.hypot(w, h) * 0.6f;
        // The size is reset on each draw before measuring, so shrinking for one text does not
        // carry over to the next.
        textPaint.setTextSize(maxTextSize);
        float textWidth = textPaint.measureText(text1);
        if (textWidth > room) {
            // Example: a 144px square gives about 122px of room, so text 150px wide at 33px is
            // drawn at about 27px.
            textPaint.setTextSize(maxTextSize * room / textWidth);
        }
        // 45 degrees for a square view, matching the slope of the hypotenuse.
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        canvas.save();
        canvas.rotate(angle, cx, cy);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so this baseline puts the middle of the glyphs on cy.
        canvas.drawText(text1, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.restore();
    }
}
