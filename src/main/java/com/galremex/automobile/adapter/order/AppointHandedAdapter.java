/*
 * Shows M_Order records as list rows grouped by appointment day, with a date header on the first
 * row of each day. Callers replace, append, update or remove records through the four data
 * methods, and each one ends with notifyDataSetChanged so the list redraws. getView then builds or
 * reuses a row and fills it from the record at that position. The row's ViewHolder is kept in the
 * view's tag, so a reused row skips the lookups by id.
 */
package com.galremex.automobile.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.StringUtil;

import java.util.List;

public class AppointHandedAdapter extends BaseListAdapter<M_Order> {

    public AppointHandedAdapter(Context context, List<M_Order> datas) {
        super(context, datas);
    }

    @Override
    public void setData(List<M_Order> data, boolean isAddData) {
        // With isAddData false, clearAll runs first and the new list replaces the rows; with true,
        // the new records are added after the existing ones.
        if (!isAddData) {
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Order> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Order record, int position) {
        // This replaces the record at position in place, so position must lie inside the list or
        // List.set throws.
        getData().set(position,record);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Removal shifts every later record down one position, so positions callers hold for those
        // rows no longer match.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in, and its holder goes into
            // the tag for later reuse.
            convertView = mInflater.inflate(R.layout.item_appoint_handled, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Order bean = getData().get(position);
        // 同一天的第一条记录显示日期头部
        if(position == 0){
            holder.llHead.setVisibility(View.VISIBLE);
        } else {
            // The header shows only when this record's day differs from the row above. For
            // example, days A, A, B give a header at positions 0 and 2 and none at 1. The day must
            // be non-null, since equals is called on it.
            String day = bean.getAppointDay();
            String lastDay = getItem(position - 1).getAppointDay();
            if(day.equals(lastDay))
                holder.llHead.setVisibility(View.GONE);
            else
                holder.llHead.setVisibility(View.VISIBLE);
        }

        holder.tvDate.setText("日期：" + bean.getAppointDay());
        holder.tvNum.setText("单数：" + bean.getOrderCount());

        holder.tvProjectName.setText(bean.getServiceType());
        holder.tvPlateNumber.setText(bean.getPlateNumber());
        holder.tvAppointTime.setText(bean.getAppointTime());

        // A blank customer name is shown as 无.
        holder.tvReceptionist.setText(StringUtil.isBlank(bean.getCustomName()) ? "无" : bean.getCustomName());

        // Only orderState 1 gets 已确认 in grey; any other value shows 已到店 in the orange theme color.
        if(bean.getOrderState() == 1){
            holder.tvState.setText("已确认");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
        } else {
            holder.tvState.setText("已到店");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }
        return convertView;
    }


    /**
     * Holds the row's child views; ButterKnife.bind fills each field from the id in its
     * annotation.
     */
    static class ViewHolder {
        @BindView(R.id.ll_head)
        LinearLayout llHead;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_appointTime)
        TextView tvAppointTime;
        @BindView(R.id.tv_receptionist)
        TextView tvReceptionist;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
