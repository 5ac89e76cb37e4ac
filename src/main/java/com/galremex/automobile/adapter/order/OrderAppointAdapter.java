/*
 * Lists appointment orders, one row per M_Order, showing service type, plate number, appointment
 * time, customer name and a state label. Besides the two setData variants, it lets callers replace
 * or remove one order by index, and the list is redrawn after each change. getView maps the
 * numeric order state to a fixed label and chooses the label's colour from that state.
 */
package com.galremex.automobile.adapter.order;

import android.annotation.SuppressLint;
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
import com.galremex.automobile.util.StringUtil;

import java.util.List;

public class OrderAppointAdapter extends BaseListAdapter<M_Order> {
    public OrderAppointAdapter(Context context, List<M_Order> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Order> data, boolean isRefresh) {
        if (!isRefresh) {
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
    public void refreshOneRecord(M_Order model, int index) {
        getData().set(index, model);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int index) {
        getData().remove(index);
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_appoint, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        M_Order model = getData().get(position);
        viewHolder.tvProjectName.setText(model.getServiceType());
        viewHolder.tvPlateNumber.setText(model.getPlateNumber());
        viewHolder.tvAppointTime.setText(model.getAppointTime());
        // A null or blank customer name shows "无" instead of an empty field.
        viewHolder.tvReceptionist.setText((StringUtil.isBlank(model.getCustomName()) ? "无" : model.getCustomName()));

        // States 0 to 10 each have a label. Any other value sets no text, so a recycled row keeps
        // the label of the order it showed before.
        switch (model.getOrderState()) {
            case 0:
                viewHolder.tvState.setText("待支付");
                break;
            case 1:
                viewHolder.tvState.setText("等待确认");
                break;
            case 2:
                viewHolder.tvState.setText("已确认");
                break;
            case 3:
                viewHolder.tvState.setText("预约时间失败");
                break;
            case 4:
                viewHolder.tvState.setText("服务中");
                break;
            case 5:
                viewHolder.tvState.setText("已支付");
                break;
            case 6:
                viewHolder.tvState.setText("部分支付");
                break;
            case 7:
                viewHolder.tvState.setText("退款申请中");
                break;
            case 8:
                viewHolder.tvState.setText("已退款");
                break;
            case 9:
                viewHolder.tvState.setText("待评价");
                break;
            case 10:
                viewHolder.tvState.setText("已完成");
                break;
        }

        // Only state 1 is drawn in theme red, and every other state, including unknown ones, gets
        // font_black_54. Setting the colour on both paths resets rows that are reused.
        if (model.getOrderState() == 1) {//等待确认
            viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
        } else {
            viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
        }

        return convertView;
    }

    static class ViewHolder {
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
