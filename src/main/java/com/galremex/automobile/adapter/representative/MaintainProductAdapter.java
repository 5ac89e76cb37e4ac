/*
 * Lists parts with number, name, two counts and a helper text, and reports taps on the helper text
 * to a listener by row position. The listener is set separately and may be absent, in which case
 * taps do nothing.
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

/**
 * 配件适配器
 */

public class MaintainProductAdapter extends BaseListAdapter<M_Product> {

    /**
     * Null until setOnChooseProductListener is called.
     */
    private OnChooseProductListener onChooseProductListener;

    public MaintainProductAdapter(Context context, List<M_Product> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_maintain_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        M_Product product = getItem(position);

        holder.tvProductNumber.setText(product.getProductNumber());
        // A non-zero history flag adds the （历） suffix to the name; 0 shows the name alone.
        holder.tvProductName.setText(product.getProductName() + (product.getHistoryFlag() == 0 ? "" : "（历）"));
        holder.tvProductNum.setText(String.valueOf(product.getProductNum()));
        holder.tvProductNumOther.setText(String.valueOf(product.getProductNumOther()));
        holder.tvProductHelper.setText(product.getProductHelper());
        // A new listener is set on every bind, capturing this call's position, so a recycled row
        // reports the item it now shows rather than the one it showed before.
        holder.tvProductHelper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the tap is ignored.
                if(onChooseProductListener != null){
                    onChooseProductListener.onChooseProduct(position);
                }
            }
        });

        return convertView;
    }

    public void setOnChooseProductListener(OnChooseProductListener onChooseProductListener) {
        this.onChooseProductListener = onChooseProductListener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_productNum)
        TextView tvProductNum;
        @BindView(R.id.tv_productNumOther)
        TextView tvProductNumOther;
        @BindView(R.id.tv_productHelper)
        TextView tvProductHelper;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives only the position of the tapped row, as passed to getView.
     */
    public interface OnChooseProductListener {
        void onChooseProduct(int position);
    }
}
