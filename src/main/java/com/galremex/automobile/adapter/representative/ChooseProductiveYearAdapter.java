/*
 * Shows the model years as a plain list, one year per row, with recycled rows carrying their
 * holder in the view tag; no tap handling is done here.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_SeriesYear;

import java.util.List;

/**
 * 选择生产年份：车系的年款列表，一行一个年款。
 */
public class ChooseProductiveYearAdapter extends BaseListAdapter<M_SeriesYear> {

    public ChooseProductiveYearAdapter(Context context, List<M_SeriesYear> yearList) {
        super(context, yearList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A fresh row is inflated without a parent and bound once; the holder in the tag
            // spares that work on reuse.
            convertView = mInflater.inflate(R.layout.item_productive_year, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_SeriesYear seriesYear = getItem(position);
        // The year is set as returned, so its format is whatever the list element carries.
        holder.tvYear.setText(seriesYear.getYear());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_year)
        TextView tvYear;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
