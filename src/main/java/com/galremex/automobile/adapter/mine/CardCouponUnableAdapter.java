/*
 * Shows card coupons that cannot be used, read-only, with each row's status image and reason
 * picked from the card's state code. setData replaces or extends the list, and getView reuses rows
 * through a ViewHolder tag.
 */
package com.galremex.automobile.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Card;

import java.util.List;

/**
 * @Description 卡券
 */

public class CardCouponUnableAdapter extends BaseListAdapter<M_Card> {
    public CardCouponUnableAdapter(Context context, List<M_Card> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Card> data, boolean isMoreLoad) {
        // Without isMoreLoad the current cards are cleared first, so a refresh replaces the list
        // rather than adding to it.
        if (!isMoreLoad)
            clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses its own row layout, which carries the status image and reason views that this
            // adapter's ViewHolder binds.
            convertView = mInflater.inflate(R.layout.item_card_coupon_unable, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Card data = getData().get(position);
        // These text fields are written for every state, so a reused row never keeps another
        // card's names or dates.
        holder.tvTypeName.setText(data.getTypeName());
        holder.tvCardTip.setText(data.getCardTip());
        holder.tvCardNote.setText(data.getCardNote());
        holder.tvCardName.setText(data.getCardName());
        holder.tvProjectName.setText(data.getProjectName());
        holder.tvExpirationDate.setText(data.getExpirationDate());
        holder.tvUseNote.setText(data.getUseNote());

        // 状态（1可用 2未到生效期 3已过期 4已使用 5不可用）
        switch (data.getState()) {
            // State 1 has no status image, so the image is hidden.
            case 1:
                holder.ivUsed.setVisibility(View.GONE);
                break;
            case 2:
                // States 2 to 4 show the image with a picture per state. For example, state 3
                // shows the expired picture together with an expired-card reason.
                holder.ivUsed.setVisibility(View.VISIBLE);
                holder.ivUsed.setImageResource(R.mipmap.auto_ineffective);
                holder.tvUnableReason.setText("未到生效期");
                break;
            case 3:
                holder.ivUsed.setVisibility(View.VISIBLE);
                holder.ivUsed.setImageResource(R.mipmap.auto_expired);
                holder.tvUnableReason.setText("已过期卡劵");
                break;
            case 4:
                holder.ivUsed.setVisibility(View.VISIBLE);
                holder.ivUsed.setImageResource(R.mipmap.auto_used);
                holder.tvUnableReason.setText("已使用卡劵");
                break;
            case 5:
                // State 5 gives a reason text but no image, so the image is hidden.
                holder.ivUsed.setVisibility(View.GONE);
                holder.tvUnableReason.setText("不可用");
                break;
            // Codes outside 1 to 5 change neither the image nor the reason.
            default:
                break;
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_card_tip)
        TextView tvCardTip;
        @BindView(R.id.tv_card_note)
        TextView tvCardNote;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_expiration_date)
        TextView tvExpirationDate;
        @BindView(R.id.iv_used)
        ImageView ivUsed;
        @BindView(R.id.tv_use_note)
        TextView tvUseNote;
        @BindView(R.id.tv_unable_reason)
        TextView tvUnableReason;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
