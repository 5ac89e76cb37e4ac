/*
 * Adds no behaviour: the three constructors forward to the matching ListView ones, so the view
 * works both from code and from inflated layouts.
 */
package com.galremex.automobile.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 品牌列表用的ListView。调用方只用到ListView本身的功能（头布局、适配器、点击），
 * 这里不增加侧滑菜单。
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
