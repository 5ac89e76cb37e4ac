/*
 * Lists the cards of a sale as rows with name, sale price, a struck-through original price when it
 * differs, and count. In edit mode each row also shows a checkbox whose listener adds that card to
 * checkList or removes it. setEdit and setData both empty checkList. getView detaches the old
 * listener before restoring a row's checked state, so recycling never changes the selection.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.util.Convert;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售产品里的卡券列表：名称、售价（与原价不同时原价划线）和数量。
 * Works like SellProductAdapter: in edit mode rows show a checkbox and the checked rows gather in
 * checkList.
 */
public class SellCardAdapter extends BaseListAdapter<M_Card> {

    /**
     * Read on every getView; it decides whether the checkbox is shown and whether its state is
     * restored from checkList.
     */
    private boolean edit;
    /**
     * Holds the selected cards in check order, without duplicates thanks to the contains check in
     * the listener.
     */
    private List<M_Card> checkList = new ArrayList<>();

    public SellCardAdapter(Context context, List<M_Card> dataList) {
        super(context, dataList);
    }

    /**
     * Switching mode throws away every selection, so a new edit session starts with nothing
     * checked.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        checkList.clear();
        notifyDataSetChanged();
    }

    /**
     * The live list, not a copy.
     */
    public List<M_Card> getCheckList() {
        return checkList;
    }

    @Override
    public void setData(List<M_Card> dataList) {
        clearAll();
        addALL(dataList);
        // The selection goes with the data, so it never holds rows that are no longer listed.
        checkList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_sell_card, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final M_Card card = getItem(position);

        holder.tvName.setText(card.getCardName());
        // setFlags replaces all paint flags with the strike-through flag, which is why
        // anti-aliasing is switched back on in the next line; both run on every bind, recycled
        // rows included.
        holder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvPrice2.getPaint().setAntiAlias(true);
        holder.tvPrice1.setText(Convert.getMoneyString3(card.getCardMoney_new()));
        // The original price shows, struck through, only when the sale price differs from it.
        if (card.getCardMoney() == card.getCardMoney_new()) {
            holder.tvPrice2.setVisibility(View.GONE);
        } else {
            holder.tvPrice2.setText(Convert.getMoneyString3(card.getCardMoney()));
            holder.tvPrice2.setVisibility(View.VISIBLE);
        }
        // The count follows an x, e.g. 2 cards read x2.
        holder.tvNum.setText("x" + card.getCardNum());

        // The old listener is dropped before setChecked, so rebinding never edits checkList.
        holder.cb.setOnCheckedChangeListener(null);
        if (edit) {
            holder.cb.setVisibility(View.VISIBLE);
            // contains goes by M_Card's equals, so a card counts as checked when an equal object
            // is in checkList.
            holder.cb.setChecked(checkList.contains(card));
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        // Attached after the checked state is restored, so only user taps reach checkList; card is
        // the final item of this bind, and the listener is replaced on the next bind.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checkList.contains(card)) {
                        checkList.add(card);
                    }
                } else {
                    // remove takes out the first element equal to card, matching how contains
                    // found it.
                    checkList.remove(card);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
