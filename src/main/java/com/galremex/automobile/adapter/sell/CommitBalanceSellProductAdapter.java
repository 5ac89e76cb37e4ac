/*
 * Lists the products in a settlement. Each row has an image, name, current price, the earlier
 * price struck through when it differs, and the quantity. getView reuses recycled rows through the
 * holder in the view tag, and hands non-blank image links to the shared image manager.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;

import java.util.List;

/**
 * 结算商品列表
 */

public class CommitBalanceSellProductAdapter extends BaseListAdapter<M_Product> {

    public CommitBalanceSellProductAdapter(Context context, List<M_Product> records) {
        super(context, records);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            // Inflated without a parent; the holder stored in the tag lets recycled rows skip the
            // id lookups.
            convertView = mInflater.inflate(R.layout.item_commint_balance_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        M_Product record = getData().get(position);

        holder.tvProductName.setText(record.getProductName()); //名字
        // With a blank image link no load is started, so the placeholder is set directly on the
        // row.
        if(!StringUtils.isBlank(record.getProductPic())){ //图片
            mImageManager.loadUrlImage(record.getProductPic(), holder.ivProduct);
        }else{
            holder.ivProduct.setImageResource(R.mipmap.default_image);
        }

        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is turned
        // on again just after.
        holder.tvProductP2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //字面横线
        holder.tvProductP2.getPaint().setAntiAlias(true); //去锯齿

        // Matching prices show one price and hide the second view with GONE. Otherwise, for
        // example old 30 and new 25, the row shows 25 and a struck-through 30.
        if (record.getProductMoney_new() == record.getProductMoney()) { //单价
            holder.tvProductP1.setText(Convert.getMoneyString3(record.getProductMoney_new()));
            holder.tvProductP2.setVisibility(View.GONE);
        } else {
            holder.tvProductP1.setText(Convert.getMoneyString3(record.getProductMoney_new()));
            holder.tvProductP2.setText(Convert.getMoneyString3(record.getProductMoney()));
            // Made visible again because a recycled row may have hidden this view in the
            // matching-price branch.
            holder.tvProductP2.setVisibility(View.VISIBLE);
        }

        // The quantity goes through the same getMoneyString formatting used for stock in the sell
        // list, then gets an x prefix.
        holder.tvProductNum.setText("x" + Convert.getMoneyString(record.getProductNum())); //数量

        return convertView;
    }

    /**
     * ViewHolder简单封装
     */
    static class ViewHolder {
        @BindView(R.id.iv_product) ImageView ivProduct;
        @BindView(R.id.tv_product_name) TextView tvProductName;
        @BindView(R.id.tv_product_p1) TextView tvProductP1;
        @BindView(R.id.tv_product_p2) TextView tvProductP2;
        @BindView(R.id.tv_product_num) TextView tvProductNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
