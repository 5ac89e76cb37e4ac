/*
 * Shows repair orders as list rows, each with project, customer, plate, appointment time, a
 * colored state label and a member badge. BaseListAdapter holds the data list. setData replaces it
 * or appends to it, refreshOneRecord and removeOneRecord edit it in place, and each of them then
 * asks the list to redraw. getView reuses the ViewHolder tagged on a recycled row, so every bind
 * sets each view's text and visibility again. The page index fixed at construction decides whether
 * the time column or the state column shows.
 */
package com.galremex.automobile.adapter.workman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Repair;

import java.util.ArrayList;
import java.util.List;

public class CustomerRepairAdapter extends BaseListAdapter<M_Repair> {

    /**
     * Index of the page this adapter serves. 0 shows the appointment-time column; any other value
     * shows the state column.
     */
    int pagePosition = 0;
    /**
     * getView reassigns this to getData() before each read.
     */
    private List<M_Repair> mDatas = new ArrayList<>();

    public CustomerRepairAdapter(Context context, List<M_Repair> data, int pagePosition) {
        super(context, data);
        this.pagePosition = pagePosition;
    }

    @Override
    public void setData(List<M_Repair> data, boolean isLoadMore) {
        if (!isLoadMore) {
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Repair data, int position) {
        // position must lie within the current list, or List.set throws IndexOutOfBoundsException.
        getData().set(position, data);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Same bound as refreshOneRecord. Rows after position move up by one.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row, which gets inflated and tagged with a new holder.
        // Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            // With no parent passed, the layout root's own layout_ attributes are not applied as
            // layout parameters.
            convertView = mInflater.inflate(R.layout.item_repair_custmoer, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas = getData();
        M_Repair data = mDatas.get(position);

        //第一页显示预约时间，其他页显示状态
        if (pagePosition == 0) {
            holder.tvInTime.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.GONE);
        } else {

            holder.tvInTime.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.VISIBLE);

        }
        holder.tvProjectName.setText(data.getProjectName());
        holder.tvCustomerName.setText(data.getUserName());
        holder.tvPlateNo.setText(data.getPlateNumber());
        holder.tvInTime.setText(data.getAppointTime());

        // Each state code from 0 to 6 sets a label and a color resource. Any other code sets
        // neither, so the view keeps whatever it showed before.
        switch (data.getState()) {
            case 0:
                holder.tvState.setText("排班");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_green_arrange));
                break;
            case 1:
                holder.tvState.setText("维修中");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_orange_repairing));
                break;
            case 2:
                holder.tvState.setText("待结算");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_red_settlement));
                break;
            case 3:
                holder.tvState.setText("待支付");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_red_waitpay));
                break;
            case 4:
                holder.tvState.setText("待评价");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black_assess));
                break;
            case 5:
                holder.tvState.setText("已完成");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_blue_complete));
                break;
            case 6:
                holder.tvState.setText("结算中");
                holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_orange_settlementing));
                break;
        }
        //1 =是会员
        if (data.getIsMember() == 1) {
            holder.rtvVip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            holder.rtvVip.setVisibility(View.INVISIBLE);

        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.tv_in_time)
        TextView tvInTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.rtv_vip)
        TextView rtvVip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
