/*
 * Lists the uses of a card, one row per M_Use showing its time and amount, and reuses rows through
 * a ViewHolder tag.
 */
package com.galremex.automobile.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Use;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * @Description 卡券使用详情
 */

public class CardUseAdapter extends BaseListAdapter<M_Use> {
    public CardUseAdapter(Context context, List<M_Use> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating only when convertView is null means each recycled row keeps the holder
            // created on its first use.
            convertView = mInflater.inflate(R.layout.item_card_use, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Use data = getData().get(position);
        // The time is shown as given, while the amount is passed through Convert.getMoneyString3
        // before it is displayed.
        holder.tvUseTime.setText(data.getUseTime());
        holder.tvUseMoney.setText(Convert.getMoneyString3(data.getUseMoney()));

        return convertView;
    }

    /**
     * Holds the two text views so that getView can set them without lookups when a row is reused.
     */
    static class ViewHolder {
        @BindView(R.id.tv_use_time)
        TextView tvUseTime;
        @BindView(R.id.tv_use_money)
        TextView tvUseMoney;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
