/*
 * Lists the cards in a settlement. Each row shows the card name, its current price, the earlier
 * price struck through when the two differ, and the count. getView reuses recycled row views
 * through the holder kept in the view tag.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.graphics.Paint;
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
 * 结算计次列表
 */

public class CommitBalanceCardAdapter extends BaseListAdapter<M_Card> {

    public CommitBalanceCardAdapter(Context context, List<M_Card> records) {
        super(context, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // Uses the same row layout as the package list, which binds the same four view ids.
            convertView = mInflater.inflate(R.layout.item_commint_balance_package, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        //显示数据
        M_Card record = getData().get(position);

        holder.tvName.setText(record.getCardName()); //名字

        // setFlags replaces all paint flags, so anti-aliasing is switched back on in the next
        // line.
        holder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //字面横线
        holder.tvPrice2.getPaint().setAntiAlias(true); //去锯齿

        // With equal prices only the current one shows, and the second view is hidden with GONE so
        // it takes no space. Otherwise both show: for example, old 100 and new 80 puts 80 in the
        // first view and a struck-through 100 in the second.
        if (record.getCardMoney() == record.getCardMoney_new()) { //单价
            holder.tvPrice1.setText(Convert.getMoneyString3(record.getCardMoney_new()));
            holder.tvPrice2.setVisibility(View.GONE);
        } else {
            holder.tvPrice1.setText(Convert.getMoneyString3(record.getCardMoney_new()));
            holder.tvPrice2.setText(Convert.getMoneyString3(record.getCardMoney()));
            // Reset to VISIBLE because a recycled row may have been hidden by the equal-price
            // branch.
            holder.tvPrice2.setVisibility(View.VISIBLE);
        }

        holder.tvNum.setText("x" + record.getCardNum()); //数量

        return convertView;
    }

    /**
     * ViewHolder简单封装
     */
    static class ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_price1) TextView tvPrice1;
        @BindView(R.id.tv_price2) TextView tvPrice2;
        @BindView(R.id.tv_num) TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
