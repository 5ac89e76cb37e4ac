/*
 * Lists M_Product rows with code, name, two stock figures and a helper code, and puts a recommend
 * icon beside the code of recommended products. Data comes in through the two setData overloads or
 * through single-row edits, and each of these ends with notifyDataSetChanged so the list redraws.
 * A tap on the second stock figure goes to an OnItemStockClickListener that the caller registers;
 * with none registered, the tap does nothing.
 */
package com.galremex.automobile.adapter.representative;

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
 * @desc 代表公司 商品列表Adapter
 */
public class ChooseProductAdapter extends BaseListAdapter<M_Product> {

    private boolean isEdit;

    private OnItemStockClickListener onItemStockClickListener;

    public ChooseProductAdapter(Context context, List<M_Product> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Product> list, boolean isRefresh) {
        if (!isRefresh) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Product> list) {
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Product s, int position) {
        // position must lie between 0 and size minus 1 of the backing list, or set throws
        // IndexOutOfBoundsException.
        getData().set(position, s);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Later rows move up by one, so after removing position 2 the row that was at 3 is at 2,
        // and positions saved before the call are off by one.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Product product = getData().get(position);

        holder.tvProductCode.setText(product.getProductNumber());
        holder.tvProductName.setText(product.getProductName());
        holder.tvProductStock.setText(Convert.getMoneyString(product.getProductNum()));
        holder.tvProductStockOther.setText(Convert.getMoneyString(product.getProductNumOther()));
        holder.tvHelpCode.setText(product.getProductHelper());

        // 是否是推荐商品
        if (product.getIsRecommend() == 1) {
            // The icon shows only when the flag is exactly 1; the padding of 4 between icon and
            // text is in pixels.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.recommend);
            holder.tvProductCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.tvProductCode.setCompoundDrawablePadding(4);
        } else {
            // The icon is cleared explicitly because a recycled row view may still carry it from a
            // recommended product.
            holder.tvProductCode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The listener captures this row's product and is reset on each bind, so a recycled view
        // reports the right item. The null check runs at tap time, so a listener set after the
        // rows are drawn still gets the taps.
        holder.tvProductStockOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemStockClickListener != null) {
                    onItemStockClickListener.onItemStockClick(product);
                }
            }
        });

        return convertView;
    }

    public void setOnItemStockClickListener(OnItemStockClickListener onItemStockClickListener) {
        this.onItemStockClickListener = onItemStockClickListener;
    }

    /**
     * Receives the product whose second stock figure was tapped.
     */
    public interface OnItemStockClickListener {
        void onItemStockClick(M_Product product);
    }

    static class ViewHolder {
        @BindView(R.id.tv_product_code)
        TextView tvProductCode;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_stock)
        TextView tvProductStock;
        @BindView(R.id.tv_product_stock_other)
        TextView tvProductStockOther;
        @BindView(R.id.tv_help_code)
        TextView tvHelpCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
