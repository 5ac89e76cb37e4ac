/*
 * Fills list rows for M_Accessories items, reusing row views through a ViewHolder kept in each
 * view's tag. A row shows the name, price, OE number, quantity with unit, an image or default
 * icon, the assistant code, the item code and the quality. A brand line appears only when a brand
 * is set. Every field is written on every bind, including the blank and hidden cases, so a
 * recycled row never shows stale values.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;

import java.util.List;

public class QuoteRecordMaintainAdapter extends BaseListAdapter<M_Accessories> {

    public QuoteRecordMaintainAdapter(Context context, List<M_Accessories> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder ;
        if(view == null){
            view = mInflater.inflate(R.layout.item_qutoe_record_recommend_product,null,false);

            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        M_Accessories accessories = getItem(position);
        holder.tvName.setText(accessories.getAccessoriesName());

        // A price of -1 clears the price text, so a recycled row never keeps the previous item's
        // price.
        if (accessories.getAccessoriesShopPirce() != -1) {
            holder.tvPrice.setText(Convert.getMoneyString3(accessories.getAccessoriesShopPirce()));
        } else {
            holder.tvPrice.setText("");
        }

        holder.tvOe.setText("OE号："+accessories.getAccessoriesOE());
        holder.tvNum.setText(accessories.getAccessoriesNum()+accessories.getAccessoriesUnit());


        // A blank path sets the default car icon directly with no load; otherwise the image is
        // loaded from the path into the row.
        if(StringUtils.isBlank(accessories.getAccessoriesPath())){
            holder.iv.setImageResource(R.mipmap.icon_car_default);
        }else {
            mImageManager.loadUrlImage(accessories.getAccessoriesPath(),holder.iv);
        }

        // These three info lines each put a fixed label before the value and are shown for every
        // item.
        holder.tvProductHelper.setText("助记码："+accessories.getAccessoriesAssistantCode());
        holder.tvProductNumber.setText("货品编号："+accessories.getAccessoriesCode());
        holder.tvQuality.setText("配件品质："+accessories.getAccessoriesQuality());

        // A blank brand hides the brand line; a non-blank brand makes it visible again and shows
        // it after a fixed label prefix.
        if (!StringUtils.isBlank(accessories.getAccessoriesBrand())) {
            holder.tvBrand.setVisibility(View.VISIBLE);
            holder.tvBrand.setText("品牌："+accessories.getAccessoriesBrand());
        }else {
            holder.tvBrand.setVisibility(View.GONE);
        }

        return view;

    }

    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.tv_quality)
        TextView tvQuality;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productHelper)
        TextView tvProductHelper;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
