/*
 * Shows each M_Depart of the backing list as one row with its depart name. Rows are recycled, and
 * a bound ViewHolder stored in the row tag spares repeated view lookups.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Depart;

import java.util.List;

/**
 * 介绍部门列表：一行一个部门名称。
 * The list given to the constructor stays the backing list: the activity reads tapped rows from
 * it, with the list header taking position 0.
 */
public class IntroduceDepartAdapter extends BaseListAdapter<M_Depart> {

    public IntroduceDepartAdapter(Context context, List<M_Depart> departList) {
        super(context, departList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating without a parent returns the row view itself; its holder is tagged at once
            // so later reuse can fetch it.
            convertView = mInflater.inflate(R.layout.item_introduce_depart, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The name is set on every call, overwriting whatever department a recycled row showed
        // before; position indexes the backing list, with the header already excluded.
        holder.tvName.setText(getItem(position).getDepartName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
