/*
 * Shows M_User records as rows of the service car list through a list adapter built on
 * BaseListAdapter. setData either replaces the held items or appends to them, then asks the list
 * to redraw. getView reuses recycled rows through a ViewHolder stored in the view tag, whose
 * fields ButterKnife fills. It then writes the bill date, project, plate, customer, online-booking
 * icon and a coloured state label for the item at that position.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 服务车辆列表
 */
public class ServiceCarAdapter extends BaseListAdapter<M_User>{

    public ServiceCarAdapter(Context context, List<M_User> items) {
        super(context, items);
    }

    @Override
    public void setData(List<M_User> data, boolean isLoad) {
        // With isLoad true the new page is appended to the items already shown, for paging;
        // otherwise the old items are dropped first. notifyDataSetChanged must follow so the list
        // redraws.
        if(!isLoad)clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_User> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_in_service_car, null, false);
            holder = new ViewHolder(convertView);
            // The holder kept in the tag lets a recycled convertView skip both inflation and the
            // view lookups.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        M_User service = getData().get(position);

        // getBillDate is read as epoch milliseconds and only month and day are shown, so a bill on
        // 5 March shows "03-05".
        holder.tvDate.setText(DateTimeUtil.getFormatDateTime(new Date(service.getBillDate()), "MM-dd"));
        holder.tvProjectName.setText(service.getProjectName());
        holder.tvPlateNo.setText(service.getPlateNumber());
        holder.tvCustomerName.setText(service.getServiceUserName());
        // 是否在线预约 1在线预约
        if ("1".equals(service.getIsOnline())) {
            // Calling equals on the literal treats a null flag as not online. INVISIBLE keeps the
            // icon's space, so rows stay aligned.
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }
        //工单状态 0排班 1维修中 2待结算 3待支付 4待评价 5完成 6结算中
        holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
        switch (service.getState()) {
            case 0:
                holder.tvState.setText("排班");
                holder.tvState.setTextColor(Color.parseColor("#588CD2"));
                break;
            case 1:
                holder.tvState.setText("维修中");
                holder.tvState.setTextColor(Color.parseColor("#588CD2"));
                break;
            case 2:
                holder.tvState.setText("待结算");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            case 3:
                holder.tvState.setText("待支付");
                break;
            case 4:
                holder.tvState.setText("待评价");
                break;
            case 5:
                holder.tvState.setText("完成");
                break;
            case 6:
                holder.tvState.setText("结算中");
                holder.tvState.setTextColor(Color.parseColor("#F97979"));
                break;
            // Any other state sets no text, so the label keeps its earlier content and shows it in
            // the default colour.
            default:
                break;
        }
        return convertView;
    }

    /**
     * ButterKnife writes these fields, so they cannot be private. The ViewHolder_ViewBinding class
     * fills them when the holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
