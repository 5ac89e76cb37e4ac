/*
 * Lists the services of an online order, one row per M_Service, and each row holds a nested list
 * of that service's projects and products that can be expanded or collapsed. getView fills a
 * recycled row through its ViewHolder. It merges the service's projects and products into one
 * M_Project list and hands that list to a new OnlineOrderServiceProjectAdapter for the row's
 * FixedListView. The expanded flag is kept on each M_Service, not on the view. A tap flips the
 * flag and redraws the whole list, so getView reapplies the arrow icon and the nested list's
 * visibility on every call.
 */
package com.galremex.automobile.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class OnlineOrderServiceAdapter extends BaseListAdapter<M_Service> {

    OnlineOrderServiceProjectAdapter projectAdapter;

    int expandPosition = -1;

    public OnlineOrderServiceAdapter(Context context, List<M_Service> data) {
        super(context, data);
    }

    public OnlineOrderServiceAdapter(Context context, List<M_Service> data, int expandPosition) {
        super(context, data);
        this.expandPosition = expandPosition;
    }

    @Override
    public void setData(List<M_Service> data, boolean isRefresh) {
        if (!isRefresh) {
            clearAll();
        }

        addALL(data);

        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Service> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A row is inflated only when no recycled view is offered. The holder stored as the view's
        // tag saves repeating the view lookups when the row is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_online_order_service, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final M_Service model = getData().get(position);
        viewHolder.tvServiceName.setText(model.getServiceName());

        // Projects come first, then each product converted to an M_Project. With 2 projects and 3
        // products the nested list has 5 rows in that order, and with neither it stays empty.
        List<M_Project> projectList = new ArrayList<>();
        if (!ListUtils.isEmpty(model.getProjectList())) {
            projectList.addAll(model.getProjectList());

            if (!ListUtils.isEmpty(model.getProductList())) {
                for (int index = 0; index < model.getProductList().size(); index++) {
                    M_Project child = new M_Project();
                    M_Product product = model.getProductList().get(index);

                    child.setProjectCode(product.getProductCode());
                    child.setProjectName(product.getProductName());
                    // The type column shows the product number passed through
                    // Convert.getMoneyString, with the unit appended directly after it.
                    child.setProjectType(Convert.getMoneyString(product.getProductNum()) + product.getProductUnit());
                    projectList.add(child);
                }
            }
        } else {
            if (!ListUtils.isEmpty(model.getProductList())) {

                for (int index = 0; index < model.getProductList().size(); index++) {
                    M_Project child = new M_Project();
                    M_Product product = model.getProductList().get(index);

                    child.setProjectCode(product.getProductCode());
                    child.setProjectName(product.getProductName());
                    child.setProjectType(Convert.getMoneyString(product.getProductNum()) + product.getProductUnit());
                    projectList.add(child);
                }
            }
        }

        // A new nested adapter is built on every call, so this field only holds the one made for
        // the row drawn last.
        projectAdapter = new OnlineOrderServiceProjectAdapter(mContext, projectList);
        viewHolder.listView.setAdapter(projectAdapter);

        // Icon and visibility are set on both paths because a recycled row still carries the state
        // of the service it showed before.
        if (model.isExpand()) {
            viewHolder.ivArrow.setImageResource(R.mipmap.arrow_up);
            viewHolder.listView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivArrow.setImageResource(R.mipmap.arrow_down);
            viewHolder.listView.setVisibility(View.GONE);
        }

        // The arrow and the service header do the same thing. The listeners are reassigned on
        // every call and capture this row's model, so a reused view always toggles the service it
        // currently shows.
        viewHolder.ivArrow.setOnClickListener((view) -> {
            model.setExpand(!model.isExpand());
            notifyDataSetChanged();
        });

        viewHolder.llService.setOnClickListener((view) -> {
            model.setExpand(!model.isExpand());
            notifyDataSetChanged();
        });

        return convertView;
    }

    public void setOnArrowClick(OnArrowClick listener) {
        onArrowClick = listener;
    }

    OnArrowClick onArrowClick;

    public interface OnArrowClick {
        void onArrowClick(M_Service service, int index);
    }

    static class ViewHolder {
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_service)
        LinearLayout llService;
        @BindView(R.id.listView)
        FixedListView listView;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
