/*
 * Lists the packages in a settlement. Each row shows the package name, its current price, the
 * earlier price struck through when it differs, and the count. Rows are recycled through the
 * holder kept in the view tag.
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
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 结算套餐列表
 */

public class CommitBalancePackageAdapter extends BaseListAdapter<M_Package> {

    public CommitBalancePackageAdapter(Context context, List<M_Package> records) {
        super(context, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // Inflated from the package row layout with no parent, and its holder is stored in the
            // tag for reuse.
            convertView = mInflater.inflate(R.layout.item_commint_balance_package, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        M_Package record = getData().get(position);

        holder.tvName.setText(record.getPackageName()); //名字

        // setFlags overwrites every paint flag with strike-through alone, so anti-aliasing has to
        // be set again afterwards.
        holder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //字面横线
        holder.tvPrice2.getPaint().setAntiAlias(true); //去锯齿

        // Equal prices show only the current price and hide the second view with GONE. Different
        // prices, for example old 50 and new 45, show 45 and a struck-through 50.
        if (record.getPackageMoney() == record.getPackageMoney_new()) { //单价
            holder.tvPrice1.setText(Convert.getMoneyString3(record.getPackageMoney_new()));
            holder.tvPrice2.setVisibility(View.GONE);
        } else {
            holder.tvPrice1.setText(Convert.getMoneyString3(record.getPackageMoney_new()));
            holder.tvPrice2.setText(Convert.getMoneyString3(record.getPackageMoney()));
            // Visibility is reset here because a recycled row may have been hidden by the
            // equal-price branch.
            holder.tvPrice2.setVisibility(View.VISIBLE);
        }

        holder.tvNum.setText("x" + record.getPackageNum()); //数量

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
