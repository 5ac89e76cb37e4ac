/*
 * Shows vehicle types as checkable rows. Each row's checkbox shows the select flag of its
 * M_VehicleType item and writes changes back to that flag. The checked state therefore lives in
 * the data, survives row recycling and can be read back from the list. setData replaces or appends
 * items and redraws.
 */
package com.galremex.automobile.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_VehicleType;

import java.util.List;

public class MemberDriverCarAdapter extends BaseListAdapter<M_VehicleType> {
    public MemberDriverCarAdapter(Context context, List<M_VehicleType> mDatas) {
        super(context, mDatas);
    }

    @Override
    public void setData(List<M_VehicleType> list, boolean isRefresh) {
        // isRefresh true appends after the existing items; false clears them first.
        if (!isRefresh) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_driver_car_type, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the listener lambda below can capture this row's item.
        final M_VehicleType m_vehicleType = getData().get(position);
        holder.tvName.setText(m_vehicleType.getTypeName());
        // drop the recycled view's listener so setChecked doesn't change another item
        holder.cb.setOnCheckedChangeListener(null);
        // The box is set from the model, so a recycled row shows its new item's state rather than
        // the old one's.
        holder.cb.setChecked(m_vehicleType.isSelect());
        // A fresh listener on each bind ties the box to the current item; checking the row at
        // position 3 sets select on item 3 only.
        holder.cb.setOnCheckedChangeListener((buttonView, isChecked) -> m_vehicleType.setSelect(isChecked));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
