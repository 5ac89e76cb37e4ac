/*
 * Shows product records as rows of number, name and an approved or cancelled label, and lets
 * callers replace, extend, update or remove items in the adapter's data list. Each change method
 * ends with notifyDataSetChanged, so the list redraws at once.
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
import com.galremex.automobile.model.M_Product;

import java.util.List;

public class ProductRecordAdapter extends BaseListAdapter<M_Product>{


    public ProductRecordAdapter(Context context, List<M_Product> data) {
        super(context, data);
    }


    /**
     * @param isLoadMore 是否为加载更多，true加在列表后面，false清除原有数据，添加至列表
     */
    @Override
    public void setData(List<M_Product> data, boolean isLoadMore){
        // For paging: a later page is appended when isLoadMore is true, while false starts over so
        // only this page remains.
        if(!isLoadMore)
            clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Product> data){
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Product product, int position){
        // Replaces the item at position in the list held by the adapter; position must lie between
        // 0 and size minus 1, or List.set throws.
        List<M_Product> products = getData();
        products.set(position, product);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position){
        // Removing shifts later items up by one, so a position saved before the removal may now
        // point at the next record.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_preproject_goods_record, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches below set text and color, so a recycled row never keeps the previous
        // record's label; state 1 alone counts as approved, and any other value shows as
        // cancelled.
        M_Product product = getData().get(position);
        //配件条码
        holder.tvProductNumber.setText(product.getProductNumber());
        //配件名称
        holder.tvProductName.setText(product.getProductName());
        //状态
        if (product.getState() == 1)
        {
            //已通过
            holder.tvState.setText("已通过");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_orange_ff9000));
        }
        else
        {
            //已取消
            holder.tvState.setText("已取消");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_state)
        TextView tvState;
        

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
