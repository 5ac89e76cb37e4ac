// Stand-in for the parts catalogue SDK: a schematic car (body from above, or its chassis) on which
// the user circles the damaged area; a finished circle starts a query through DrawManager.
package com.mj.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DrawPartView extends View {

    /**
     * A stroke shorter than this many pixels is taken as a tap, not a circle.
     */
    private static final float MIN_CIRCLE_SIZE = 24f;

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final RectF rect = new RectF();
    private boolean surface = true;

    public DrawPartView(Context context) {
        this(context, null);
    }

    public DrawPartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        wheelPaint.setStyle(Paint.Style.FILL);
        wheelPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3 * density);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setColor(Color.rgb(0xFF, 0x90, 0x00));
        textPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * true shows the body from above, false the chassis from below; any circle drawn is cleared.
     */
    public void turnSurfaceChassis(boolean surface) {
        this.surface = surface;
        circle.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The car points up, filling about half the width and most of the height.
        float carW = Math.min(w * 0.5f, h * 0.4f);
        float carH = Math.min(h * 0.85f, carW * 2.2f);
        float left = (w - carW) / 2;
        float top = (h - carH) / 2;
        float wheelW = carW * 0.16f;
        float wheelH = carH * 0.16f;

        for (int i = 0; i < 4; i++) {
            float x = i % 2 == 0 ? left - wheelW * 0.6f : left + carW - wheelW * 0.4f;
            float y = i < 2 ? top + carH * 0.14f : top + carH * 0.70f;
            rect.set(x, y, x + wheelW, y + wheelH);
            canvas.drawRoundRect(rect, wheelW / 3, wheelW / 3, wheelPaint);
        }

        rect.set(left, top, left + carW, top + carH);
        canvas.drawRoundRect(rect, carW * 0.3f, carW * 0.3f, fillPaint);
        canvas.drawRoundRect(rect, carW * 0.3f, carW * 0.3f, outlinePaint);

        if (surface) {
            // Windscreen, roof and rear window.
            rect.set(left + carW * 0.15f, top + carH * 0.25f, left + carW * 0.85f, top + carH * 0.35f);
            canvas.drawRoundRect(rect, 8, 8, outlinePaint);
            rect.set(left + carW * 0.18f, top + carH * 0.38f, left + carW * 0.82f, top + carH * 0.70f);
            canvas.drawRect(rect, outlinePaint);
            rect.set(left + carW * 0.18f, top + carH * 0.73f, left + carW * 0.82f, top + carH * 0.82f);
            canvas.drawRoundRect(rect, 8, 8, outlinePaint);
            canvas.drawText("车身", w / 2, top + carH * 0.56f, textPaint);
        } else {
            // Two frame rails, the axles and the engine.
            canvas.drawLine(left + carW * 0.3f, top + carH * 0.08f, left + carW * 0.3f, top + carH * 0.92f, outlinePaint);
            canvas.drawLine(left + carW * 0.7f, top + carH * 0.08f, left + carW * 0.7f, top + carH * 0.92f, outlinePaint);
            canvas.drawLine(left, top + carH * 0.22f, left + carW, top + carH * 0.22f, outlinePaint);
            canvas.drawLine(left, top + carH * 0.78f, left + carW, top + carH * 0.78f, outlinePaint);
            rect.set(left + carW * 0.25f, top + carH * 0.08f, left + carW * 0.75f, top + carH * 0.20f);
            canvas.drawRect(rect, outlinePaint);
            canvas.drawText("底盘", w / 2, top + carH * 0.52f, textPaint);
        }

        canvas.drawPath(circle, circlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                circle.reset();
                circle.moveTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                circle.lineTo(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                circle.lineTo(event.getX(), event.getY());
                circle.close();
                circle.computeBounds(rect, true);
                invalidate();
                if (rect.width() >= MIN_CIRCLE_SIZE && rect.height() >= MIN_CIRCLE_SIZE) {
                    DrawManager.getInstance().queryDraw();
                } else {
                    circle.reset();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                circle.reset();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
