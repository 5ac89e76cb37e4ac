/*
 * Base for list adapters whose rows all use one layout. getView gets a recycled or new
 * CommonViewHolder for mLayoutId, hands it with the item to the subclass's convert, and returns
 * the holder's row view. Items come straight from mDatas by position.
 */
package com.galremex.automobile.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用Adapter：每行使用同一个布局，子类只需在convert中填充数据
 *
 * @param <T> 列表项类型
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    /**
     * The list is kept by reference; a null list is shown as empty.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        // convert runs on every call, recycled rows included, so it must set every view it uses.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * 填充一行数据
     */
    public abstract void convert(CommonViewHolder holder, T item, int position);
}
