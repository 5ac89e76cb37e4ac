/*
 * Shows a grid of hot car brands as a list header or child view. setData builds a fresh adapter
 * over the given list and makes each grid tap report the model at the tapped position to the
 * listener. getView must run first to bind the grid field.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.HotAutoBrandAdapter;
import com.galremex.automobile.model.M_AutoModels;

import java.util.List;

public class HeaderAutoHotBrandView extends HeaderViewInterface<String> {

    @BindView(R.id.gv_hot_brand)
    FixedGridView gvHotBrand;
    private HotAutoBrandAdapter mAdapter;
    private OnItemClickListener onItemClickListener;

    public HeaderAutoHotBrandView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String o, ViewGroup viewGroup) {
        // ListView needs addHeaderView because AdapterView rejects addView; any other parent takes
        // the view as a normal child.
        View newView = mInflate.inflate(R.layout.auto_header_auto_brand, viewGroup, false);
        if (viewGroup instanceof ListView) {
            ((ListView) viewGroup).addHeaderView(newView);
        } else
            viewGroup.addView(newView);
        ButterKnife.bind(this, newView);
    }

    /**
     * 设置数据
     *
     * @param data 热门品牌
     */
    public void setData(List<M_AutoModels> data) {
        // Every call replaces the adapter and the item-click handler. The click handler reads the
        // adapter field at click time, so it always looks positions up in the newest list.
        mAdapter = new HotAutoBrandAdapter(mContext, data);
        gvHotBrand.setAdapter(mAdapter);
        gvHotBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is looked up in the current adapter.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(mAdapter.getItem(i));
            }
        });
    }

    /**
     * May be set before or after setData; with no listener, grid taps are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // ITEM点击
    public interface OnItemClickListener {
        void onItemClick(M_AutoModels autoModels);
    }
}
