/*
 * Lists appointments for viewing, one row per M_Appoint. Each row shows the plate number with a
 * member icon, service type, custom name, user name and an order state label colored by state.
 * setData fills the list held by BaseListAdapter and calls notifyDataSetChanged, and getView takes
 * each row's item through getItem. Row views are recycled, each carrying a ViewHolder in its tag
 * with the five looked-up views.
 */
package com.galremex.automobile.adapter.calendar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.StringUtil;

import java.util.List;

/**
 * 查看预约的adapter
 */
public class LookAppointAdapter extends BaseListAdapter<M_Appoint> {
    public LookAppointAdapter(Context context, List<M_Appoint> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Appoint> mDatas, boolean isRefresh) {
        // With isRefresh false, the current items are replaced. With true, the new ones are added
        // after them, so 20 shown plus 20 loaded gives 40.
        if (!isRefresh){
            clearAll();
        }
        addALL(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_look_appoint,null,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        M_Appoint mAppoint = getItem(position);

        // For non-members imgHY stays null, and passing null clears the right-hand drawable, so a
        // recycled row that showed the member icon loses it.
        Drawable imgHY = null;
        if (mAppoint.getIsMember() == 1){
            imgHY = mContext.getResources().getDrawable(R.mipmap.icon_huiyuan);
        }
        // The icon sits at the right end of the plate number at its intrinsic size, 4 pixels from
        // the text.
        holder.tvPlateNumber.setCompoundDrawablesWithIntrinsicBounds(null,null,imgHY,null);
        holder.tvPlateNumber.setCompoundDrawablePadding(4);
        holder.tvPlateNumber.setText(mAppoint.getPlateNumber());
        holder.tvProjectName.setText(mAppoint.getServiceType());
        // A custom name that StringUtil.isBlank rejects shows a fixed placeholder instead of an
        // empty field.
        holder.tvCustomName.setText(StringUtil.isBlank(mAppoint.getCustomName()) ? "无" : mAppoint.getCustomName());
        holder.tvUserName.setText(mAppoint.getUserName());
        // Each order state from 0 to 10 sets both text and color. Any other value leaves the label
        // as the recycled row last had it.
        switch (mAppoint.getOrderState()) {
            //0=待支付,1=等待确认,2=已确认,3=预约时间失败,4=服务中,5=已支付,6=部分支付,7=退款申请中,8=已退款,9=待评价,10=已完成
            case 0:
                holder.tvState.setText("待支付");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_wait_pay));
                break;
            case 1:
                holder.tvState.setText("等待确认");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_wait_confirm));
                break;
            case 2:
                holder.tvState.setText("已确认");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_has_confirmed));
                break;
            case 3:
                holder.tvState.setText("预约时间失败");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_appoint_fail));
                break;
            case 4:
                holder.tvState.setText("服务中");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_serve_ing));
                break;
            case 5:
                holder.tvState.setText("已支付");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_has_pay));
                break;
            case 6:
                holder.tvState.setText("部分支付");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_part_pay));
                break;
            case 7:
                holder.tvState.setText("退款申请中");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_back_money_ing));
                break;
            case 8:
                holder.tvState.setText("已退款");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_has_back_money));
                break;
            case 9:
                holder.tvState.setText("待评价");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_wait_access));
                break;
            case 10:
                holder.tvState.setText("已完成");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.color_has_completed));
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_customName)
        TextView tvCustomName;

        /**
         * ButterKnife.bind fills the five fields from the row view. The Unbinder it returns is not
         * kept.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
