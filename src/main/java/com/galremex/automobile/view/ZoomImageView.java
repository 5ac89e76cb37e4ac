/*
 * Shows a drawable fitted whole and centred in the padded content area, and lets the user zoom and
 * pan it by combining two matrices. baseMatrix holds the fit that resetZoom computes whenever the
 * drawable or the view size changes. suppMatrix collects pinch, double-tap and drag changes in
 * view coordinates, and a scale of 1 on it means fitted. Every change goes through applyMatrix,
 * which lets keepInBounds shift suppMatrix first and then sets base followed by supp as the image
 * matrix.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的ImageView：双指缩放、放大后拖动、双击放大/还原。图片初始居中完整显示。
 */
public class ZoomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;      // 相对初始大小的最大倍数
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();  // 居中完整显示时的矩阵
    private final Matrix suppMatrix = new Matrix();  // 用户缩放和拖动
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView honours setImageMatrix only with the MATRIX scale type, so that type is fixed
        // here before any drawable is shown.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so zoomBy multiplies it in
                // step by step: factors 1.5 then 1.1 give 1.65.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to move the picture with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between two states: when zoomed in, clearing suppMatrix returns to the
                // fitted view; otherwise it zooms to twice the fitted size around the tapped
                // point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Skipping the tap and drag detector during a pinch stops two-finger movement from also
        // panning the picture.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed in, dragging moves the picture and must not scroll the parent.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        return true;
    }

    /**
     * 当前相对初始大小的倍数
     */
    public float getScale() {
        // Only suppMatrix is read, so the fit scale of baseMatrix is left out and 1 means fitted;
        // the x value is enough because every zoom scales both axes by the same factor.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = scale * factor;
        // Clamps the result to the range 1 to MAX_SCALE: at scale 3 a factor of 2 would give 6, so
        // it becomes 4/3 and lands on 4; at 1.2 a factor of 0.5 becomes 1/1.2 and lands on 1.
        if (target > MAX_SCALE) {
            factor = MAX_SCALE / scale;
        } else if (target < 1f) {
            factor = 1f / scale;
        }
        suppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void resetZoom() {
        if (suppMatrix == null) {
            // ImageView's constructor sets an android:src drawable before these fields exist.
            return;
        }
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewW, viewH);
            // CENTER scales uniformly so the whole drawable fits, then centres it: a 1000 by 500
            // drawable in a 500 by 500 area becomes 500 by 250, offset 125 down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        keepInBounds();
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after the fit, so its translations and focus points are in
        // view coordinates, the same as the touch coordinates that feed it.
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白
     */
    private void keepInBounds() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        float viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        // Each axis is handled alone. A picture no wider than the area is centred: with area 500,
        // width 250 and left 40, dx is 85. A wider picture with a gap at one edge is pushed flush
        // to that edge: left 30 gives dx -30, and right 450 gives dx 50.
        if (rect.width() <= viewW) {
            dx = (viewW - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewW) {
            dx = viewW - rect.right;
        }
        if (rect.height() <= viewH) {
            dy = (viewH - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewH) {
            dy = viewH - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
    }
}
