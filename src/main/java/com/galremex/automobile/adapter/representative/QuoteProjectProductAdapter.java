/*
 * Shows each M_InquiryDetail as a quote row with its inquiry code and up to two nested lists, one
 * of projects and one of products. Each nested list gets a new ProjectAdapter or GoodsAdapter on
 * every bind. Its wrapping layout is hidden when ListUtils reports the list empty.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_InquiryDetail;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class QuoteProjectProductAdapter extends BaseListAdapter<M_InquiryDetail> {

    public QuoteProjectProductAdapter(Context context, List<M_InquiryDetail> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_quote_project_product, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_InquiryDetail m = getItem(position);

        holder.tvNo.setText("报价单号：" + m.getInquiryCode());

        //项目
        if (ListUtils.isEmpty(m.getProjectList())) {
            // The section is only hidden, not cleared, so a recycled row may keep the previous
            // item's nested adapter out of sight until the section is shown again with new data.
            holder.llProject.setVisibility(View.GONE);
        } else {
            holder.llProject.setVisibility(View.VISIBLE);
            ProjectAdapter projectAdapter = new ProjectAdapter(mContext, m.getProjectList());
            holder.lvProject.setAdapter(projectAdapter);
        }

        //产品
        if (ListUtils.isEmpty(m.getProductList())) {
            // The two sections are decided separately, so a quote can show projects only, products
            // only, both or neither.
            holder.llProduct.setVisibility(View.GONE);
        } else {
            holder.llProduct.setVisibility(View.VISIBLE);
            GoodsAdapter goodsAdapter = new GoodsAdapter(mContext, m.getProductList());
            holder.lvProduct.setAdapter(goodsAdapter);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.lv_project)
        FixedListView lvProject;
        @BindView(R.id.ll_project)
        LinearLayout llProject;
        @BindView(R.id.lv_product)
        FixedListView lvProduct;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
