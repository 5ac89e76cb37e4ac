/*
 * Lists appointments, one row per M_Appoint, with an unread marker, project name, customer name,
 * plate number and appointment date. setData fills the BaseListAdapter list and redraws it.
 * getView reads the list by position and reuses row views through a ViewHolder kept in each view's
 * tag.
 */
package com.galremex.automobile.adapter.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Appoint;

import java.util.List;

/**
 * Description: 我的预约接口的adapter
 */

public class MyAppointAdapter extends BaseListAdapter<M_Appoint> {
    public MyAppointAdapter(Context context, List<M_Appoint> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Appoint> mDatas, boolean isRefresh) {
        // With isRefresh false, existing items are cleared before adding. With true, the new items
        // are appended after those already shown.
        if (!isRefresh){
            clearAll();
        }
        addALL(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder built only when no view is offered for reuse; otherwise
        // the tag gives back the holder.
        if (convertView==null)
        {
            convertView=mInflater.inflate(R.layout.item_my_appoint, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Appoint mAppoint = getItem(position);

        // Only isRead equal to 0 shows the marker. Any other value hides it with GONE, which also
        // frees its layout space.
        if (mAppoint.getIsRead()==0){
            holder.ivNotRead.setVisibility(View.VISIBLE);
        }else{
            holder.ivNotRead.setVisibility(View.GONE);
        }

        holder.tvProjectName.setText(mAppoint.getProjectName());
        holder.tvPlateNumber.setText(mAppoint.getPlateNumber());
        holder.tvAppointDate.setText(mAppoint.getAppointTime());
        // The customer name view is filled from getUserName.
        holder.tvCustomerName.setText(mAppoint.getUserName());


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_not_read)
        ImageView ivNotRead;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_appoint_date)
        TextView tvAppointDate;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
