/*
 * Holds one inflated row view together with a cache of its child views, so CommonAdapter
 * subclasses can fill a row by view id. get either builds a new holder, which inflates the layout
 * and tags the row with itself, or takes the holder out of a recycled row's tag and updates its
 * position. The chained setters then look views up through getView's cache.
 */
package com.galremex.automobile.app;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galremex.automobile.util.ImageManager;

/**
 * 通用ViewHolder，配合CommonAdapter使用
 */
public class CommonViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the row to it.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得ViewHolder：convertView为空时新建，否则复用其中保存的ViewHolder
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent,
                                       int layoutId, int position) {
        // A row whose tag is not a CommonViewHolder is not reused; a new row is inflated and the
        // offered view is ignored.
        if (convertView == null || !(convertView.getTag() instanceof CommonViewHolder)) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    /**
     * 通过id取得控件，找到后缓存起来
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A cached null also lands here, so an id absent from the layout is searched again on each
        // call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; a view of the wrong type fails with ClassCastException where the
        // caller assigns it.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * 加载网络图片（相对路径会补全为图片服务器地址）
     */
    public CommonViewHolder setImage(int viewId, String url) {
        ImageView iv = getView(viewId);
        new ImageManager(mContext).loadUrlImage(url, iv);
        return this;
    }

    /**
     * 显示本地资源图片
     */
    public CommonViewHolder setResImage(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setOnclickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
