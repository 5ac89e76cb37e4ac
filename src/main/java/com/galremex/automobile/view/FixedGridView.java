/*
 * Measures a GridView with an unbounded AT_MOST height, so it reports the full height of all rows
 * and leaves scrolling to an enclosing container.
 */
package com.galremex.automobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部行的GridView，用在ScrollView或ListView头布局中
 */
public class FixedGridView extends GridView {

    public FixedGridView(Context context) {
        super(context);
    }

    public FixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST height makes the grid as tall as all of its rows together.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The height passed here is Integer.MAX_VALUE shifted right by two, so it fits in the size
        // bits beside a MeasureSpec's mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
