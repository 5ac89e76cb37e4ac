/*
 * Fills the rows of a list in which each entry is a product category waiting for a concrete
 * product to be picked. getView reuses recycled row views through the holder kept in the view tag.
 * It writes the category name and quantity, and shows the chosen-product block only when the entry
 * already has one. Tapping the choose button reports the row position and entry to the listener
 * registered through setOnChooseListener; with no listener set, taps do nothing.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 待选择列表
 */

public class WaitChooseProductAdapter extends BaseListAdapter<M_Product> {

    public WaitChooseProductAdapter(Context context, List<M_Product> records) {
        super(context, records);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated without a parent and its holder is stored in the tag, so later
        // calls with this recycled view skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_wait_choose_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Product record = getData().get(position);
        holder.tvVirtualProductKindName.setText(record.getVirtualProductKindName()); //虚拟分类名字
        holder.tvProductNum.setText(Convert.getMoneyString(record.getVirtualProductNum())); //虚拟数量
        if(record.getChoosedProduct() != null){ //所选的产品
            holder.llChooseProduct.setVisibility(View.VISIBLE);

            M_Product product = record.getChoosedProduct();
            // Copies the category quantity onto the chosen product each time the row is drawn, so
            // the product object carries the same count that the row shows.
            product.setProductNum(record.getVirtualProductNum());

            holder.tvProductNumber.setText(product.getProductNumber()); //产品编号
            holder.tvProductName.setText(product.getProductName()); //产品名字
            holder.tvProductUnit.setText(product.getProductUnit()); //产品单位

            // The red markers and tip appear when the chosen product's recommend flag is 0, and
            // are hidden for any other value.
            if(product.getIsRecommend() == 0){ //是否推荐
                holder.ivRed.setVisibility(View.VISIBLE);
                holder.ivRed2.setVisibility(View.VISIBLE);
                holder.tvRedTip.setVisibility(View.VISIBLE);
            }else{
                holder.ivRed.setVisibility(View.INVISIBLE);
                holder.ivRed2.setVisibility(View.INVISIBLE);
                holder.tvRedTip.setVisibility(View.INVISIBLE);
            }
        }else{
            // Every visibility is set in both branches because a recycled row may still show the
            // chosen block or markers from an earlier entry.
            holder.llChooseProduct.setVisibility(View.INVISIBLE);
            holder.ivRed.setVisibility(View.INVISIBLE);
            holder.ivRed2.setVisibility(View.INVISIBLE);
            holder.tvRedTip.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on each bind, so it captures this call's position and record
        // rather than those of the row's earlier use.
        holder.rtvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onChooseListener != null){
                    onChooseListener.onChoose(position, record);
                }
            }
        });

        return convertView;
    }

    /**
     * ViewHolder简单封装
     */
    static class ViewHolder {
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.tv_virtualProductKindName)
        TextView tvVirtualProductKindName;
        @BindView(R.id.tv_red_tip)
        TextView tvRedTip;
        @BindView(R.id.rtv_choose)
        RoundTextView rtvChoose;
        @BindView(R.id.tv1_title)
        TextView tv1Title;
        @BindView(R.id.iv_red2)
        ImageView ivRed2;
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_productNum)
        TextView tvProductNum;
        @BindView(R.id.tv_productUnit)
        TextView tvProductUnit;
        @BindView(R.id.ll_choose_product)
        LinearLayout llChooseProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnChooseListener {
        void onChoose(int position, M_Product product);
    }

    /**
     * Null until setOnChooseListener is called.
     */
    private OnChooseListener onChooseListener;

    public void setOnChooseListener(OnChooseListener onChooseListener){
        this.onChooseListener = onChooseListener;
    }
}
