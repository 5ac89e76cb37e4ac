/*
 * Lists products, each row showing the name, a picture, the getProductMoney_real amount, the
 * getProductMoney amount struck through when the two differ, and a quantity. setData replaces the
 * list and getView binds one row. CommitBalanceAdapter and CommitBalanceProjectAdapter create
 * instances of this adapter for their nested product lists.
 */
package com.galremex.automobile.adapter.representative;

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

import java.util.List;

public class CommitBalanceProductAdapter extends BaseListAdapter<M_Product> {

    public CommitBalanceProductAdapter(Context context, List<M_Product> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Product> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_commint_balance_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Product info = getData().get(position);
        holder.tvProductName.setText(info.getProductName());
        // mImageManager comes from BaseListAdapter and loads the product's picture URL into the
        // row image.
        mImageManager.loadUrlImage(info.getProductPic(), holder.ivProduct);
        // The strike flag is set on every bind, whether or not the second price ends up visible.
        holder.tvProductP2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
        holder.tvProductP2.getPaint().setAntiAlias(true);// 抗锯齿
        // When the two amounts compare equal, only the first is shown. Otherwise both appear: a
        // real amount of 80 against 100 shows formatted 80 next to a struck-through formatted 100.
        if (info.getProductMoney_real() == info.getProductMoney()) {
            holder.tvProductP1.setText(Convert.getMoneyString3(info.getProductMoney_real()));
            holder.tvProductP2.setVisibility(View.GONE);
        } else {
            holder.tvProductP1.setText(Convert.getMoneyString3(info.getProductMoney_real()));
            holder.tvProductP2.setText(Convert.getMoneyString3(info.getProductMoney()));
            holder.tvProductP2.setVisibility(View.VISIBLE);
        }
        // The count is prefixed with x, so a quantity of 2 reads as x followed by
        // Convert.getMoneyString's form of 2.
        holder.tvProductNum.setText("x" + Convert.getMoneyString(info.getProductNum()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_p1)
        TextView tvProductP1;
        @BindView(R.id.tv_product_p2)
        TextView tvProductP2;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
