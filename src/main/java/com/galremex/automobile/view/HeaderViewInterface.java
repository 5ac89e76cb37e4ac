/*
 * Base for header and footer builders. The constructor keeps the Activity together with an
 * inflater and an image manager for subclasses, and fillView passes the data and the target
 * container straight to the subclass's getView, even when the data is null.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galremex.automobile.util.ImageManager;

/**
 * 头布局/尾布局的基类：子类在getView中加载自己的布局并加入到给定的容器
 * （ListView作为头或尾布局，其他ViewGroup作为子控件）
 *
 * @param <T> 填充数据的类型
 */
public abstract class HeaderViewInterface<T> {

    protected Activity mContext;
    protected LayoutInflater mInflate;
    protected ImageManager mImageManager;

    public HeaderViewInterface(Activity context) {
        this.mContext = context;
        this.mInflate = LayoutInflater.from(context);
        this.mImageManager = new ImageManager(context);
    }

    /**
     * 把布局加入到容器中。数据可以为null（如门店切换头），getView总会执行。
     */
    public void fillView(T t, ViewGroup viewGroup) {
        getView(t, viewGroup);
    }

    protected abstract void getView(T t, ViewGroup viewGroup);
}
