/*
 * Measures a ListView with an unbounded AT_MOST height, so it is as tall as all its rows and
 * leaves scrolling to an enclosing container. isOnMeasure is raised at the start of every measure
 * and lowered at the next layout, which tells adapters which getView calls only serve measuring.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部行的ListView，用在ScrollView等可滚动容器中
 */
public class FixedListView extends ListView {

    /**
     * True while the list measures its rows. Adapters may skip binding then, because the rows
     * are only measured and thrown away.
     */
    public boolean isOnMeasure;

    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure = true;
        // The largest AT_MOST height makes the list as tall as all of its rows together.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height passed here is Integer.MAX_VALUE shifted right by two, which fits in the size
        // bits of a MeasureSpec.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
