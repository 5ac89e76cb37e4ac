/*
 * Lists card coupons with an optional check image per row, letting the user pick several. The
 * checked flag lives on each M_Card, and getSelectedCards collects the checked ones. A tap on the
 * check image either unchecks the card directly, or reports the intended selection to the
 * OnCheckListener without marking anything itself. setJustLook switches every row to a read-only
 * look with no check image.
 */
package com.galremex.automobile.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Card;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 卡券
 */

public class CardCouponAdapter extends BaseListAdapter<M_Card> {
    private OnCheckListener onCheckListener;
    /**
     * When true, rows hide the check image, so check taps cannot happen.
     */
    private boolean justLook;

    public void setJustLook(boolean justLook) {
        this.justLook = justLook;
        // Redraws the visible rows so the new mode applies at once.
        notifyDataSetChanged();
    }

    public CardCouponAdapter(Context context, List<M_Card> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Card> data, boolean isMoreLoad) {
        // Non-paged loads clear the list before adding, so earlier cards and their checked flags
        // are dropped.
        if (!isMoreLoad)
            clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    /**
     * Walks every card in list order and returns a new list of those flagged as checked; when none
     * are checked, the list is empty.
     */
    public List<M_Card> getSelectedCards() {
        List<M_Card> cards = new ArrayList<>();
        for (M_Card m: getData()) {
            if (m.isChecked())
                cards.add(m);
        }

        return cards;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_card_coupon, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Card data = getData().get(position);
        // The check image follows the card's checked flag. It is set again on each call, so a
        // reused row shows the current card's state.
        if (!justLook) {
            holder.ivCb.setVisibility(View.VISIBLE);
            if (data.isChecked())
                holder.ivCb.setImageResource(R.mipmap.select);
            else
                holder.ivCb.setImageResource(R.mipmap.unselect);
        } else {
            // GONE frees the image's space in read-only mode.
            holder.ivCb.setVisibility(View.GONE);
        }

        // Comparing from the literal side means a null isNearOut simply hides the badge.
        if ("1".equals(data.getIsNearOut())) {
            holder.tvNear.setVisibility(View.VISIBLE);
        } else {
            holder.tvNear.setVisibility(View.GONE);
        }
        holder.tvTypeName.setText(data.getTypeName());
        holder.tvCardTip.setText(data.getCardTip());
        holder.tvCardNote.setText(data.getCardNote());
        holder.tvCardName.setText(data.getCardName());
        holder.tvProjectName.setText(data.getProjectName());
        holder.tvExpirationDate.setText(data.getExpirationDate());
        holder.tvUseNote.setText(data.getUseNote());

        holder.ivCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消
                if (data.isChecked()) {
                    // Unchecking is completed here: the flag is cleared, the listener is told, and
                    // the rows are redrawn.
                    data.setChecked(false);
                    if (onCheckListener != null) {
                        onCheckListener.onCancelCheck(data);
                    }

                    notifyDataSetChanged();
                } else if (getSelectedCards().isEmpty()) { // 首次勾选
                    // A first pick is not marked as checked here. The listener gets an empty old
                    // list and a new list holding only this card, and it must set the flag and
                    // refresh the rows for the image to change.
                    List<M_Card> cards = new ArrayList<>();
                    cards.add(data);
                    if (onCheckListener != null) {
                        onCheckListener.onCheck(new ArrayList<>(), cards, data);
                    }
                } else { // 非首次
                    // With card A already checked and B tapped, oldCards is [A] and cards is [A,
                    // B]. Both are fresh lists, so the listener can compare or change them without
                    // touching the adapter's data.
                    List<M_Card> oldCards = new ArrayList<>();
                    oldCards.addAll(getSelectedCards());
                    List<M_Card> cards = new ArrayList<>();
                    cards.addAll(getSelectedCards());
                    cards.add(data);
                    if (onCheckListener != null) {
                        onCheckListener.onCheck(oldCards, cards, data);
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_near)
        RoundTextView tvNear;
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
        @BindView(R.id.tv_use_note)
        TextView tvUseNote;
        @BindView(R.id.iv_cb)
        ImageView ivCb;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * onCheck receives the selection before the tap, the selection it would become, and the tapped
     * card; onCancelCheck receives a card that is already unchecked.
     */
    public interface OnCheckListener {
        void onCheck(List<M_Card> cards, List<M_Card> cards2, M_Card card);
        void onCancelCheck(M_Card card);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }
}
