/*
 * Shows the gifts of a package as read-only rows: gift name, count after an x, and a line joining
 * the names of the products the gift contains. The product line is hidden for a gift whose product
 * list ListUtils.isEmpty reports as empty. Otherwise it is made visible again, since recycled rows
 * may arrive with it hidden.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.M_Product;

import java.util.List;

/**
 * 套餐详情里的赠品列表：赠品名称、数量和所含商品，只读。
 */
public class SellPackageGiftAdapter extends BaseListAdapter<M_Gift> {

    public SellPackageGiftAdapter(Context context, List<M_Gift> giftList) {
        super(context, giftList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_sell_package_gift, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Gift gift = getItem(position);
        holder.tvGiftName.setText(gift.getGiftName());
        // e.g. a gift count of 2 reads x2.
        holder.tvGiftNum.setText("x" + gift.getGiftNum());

        // The products of the gift are joined with "、", e.g. "机油、机滤"; a gift without products
        // hides the line.
        if (ListUtils.isEmpty(gift.getProductList())) {
            holder.tvGiftProduct.setVisibility(View.GONE);
        } else {
            // Built fresh per bind, so no names from an earlier row carry over.
            StringBuilder names = new StringBuilder();
            for (M_Product product : gift.getProductList()) {
                // The separator goes before every name but the first, so a single product shows
                // its bare name and three products give two separators.
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(product.getProductName());
            }
            holder.tvGiftProduct.setVisibility(View.VISIBLE);
            holder.tvGiftProduct.setText(names.toString());
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_num)
        TextView tvGiftNum;
        @BindView(R.id.tv_gift_product)
        TextView tvGiftProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
