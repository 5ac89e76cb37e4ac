/*
 * Shows each M_OilInfo as a row that can expand a nested list of products beneath it. A row whose
 * canSpread is 0 hides the product toggle and the list. Otherwise, tapping the toggle flips the
 * item's showProduct flag, and the next redraw chooses the up or down arrow and shows or hides the
 * nested list from that flag. Expanding an item with no products yet hands the row's position and
 * nested list to OnShowProductListener instead of redrawing. Choosing a product is passed on as an
 * M_Product to OnChooseProductListener.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class ProposalProductAdapter extends BaseListAdapter<M_OilInfo> {

    public ProposalProductAdapter(Context context, List<M_OilInfo> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_proposal_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_OilInfo m = getItem(position);

        holder.tvKeepMode.setText(m.getKeepMode() + "项：");
        holder.tvItem.setText(m.getItem());

        // All three product views are hidden, so a recycled row never shows a toggle or list left
        // over from another item.
        if (m.getCanSpread() == 0) {
            holder.tvProduct.setVisibility(View.GONE);
            holder.flvProduct.setVisibility(View.GONE);
            holder.llProduct.setVisibility(View.GONE);
        } else {
            holder.tvProduct.setVisibility(View.VISIBLE);

            // The expanded state is kept on the model rather than the row, so it survives row
            // recycling and scrolling.
            if (m.isShowProduct()) {
                Drawable drawable;
                drawable = mContext.getResources().getDrawable(R.mipmap.arrow_up_orange);
                holder.tvProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.flvProduct.setVisibility(View.VISIBLE);
                holder.llProduct.setVisibility(View.VISIBLE);

                // A new nested adapter is built on every bind of an expanded row, from the item's
                // current product list.
                final MaintainProductAdapter adapter = new MaintainProductAdapter(mContext, m.getProductList());
                holder.flvProduct.setAdapter(adapter);
                adapter.setOnChooseProductListener(new MaintainProductAdapter.OnChooseProductListener() {
                    @Override
                    public void onChooseProduct(int position) {
                        if (onChooseProductListener != null) {
                            M_Product m = adapter.getItem(position);
                            onChooseProductListener.onChooseProduct(m);
                        }
                    }
                });

            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.arrow_down_orange);
                holder.tvProduct.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.flvProduct.setVisibility(View.GONE);
                holder.llProduct.setVisibility(View.GONE);
            }

            final ViewHolder h = holder;
            // The click listener is set again on every bind, so it always toggles the item now
            // shown in this row.
            holder.tvProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the branch, so a listener asked to load products
                    // already sees showProduct as true.
                    m.setShowProduct(!m.isShowProduct());
                    if (m.isShowProduct()) {
                        // For example, expanding an item whose product list is empty while a
                        // listener is set calls the listener and skips the redraw. With no
                        // listener, or with products present, the list is simply redrawn.
                        if (onShowProductListener != null && ListUtils.isEmpty(m.getProductList())) {
                            onShowProductListener.onShowProduct(position, h.flvProduct);
                        } else {
                            notifyDataSetChanged();
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                }
            });
        }

        return convertView;
    }

    public void setOnShowProductListener(OnShowProductListener onShowProductListener) {
        this.onShowProductListener = onShowProductListener;
    }

    private OnShowProductListener onShowProductListener;

    public interface OnShowProductListener {
        void onShowProduct(int position, FixedListView flvProduct);
    }

    public void setOnChooseProductListener(OnChooseProductListener onChooseProductListener) {
        this.onChooseProductListener = onChooseProductListener;
    }

    private OnChooseProductListener onChooseProductListener;

    public interface OnChooseProductListener {
        void onChooseProduct(M_Product m);
    }

    static class ViewHolder {
        @BindView(R.id.tv_keepMode)
        TextView tvKeepMode;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_product)
        TextView tvProduct;
        @BindView(R.id.flv_product)
        FixedListView flvProduct;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
