/*
 * Backs a list of members still to be completed. Items from setData are drawn one row per M_Member
 * by getView, which reuses recycled rows through a ViewHolder stored as the view's tag.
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

import java.util.List;

/**
 * @Description 待完善的会员列表
 */

public class MemberToBePerfectedAdapter extends BaseListAdapter<M_Member> {

    public MemberToBePerfectedAdapter(Context context, List<M_Member> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Member> data, boolean isMoreLoad) {
        // A non-paged load first empties the list, so the new data replaces it; a paged load keeps
        // the earlier rows and passes the new page to addALL on top of them.
        if (!isMoreLoad)
            clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the item layout's own layout parameters are not resolved against
            // the parent list.
            convertView = mInflater.inflate(R.layout.item_member, null, false);
            holder = new ViewHolder(convertView);
            // The tag lets a recycled row skip the view lookups on later calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Member data = getData().get(position);
        holder.tvPlateNo.setText(data.getPlateNumber());
        // Both branches set visibility because rows are reused. INVISIBLE keeps the badge's space,
        // so member and non-member rows line up the same way.
        if (data.getIsMember() == 1) {
            holder.rtvVip.setVisibility(View.VISIBLE);
        } else {
            holder.rtvVip.setVisibility(View.INVISIBLE);
        }
        holder.tvMemberType.setText(data.getMemberType());
        holder.tvMemberReceive.setText(data.getCustomName());
        holder.tvMemberState.setText(data.getState());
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

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
