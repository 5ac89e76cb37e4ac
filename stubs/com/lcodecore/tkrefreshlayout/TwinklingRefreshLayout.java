// Stand-in for the TwinklingRefreshLayout library: pull down to refresh, pull up to load more.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view. When the content cannot scroll further up, a downward drag moves it down
 * and reveals a header; released past the header's height it stays there and onRefresh runs until
 * finishRefreshing(). Pulling up at the bottom works the same way for load-more when enabled, or
 * only bounces back when setOverScrollBottomShow(true).
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final int headerHeight;
    private final TextView header;
    private final TextView footer;
    private View content;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean overScrollBottomShow = true;
    private boolean refreshing;
    private boolean loading;
    private int mode = NONE;
    private float downX;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        header = edgeText(Gravity.TOP);
        footer = edgeText(Gravity.BOTTOM);
    }

    private TextView edgeText(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF999999);
        tv.setVisibility(INVISIBLE);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, gravity));
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        // Behind the content, so they show only where the content has moved away.
        addView(header, 0);
        addView(footer, 0);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setOverScrollBottomShow(boolean overScrollBottomShow) {
        this.overScrollBottomShow = overScrollBottomShow;
    }

    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            animateTo(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            mode = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE && !startPull(ev)) {
                    return true;
                }
                float pulled = (ev.getY() - downY) / 2;
                float limit = headerHeight * 2;
                setOffset(mode == PULL_DOWN ? Math.max(0, Math.min(limit, pulled)) : Math.min(0, Math.max(-limit, pulled)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startPull(MotionEvent ev) {
        if (refreshing || loading || content == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) {
            mode = PULL_DOWN;
        } else if (dy < 0 && (enableLoadmore || overScrollBottomShow) && !content.canScrollVertically(1)) {
            mode = PULL_UP;
        } else {
            return false;
        }
        downY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void release() {
        if (mode == PULL_DOWN && offset >= headerHeight) {
            refreshing = true;
            animateTo(headerHeight);
            header.setText("正在刷新...");
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (mode == PULL_UP && enableLoadmore && -offset >= headerHeight) {
            loading = true;
            animateTo(-headerHeight);
            footer.setText("正在加载...");
            if (listener != null) {
                listener.onLoadMore(this);
            }
        } else if (mode != NONE) {
            animateTo(0);
        }
        mode = NONE;
    }

    private void setOffset(float value) {
        offset = value;
        content.setTranslationY(value);
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        header.setTranslationY(value - headerHeight);
        footer.setVisibility(value < 0 && enableLoadmore ? VISIBLE : INVISIBLE);
        footer.setTranslationY(value + headerHeight);
        if (!refreshing && !loading) {
            header.setText(value >= headerHeight ? "释放刷新" : "下拉刷新");
            footer.setText(-value >= headerHeight ? "释放加载" : "上拉加载更多");
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (content == null) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
