/*
 * Lists services, one row per M_Service, each row carrying nested lists of that service's projects
 * and products. setData replaces the rows and setModuleType changes which parts of the row header
 * appear. getView binds a new or recycled row and builds fresh CommitBalanceProjectAdapter and
 * CommitBalanceProductAdapter instances for the nested lists on every bind.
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
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class CommitBalanceAdapter extends BaseListAdapter<M_Service> {
    /** 模块类型：0 显示色块，5 隐藏服务标题 */
    private int moduleType;

    /**
     * moduleType starts at 0, so the color block shows until this is called. notifyDataSetChanged
     * makes the visible rows rebind with the new type.
     */
    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
        notifyDataSetChanged();
    }

    public CommitBalanceAdapter(Context context, List<M_Service> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Service> list) {
        // Clears before adding, so a call replaces the rows instead of appending to them.
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_commint_balance, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Service info = getData().get(position);
        // Reset to visible on every bind because a recycled row may have been hidden earlier while
        // moduleType was 5.
        holder.llService.setVisibility(View.VISIBLE);
        // A blank name falls back to the generic label 服务.
        if(StringUtils.isBlank(info.getServiceName())){
            holder.tvServiceName.setText("服务");
        } else {
            holder.tvServiceName.setText(info.getServiceName());
        }
        // Any type other than 0 hides the color block, not only type 5.
        if (moduleType == 0) {
            holder.tvColorBlock.setVisibility(View.VISIBLE);
        } else {
            holder.tvColorBlock.setVisibility(View.GONE);
            if (moduleType == 5) {
                holder.llService.setVisibility(View.GONE);
            }
        }
        // A null or empty project list hides the nested list. Otherwise a new project adapter is
        // attached each time the row is bound, and visibility is set in both branches because the
        // row may be recycled.
        if(info.getProjectList() != null && !info.getProjectList().isEmpty()){
            holder.lvProject.setVisibility(View.VISIBLE);
            CommitBalanceProjectAdapter projectAdapter = new CommitBalanceProjectAdapter(mContext, info.getProjectList());
            holder.lvProject.setAdapter(projectAdapter);
        }else{
            holder.lvProject.setVisibility(View.GONE);
        }
        // ListUtils.isEmpty treats null the same as an empty list, so a missing product list also
        // hides this view.
        if (ListUtils.isEmpty(info.getProductList())) {
            holder.lvProduct.setVisibility(View.GONE);
        } else {
            holder.lvProduct.setVisibility(View.VISIBLE);
            CommitBalanceProductAdapter productAdapter = new CommitBalanceProductAdapter(mContext, info.getProductList());
            holder.lvProduct.setAdapter(productAdapter);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.ll_service)
        LinearLayout llService;
        @BindView(R.id.lv_project)
        FixedListView lvProject;
        @BindView(R.id.lv_product)
        FixedListView lvProduct;
        @BindView(R.id.tv_color_block)
        View tvColorBlock;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
