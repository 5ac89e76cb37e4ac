/*
 * Shows appointments, one row per M_Appoint, with plate number, a VIP badge, business name,
 * appointment time and a colored state label. setData fills the list held by BaseListAdapter and
 * redraws it, and getView reads that list by position. Rows are recycled through a ViewHolder
 * stored in each row view's tag, so views are looked up only when a row is first inflated.
 */
package com.galremex.automobile.adapter.appoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:预约列表adapter
 */

public class AppointAdapter extends BaseListAdapter<M_Appoint> {
    /**
     * Starts empty and is replaced by the base adapter's getData() on every getView call. The list
     * given to the constructor goes to the base class, not here.
     */
    private List<M_Appoint> mDatas;

    public AppointAdapter(Context context, List<M_Appoint> mDatas) {
        super(context, mDatas);
        this.mDatas = new ArrayList<>();
    }

    @Override
    public void setData(List<M_Appoint> mDatas, boolean isRefresh) {
        // With isRefresh false, existing items are cleared first, so the new list replaces them.
        // With true, the new items are appended, so 10 shown plus 10 new gives 20.
        if (!isRefresh) {
            clearAll();
        }
        addALL(mDatas);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so this happens only when no old row is offered for reuse.
            convertView = mInflater.inflate(R.layout.item_member, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        mDatas = getData();
        M_Appoint appoint = mDatas.get(position);
        holder.tvPlateNo.setText(appoint.getPlateNumber());
        // Both branches are needed because a recycled row may still show the previous item's
        // badge. INVISIBLE keeps the badge's layout space, unlike GONE.
        if (appoint.getIsMember() == 1) {
            holder.rtvVip.setVisibility(View.VISIBLE);
        }else{
            holder.rtvVip.setVisibility(View.INVISIBLE);
        }
        holder.tvMemberType.setText(appoint.getBusinessName());
        holder.tvMemberReceive.setText(appoint.getAppointTime());

        // A state other than 1 to 4 leaves the label's text and color unchanged, so a recycled row
        // keeps what it last showed.
        switch (appoint.getState()) { // 1=已预约 2=已完成 3=已取消 4=已过期
            case 1:
                holder.tvMemberState.setText("已预约");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_green_appointing));
                break;
            case 2:
                holder.tvMemberState.setText("已完成");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            case 3:
                holder.tvMemberState.setText("已取消");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_grey_cancel));
                break;
            case 4:
                holder.tvMemberState.setText("已过期");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
                break;
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.rtv_vip)
        RoundTextView rtvVip;
        @BindView(R.id.tv_member_type)
        TextView tvMemberType;
        @BindView(R.id.tv_member_receive)
        TextView tvMemberReceive;
        @BindView(R.id.tv_member_state)
        TextView tvMemberState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
