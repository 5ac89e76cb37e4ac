/*
 * Shows each M_Repair as a row with its time, name, product name, three formatted money amounts
 * and a service count. setData may clear the list depending on its flag, then adds the new entries
 * and redraws. getView reads each row by position from getData() and reuses recycled rows through
 * the ViewHolder kept in the tag.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Repair;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 维修历史
 */

public class RepairHistoryAdapter extends BaseListAdapter<M_Repair> {
    public RepairHistoryAdapter(Context context, List<M_Repair> mData) {
        super(context, mData);
    }

    @Override
    public void setData(List<M_Repair> mData, boolean clearAll) {
        if (!clearAll)
            clearAll();
        addALL(mData);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_repair_history, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row comes from getData() by index, so position must lie within that list's size.
        final M_Repair m = getData().get(position);

        holder.tvAddTime.setText(m.getAddTime());
        holder.tvName.setText(m.getName());
        holder.tvProductName.setText(m.getProductName());
        // Money, real money and discount all pass through the same Convert formatter before
        // display.
        holder.tvMoney.setText(Convert.getMoneyString3(m.getMoney()));
        holder.tvRealMoney.setText(Convert.getMoneyString3(m.getRealMoney()));
        holder.tvDiscountMoney.setText("（优惠" + Convert.getMoneyString3(m.getDiscountMoney()) + ")");
        // A count of 4 reads 共4项服务，实际支付.
        holder.tvNum.setText("共" + m.getNum() + "项服务，实际支付");

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_addTime)
        TextView tvAddTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_realMoney)
        TextView tvRealMoney;
        @BindView(R.id.tv_discountMoney)
        TextView tvDiscountMoney;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
