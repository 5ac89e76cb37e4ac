/*
 * Lists inquiry products, one row each with name, a stored marker, quality text, price and
 * quantity. Data is replaced wholesale through setData, and each row is filled from the product at
 * its position.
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
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.PMNumView;

import java.util.List;

public class InquiryProductAdapter extends BaseListAdapter<M_Product> {


    public InquiryProductAdapter(Context context, List<M_Product> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Product> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_inquiry_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        M_Product product = getData().get(position);
        holder.tvName.setText(product.getProductName());
        //是否已入库  (1-已入库)
        holder.tvIsStorage.setText(product.getIsStore().equals("1")?"已入库":"");

        // Warranty is appended after two spaces and the 质保 label only when brand quality is not
        // blank; otherwise the quality type stands alone.
        if (StringUtils.isBlank(product.getBrandQuality()))
        {
            holder.tvType.setText(product.getQualityType());
        }
        else
        {
            holder.tvType.setText(product.getQualityType() + "  质保" + product.getBrandQuality());
        }
        holder.tvPrice.setText(Convert.getMoneyString3(product.getProductMoney_new()));
        // Quantity is shown unformatted after an x, unlike the price, which goes through
        // Convert.getMoneyString3.
        holder.tvNum.setText("x" + product.getProductNum());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_is_storage)
        TextView tvIsStorage;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.numView)
        PMNumView numView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
