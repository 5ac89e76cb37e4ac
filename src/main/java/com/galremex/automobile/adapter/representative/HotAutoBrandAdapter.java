/*
 * Shows car brands as a grid of five per row, each cell with a name and a picture loaded by URL,
 * and draws a divider under every row except the last.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_AutoModels;

import java.util.List;

/**
 * 热门品牌适配器
 */

public class HotAutoBrandAdapter extends BaseListAdapter<M_AutoModels> {

    /**
     * Number of grid rows, the item count divided by five and rounded up, fixed at construction:
     * 12 brands give 12/5 + 1 = 3.
     */
    private int column;
    public HotAutoBrandAdapter(Context context, List<M_AutoModels> data) {
        super(context, data);
        if(getCount() % 5 == 0)
            column = getCount() / 5;
        else
            column = getCount() / 5 + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.auto_item_car_brand_grid, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        M_AutoModels autoModels = getItem(position);
        holder.tvCarBrand.setText(autoModels.getName());
        mImageManager.loadUrlImage(autoModels.getPic(), holder.iv);

        // Computes the 1-based row of this cell the same way and shows the divider only if that
        // row comes before the last. With 12 brands, position 9 is row 10/5 = 2 and keeps its
        // divider, while position 10 is row 11/5 + 1 = 3 and hides it.
        if(((position + 1) % 5 == 0 ? (position + 1) / 5 : (position + 1) / 5 + 1) < column){
            holder.divider.setVisibility(View.VISIBLE);
        }else{
            holder.divider.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_car_brand)
        TextView tvCarBrand;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
