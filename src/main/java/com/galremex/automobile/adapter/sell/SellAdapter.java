/*
 * Fills one sale-record row per M_Sale: customer or trader name, plate number, add time, sale
 * kind, money, and a colored state label chosen from the tab the adapter was built for. Rows are
 * recycled through a ViewHolder kept in each row's tag, and every text and color is reset on each
 * call.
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
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;

import java.util.List;

/**
 * 我的销售单列表：客户、车牌、开单时间、单据类型、金额和状态。
 * pagePos is the tab: 0 待结算, 1 已完成. On the finished tab a sale with state 1 was charged
 * back and says so.
 */
public class SellAdapter extends BaseListAdapter<M_Sale> {

    /**
     * Set only by the constructor, so one adapter instance stays on one tab for its whole life.
     */
    private int pagePos;

    public SellAdapter(Context context, List<M_Sale> saleList, int pagePos) {
        super(context, saleList);
        this.pagePos = pagePos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sell_record, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Sale sale = getItem(position);
        // The customer name falls back to the trader for sales without a named customer.
        holder.tvCustomerName.setText(StringUtils.isBlank(sale.getUserName()) ? sale.getTraderName() : sale.getUserName());
        holder.tvPlateNo.setText(sale.getPlateNumber());
        holder.tvAddTime.setText(sale.getAddTime());
        holder.tvSaleKind.setText(sale.getSaleKindName());
        // The money text goes through Convert.getMoneyString3, the same formatting the coupon,
        // card and package lists use.
        holder.tvMoney.setText(Convert.getMoneyString3(sale.getSaleMoney()));

        // Each branch sets text and color together, because a recycled row would otherwise keep
        // the previous row's color. On tab 0 the sale's state is never read. On any other tab,
        // state 1 gives grey 已退单 and any other value gives blue 已完成, e.g. pagePos 1 with state 2
        // shows 已完成.
        if (pagePos == 0) {
            holder.tvState.setText("待结算");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_red_settlement));
        } else if (sale.getState() == 1) {
            holder.tvState.setText("已退单");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_grey_cancel));
        } else {
            holder.tvState.setText("已完成");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_plate_no)
        TextView tvPlateNo;
        @BindView(R.id.tv_add_time)
        TextView tvAddTime;
        @BindView(R.id.tv_sale_kind)
        TextView tvSaleKind;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
