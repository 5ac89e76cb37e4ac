/*
 * Displays the displacement options as a single-column list, one text per element of the list
 * passed in; nothing here reacts to taps on a row.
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
import com.galremex.automobile.model.M_SeriesDisplacement;

import java.util.List;

/**
 * 选择发动机排量：某年款车系的排量列表，一行一个排量。
 */
public class ChooseEngineDisplacementAdapter extends BaseListAdapter<M_SeriesDisplacement> {

    public ChooseEngineDisplacementAdapter(Context context, List<M_SeriesDisplacement> displacementList) {
        super(context, displacementList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row reuses the holder stored in its
        // tag, so every row passed back must come from this adapter.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_engine_displacement, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_SeriesDisplacement seriesDisplacement = getItem(position);
        // The displacement text is shown as it arrives, with no formatting.
        holder.tvDisplacement.setText(seriesDisplacement.getDisplacement());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_displacement)
        TextView tvDisplacement;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
