/*
 * Lists vehicle types by name, one row per element of the given list, and reuses recycled rows
 * through the holder in the view tag; there is no tap handling here.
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
import com.galremex.automobile.model.M_SeriesType;

import java.util.List;

/**
 * 选择车型：某年款、排量下的车型列表，一行一个车型名称。
 */
public class ChooseMobileTypeAdapter extends BaseListAdapter<M_SeriesType> {

    public ChooseMobileTypeAdapter(Context context, List<M_SeriesType> typeList) {
        super(context, typeList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Each new row is inflated once and bound once; later calls with that view only set
            // the text again.
            convertView = mInflater.inflate(R.layout.item_choose_mobile_type, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_SeriesType seriesType = getItem(position);
        // Only the name is shown; the type's other fields play no part in the row.
        holder.tvTypeName.setText(seriesType.getName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
