/*
 * Shows sellable products; each row has its code, name, stock, unit price and helper text, plus a
 * recommend icon beside the code. Each data-changing override edits the adapter's list and then
 * calls notifyDataSetChanged so the list view redraws. getView reuses recycled rows through the
 * holder stored in the view tag.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 选择商品
 */

public class ChooseSellProductAdapter extends BaseListAdapter<M_Product> {

    private boolean isEdit = false; //是否可编辑

    public ChooseSellProductAdapter(Context context, List<M_Product> records) {
        super(context, records);
    }

    @Override
    public void setData(List<M_Product> records, boolean isLoadMore) {
        // A load-more call appends to the current rows; any other call replaces them. For example,
        // 20 rows plus a load-more page of 10 gives 30, while a refresh with 10 gives 10.
        if (!isLoadMore) {
            clearAll();
        }
        addALL(records);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Product> records) {
        clearAll();
        addALL(records);
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Product record, int position) {
        // Replaces the record at the given position. The position must lie within the current
        // list, or the list throws IndexOutOfBoundsException.
        getData().set(position, record);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Removing shifts every later record down by one position, so positions held elsewhere for
        // those rows change.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChooseSellProductAdapter.ViewHolder holder;
        if(convertView == null) {
            // Inflated without a parent. The holder kept in the tag lets recycled views skip the
            // id lookups.
            convertView = mInflater.inflate(R.layout.item_choose_product_sell, null, false);
            holder = new ChooseSellProductAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ChooseSellProductAdapter.ViewHolder)convertView.getTag();
        }

        //显示数据
        final M_Product record = getData().get(position);
        holder.tvProductCode.setText(record.getProductNumber()); //编号
        holder.tvProductName.setText(record.getProductName()); //名字
        holder.tvProductStock.setText(Convert.getMoneyString(record.getProductNum())); //库存

        holder.tvProductPrice.setText(Convert.getMoneyString3(record.getUserPrice())); //单价

        holder.tvHelpCode.setText(record.getProductHelper());

        //是否推荐
        if(record.getIsRecommend() == 1){
            Drawable drawableRecommend = mContext.getResources().getDrawable(R.mipmap.recommend);
            holder.tvProductCode.setCompoundDrawablesWithIntrinsicBounds(drawableRecommend,
                    null, null, null);
            holder.tvProductCode.setCompoundDrawablePadding(4);
        }else {
            // Clears the icon explicitly because a recycled row may still carry it from a
            // recommended product.
            holder.tvProductCode.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
        }

        return convertView;
    }

    /**
     * ViewHolder简单封装
     */
    static class ViewHolder {
        @BindView(R.id.tv_product_code)
        TextView tvProductCode;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_stock)
        TextView tvProductStock;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.tv_help_code)
        TextView tvHelpCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
