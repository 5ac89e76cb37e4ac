/*
 * Lets the first child of this ScrollView be dragged past the top or bottom edge and animates it
 * back on release. While the child's translationY is non-zero, move events are consumed and the
 * ScrollView does not scroll. Once the translation returns to zero, events go to normal scrolling
 * again. lastY carries the pointer position between events.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 有回弹效果的ScrollView：滑到顶部或底部后继续拖动，内容跟着移动一半距离，松手后弹回
 */
public class BounceScrollView extends ScrollView {

    // 拖动距离与内容移动距离之比
    private static final float DAMPING = 0.5f;
    private static final long BACK_DURATION = 250;

    /**
     * NaN means there is no drag position yet, so the first move counts as a zero step.
     */
    private float lastY = Float.NaN;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Stops a running return animation so a new drag starts from where the child is
                // now.
                inner.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // The down event may have gone to a child, so the first move starts the drag.
                float dy = Float.isNaN(lastY) ? 0 : y - lastY;
                lastY = y;
                float t = inner.getTranslationY();
                boolean atTop = getScrollY() <= 0;
                boolean atBottom = getScrollY() >= getScrollRange(inner);
                // Example at the top: translation 0 and a 20px downward step give 10px. A later
                // 30px upward step would give -5, which is clamped to 0 and then scrolls normally.
                if ((atTop && (dy > 0 || t > 0)) || (atBottom && (dy < 0 || t < 0))) {
                    float nt = t + dy * DAMPING;
                    // Dragging back past the rest position ends the bounce there.
                    if ((t > 0 && nt < 0) || (t < 0 && nt > 0)) {
                        nt = 0;
                    }
                    inner.setTranslationY(nt);
                    if (nt != 0) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = Float.NaN;
                if (inner.getTranslationY() != 0) {
                    inner.animate().translationY(0).setDuration(BACK_DURATION).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private int getScrollRange(View inner) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: an 800px viewport with no padding and a 1200px child gives 400. A child shorter
        // than the viewport gives 0, so the view is at both edges at once.
        return Math.max(0, inner.getHeight() - visible);
    }
}
