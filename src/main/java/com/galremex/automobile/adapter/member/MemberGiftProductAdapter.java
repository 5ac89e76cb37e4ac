/*
 * Lists the products of a gift, one row each with product number, name, count and picking state.
 * setData replaces the whole list and redraws. getView reuses recycled rows through the ViewHolder
 * kept in each row's tag.
 */
package com.galremex.automobile.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberGiftProductAdapter extends BaseListAdapter<M_Product> {
    /**
     * Reassigned from getData() on each getView call; the constructor's list goes to the base
     * class.
     */
    private List<M_Product> mDatas = new ArrayList<>();

    public MemberGiftProductAdapter(Context context, List<M_Product> mDatas) {
        super(context, mDatas);
    }

    @Override
    public void setData(List<M_Product> list) {
        // Clearing first makes every call a full replacement, never an append.
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member_gift_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas = getData();
        M_Product m_product = mDatas.get(position);
        holder.tvProductCode.setText(m_product.getProductNumber());
        holder.tvProductName.setText(m_product.getProductName());
        // Appending "" makes the count a string, so setText shows the number rather than looking
        // it up as a string resource id.
        holder.tvProductNum.setText(m_product.getProductNum() + "");
        // State 0 shows as pending and any other value as picked. The color on the next line greys
        // only state 1, so state 0, for instance, is red.
        holder.tvPickingState.setText(m_product.getState() == 0 ? "待领取" : "已领取");
        holder.tvPickingState.setTextColor(m_product.getState() == 1 ? ColorUtil.getColor(R.color.font_black_999) : ColorUtil.getColor(R.color.font_red_f00c1c));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_product_code)
        TextView tvProductCode;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.tv_picking_state)
        TextView tvPickingState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
