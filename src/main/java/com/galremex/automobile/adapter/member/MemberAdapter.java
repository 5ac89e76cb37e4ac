/*
 * Lists member records. Each row shows a plate number, a VIP badge when the record is a member,
 * the member type, the customer name and a colored state label. setData replaces or appends items
 * and then redraws. getView reuses recycled rows through the ViewHolder kept in each row's tag, so
 * badge visibility and state text are set again on every bind.
 */
package com.galremex.automobile.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.util.ColorUtil;

import java.util.List;

public class MemberAdapter extends BaseListAdapter<M_Member> {

    public MemberAdapter(Context context, List<M_Member> mDatas) {
        super(context, mDatas);
    }

    @Override
    public void setData(List<M_Member> list, boolean isRefresh) {
        // isRefresh true appends after the current items; false clears them first.
        if (!isRefresh) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Member member = getData().get(position);
        holder.tvPlateNo.setText(member.getPlateNumber());
        // Only an isMember value of exactly 1 shows the badge; INVISIBLE rather than GONE keeps
        // its space so rows stay aligned.
        if (member.getIsMember() == 1) {
            holder.rtvVip.setVisibility(View.VISIBLE);
        } else {
            holder.rtvVip.setVisibility(View.INVISIBLE);
        }
        holder.tvMemberType.setText(member.getMemberType());
        holder.tvMemberReceive.setText(member.getCustomName());
        // The state arrives as a string and is parsed here, so a null or non-numeric state throws
        // NumberFormatException out of getView.
        int iState = Integer.valueOf(member.getState());
        // State 5 and any other unlisted value show no state text.
        switch (iState) {
            // Each listed state sets both text and color, because a recycled row would otherwise
            // keep the previous item's color; for example, state 2 sets its label in the waitpay
            // red.
            case 1:
                holder.tvMemberState.setText("待结算");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
                break;
            case 2:
                holder.tvMemberState.setText("待支付");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_red_waitpay));
                break;
            case 3:
                holder.tvMemberState.setText("待评价");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_black_assess));
                break;
            case 4:
                holder.tvMemberState.setText("已完成");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            case 6:
                holder.tvMemberState.setText("结算中");
                holder.tvMemberState.setTextColor(ColorUtil.getColor(R.color.font_orange_settlementing));
                break;
            default:
                // The color is not reset here and stays as the recycled row had it, which cannot
                // be seen while the text is empty.
                holder.tvMemberState.setText("");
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
