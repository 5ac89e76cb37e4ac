/*
 * Lists projects, each row showing a name, a price pair, a quantity and a nested list of the
 * project's products. CommitBalanceAdapter creates one of these per service row. getView binds
 * each project and attaches a new CommitBalanceProductAdapter for its products, which gives a
 * three-level nesting of services, projects and products.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class CommitBalanceProjectAdapter extends BaseListAdapter<M_Project> {

    public CommitBalanceProjectAdapter(Context context, List<M_Project> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Project> list) {
        // Clears before adding, so a call replaces the rows instead of appending to them.
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_commint_balance_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Project info = getData().get(position);
        holder.tvProjectName.setText(info.getProjectName());
        // The strike flag is set on every bind, even when the original price ends up hidden.
        holder.tvProjectP2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
        holder.tvProjectP2.getPaint().setAntiAlias(true);// 抗锯齿
        // Equal amounts show only the real price. A real amount of 50 against 60 shows formatted
        // 50 next to a struck-through formatted 60.
        if (info.getProjectMoney_real() == info.getProjectMoney()) {
            holder.tvProjectP1.setText(Convert.getMoneyString3(info.getProjectMoney_real()));
            holder.tvProjectP2.setVisibility(View.GONE);
        } else {
            holder.tvProjectP1.setText(Convert.getMoneyString3(info.getProjectMoney_real()));
            holder.tvProjectP2.setText(Convert.getMoneyString3(info.getProjectMoney()));
            holder.tvProjectP2.setVisibility(View.VISIBLE);
        }
        // The quantity gets an x prefix, so 3 reads as x followed by Convert.getMoneyString's form
        // of 3.
        holder.tvProjectNum.setText("x" + Convert.getMoneyString(info.getProjectNum()));
        // A null or empty product list hides the nested view. Visibility is set in both branches
        // because a recycled row may carry the previous project's state, and a new product adapter
        // is attached on every bind.
        if (info.getProductList() != null && !info.getProductList().isEmpty()) {
            holder.lvProduct.setVisibility(View.VISIBLE);
            CommitBalanceProductAdapter productAdapter = new CommitBalanceProductAdapter(mContext, info.getProductList());
            holder.lvProduct.setAdapter(productAdapter);
        } else {
            holder.lvProduct.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_p1)
        TextView tvProjectP1;
        @BindView(R.id.tv_project_p2)
        TextView tvProjectP2;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.lv_product)
        FixedListView lvProduct;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
