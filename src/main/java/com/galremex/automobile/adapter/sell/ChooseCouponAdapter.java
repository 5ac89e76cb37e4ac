/*
 * Turns each M_Card of the backing list into one coupon row showing its name, type, price and
 * stock. getView inflates item_choose_coupon only for a fresh row and keeps a ButterKnife-bound
 * ViewHolder in the row's tag. On every call it refills all four texts from getItem(position), so
 * a recycled row never keeps another card's values.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 开单优惠券列表：卡券名称、类型、售价和库存。
 * The list given to the constructor stays the backing list, so the activity reads tapped rows
 * straight from it.
 */
public class ChooseCouponAdapter extends BaseListAdapter<M_Card> {

    public ChooseCouponAdapter(Context context, List<M_Card> cardList) {
        super(context, cardList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A fresh row gets its holder here and only here; recycled rows are expected to carry
            // it in their tag.
            convertView = mInflater.inflate(R.layout.item_choose_coupon, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Card card = getItem(position);
        holder.tvName.setText(card.getCardName());
        holder.tvTypeName.setText(card.getCardTypeName());
        holder.tvPrice.setText(Convert.getMoneyString3(card.getCardPrice()));
        // Stock is printed as given after the label, e.g. a card count of 5 shows 库存：5.
        holder.tvStockNum.setText("库存：" + card.getCardNum());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_stock_num)
        TextView tvStockNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
