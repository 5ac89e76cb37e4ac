/*
 * Builds one row per package from the backing list, filling in the name, formatted price and stock
 * count. Rows are recycled through the holder kept in each view's tag, and no tap handling lives
 * here.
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
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 套餐列表（销售开单选择套餐）：名称、售价和库存。
 * The list given to the constructor stays the backing list, so the activity reads tapped rows
 * straight from it.
 */
public class ChooseComboAdapter extends BaseListAdapter<M_Package> {

    public ChooseComboAdapter(Context context, List<M_Package> packageList) {
        super(context, packageList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated once per new row; reuse skips both inflation and binding.
            convertView = mInflater.inflate(R.layout.item_choose_combo, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Package m_package = getItem(position);
        holder.tvName.setText(m_package.getPackageName());
        // The price goes through Convert.getMoneyString3, the same formatter the other lists use
        // for amounts.
        holder.tvPrice.setText(Convert.getMoneyString3(m_package.getPackagePrice()));
        // Stock is appended raw after the label: a count of 5 shows as 库存：5.
        holder.tvStockNum.setText("库存：" + m_package.getPackageNum());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_stock_num)
        TextView tvStockNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
