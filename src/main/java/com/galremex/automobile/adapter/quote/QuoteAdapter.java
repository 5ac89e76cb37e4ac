/*
 * Fills list rows for M_Inquiry items and supports paged loading. getView reuses rows through a
 * ViewHolder tag and shows the time, plate number, creator and state name, plus a member badge and
 * a state color. setData either replaces the list or appends a page, then asks the list to redraw.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Inquiry;
import com.galremex.automobile.util.ColorUtil;

import java.util.List;

public class QuoteAdapter extends BaseListAdapter<M_Inquiry> {
    public QuoteAdapter(Context context, List<M_Inquiry> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_quote, null, false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        M_Inquiry inquiry = getData().get(position);
        holder.tvTime.setText(inquiry.getCreatedTime());
        holder.tvPlateNo.setText(inquiry.getAutoNo());
        // The badge shows only when isMember is exactly 1 and is hidden for any other value, so a
        // recycled row never keeps an earlier badge.
        holder.rtvVip.setVisibility(inquiry.getIsMember() == 1 ? View.VISIBLE : View.GONE);
        holder.tvUser.setText(inquiry.getCreateUserName());
        holder.tvState.setText(inquiry.getInquiryStateName());
        // State "1" gets the theme orange color and every other state gets font_black_54. Setting
        // a color in both branches keeps a recycled row from carrying an old color.
        if (inquiry.getInquiryState().equals("1")) {
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        } else {
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
        }

        return view;
    }

    @Override
    public void setData(List<M_Inquiry> dataList, boolean isNext) {
        if(!isNext){
            this.clearAll();
        }
        this.addALL(dataList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.rtv_vip)
        RoundTextView rtvVip;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_state)
        TextView tvState;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
