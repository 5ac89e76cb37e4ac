/*
 * Lists search results as rows showing the service type, the plate number, a yes or no state, a
 * receptionist name and an appointment date. Blank values are shown as the none label. An
 * appointment whose text equals today's date in MM-dd form is shown as the today label in red.
 * setData either replaces the rows or appends to them, then redraws.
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
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.StringUtil;

import java.util.Date;
import java.util.List;

public class OnlineOrderSearchAdapter extends BaseListAdapter<M_Order> {

    public OnlineOrderSearchAdapter(Context context, List<M_Order> mData) {
        super(context, mData);
    }

    @Override
    public void setData(List<M_Order> data, boolean isAppend){
        if(!isAppend){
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            view = mInflater.inflate(R.layout.item_online_order_search, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Reads getData() by index, so i must be below the current data size.
        M_Order orderInfo = getData().get(i);

        holder.tvProject.setText(orderInfo.getServiceType());
        holder.tvPlateNumber.setText(orderInfo.getPlateNumber());
        // Only appoint state 1 shows the yes label; 0 or any other value shows none.
        holder.tvState.setText(orderInfo.getAppointState() == 1 ? "有" : "无");
        holder.tvReceptionist.setText(StringUtil.isBlank(orderInfo.getCustomName()) ? "无" : orderInfo.getCustomName());

        // Color is set in every branch because a recycled view may still carry the red used for
        // today.
        if(StringUtil.isBlank(orderInfo.getAppointTime())){
            holder.tvAppointDate.setText("无");
            holder.tvAppointDate.setTextColor(ColorUtil.getColor(R.color.font_black_54));
        }else{
            // Today's date is formatted as two-digit month, dash, two-digit day, and only an
            // exactly equal string becomes the today label. A value with a year or a time part
            // never matches and is shown as given.
            if(orderInfo.getAppointTime().equals(DateTimeUtil.getFormatDateTime(new Date(), "MM-dd"))){
                holder.tvAppointDate.setText("今日");
                holder.tvAppointDate.setTextColor(ColorUtil.getColor(R.color.theme_red));
            }else{
                holder.tvAppointDate.setText(orderInfo.getAppointTime());
                holder.tvAppointDate.setTextColor(ColorUtil.getColor(R.color.font_black_54));
            }
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_receptionist)
        TextView tvReceptionist;
        @BindView(R.id.tv_appointDate)
        TextView tvAppointDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
