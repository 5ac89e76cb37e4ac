/*
 * Lists M_Order records that still need handling, one row per record. Each row shows the service
 * type, plate number, appointment day and time, and a text label for the numeric order state. The
 * data methods change the backing list and then call notifyDataSetChanged. getView inflates a row
 * or reuses one, reading its holder from the view tag, and fills it from the record at that
 * position.
 */
package com.galremex.automobile.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.util.ColorUtil;

import java.util.List;

public class AppointToHandleAdapter extends BaseListAdapter<M_Order> {

    public AppointToHandleAdapter(Context context, List<M_Order> datas) {
        super(context, datas);
    }

    @Override
    public void setData(List<M_Order> data, boolean isAddData) {
        // With false the rows are cleared before adding, so the call replaces them; with true the
        // new records are appended.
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
        // position must lie within the list or List.set throws, and the whole list redraws, not
        // just this row.
        getData().set(position,record);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Later records shift down by one after the removal.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when no recycled view is given, and the holder goes into the
            // tag so reuse skips the lookups by id.
            convertView = mInflater.inflate(R.layout.item_appoint_to_handle, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Order bean = getData().get(position);

        holder.tvProjectName.setText(bean.getServiceType());
        holder.tvPlateNumber.setText(bean.getPlateNumber());
        holder.tvAppointTime.setText(bean.getAppointTime());
        holder.tvAppointDate.setText(bean.getAppointDay());

        // Each state from 0 through 10 maps to one label; for example, state 4 shows 服务中.
        switch (bean.getOrderState()) {
            case 0:
                holder.tvState.setText("待支付");
                break;
            case 1:
                holder.tvState.setText("等待确认");
                break;
            case 2:
                holder.tvState.setText("已确认");
                break;
            case 3:
                holder.tvState.setText("预约时间失败");
                break;
            case 4:
                holder.tvState.setText("服务中");
                break;
            case 5:
                holder.tvState.setText("已支付");
                break;
            case 6:
                holder.tvState.setText("部分支付");
                break;
            case 7:
                holder.tvState.setText("退款申请中");
                break;
            case 8:
                holder.tvState.setText("已退款");
                break;
            case 9:
                holder.tvState.setText("待评价");
                break;
            case 10:
                holder.tvState.setText("已完成");
                break;
            default:
                break;
        }

        // The color is set after the switch, so the same red applies whichever branch ran.
        holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
        return convertView;
    }


    /**
     * This is the row view holder; ButterKnife.bind fills each field from the id in its
     * annotation.
     */
    static class ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_appointDate)
        TextView tvAppointDate;
        @BindView(R.id.tv_appointTime)
        TextView tvAppointTime;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
