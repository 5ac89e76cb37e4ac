/*
 * Lists the services of an online order with an expandable nested list of projects and products,
 * like the plain service adapter. It also greys out rows whose service type does not match the
 * adapter's type. getView first works out the grey flag and then uses it for both the name colour
 * and the choice of arrow images. The merged project and product list feeds a new
 * OnlineOrderServiceProjectAdapter, or none when the list is empty. Each M_Service keeps its own
 * expanded flag, which a tap on the arrow or the header flips before the whole list is redrawn.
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

public class OnlineOrderServiceGrayAdapter extends BaseListAdapter<M_Service> {

    OnlineOrderServiceProjectAdapter projectAdapter;

    int expandPosition = -1;
    /**
     * Only values 1 and 2 enable greying. The constructor that takes expandPosition leaves type at
     * 0, so with that constructor no row is ever grey.
     */
    private int type;

    public OnlineOrderServiceGrayAdapter(Context context, int type, List<M_Service> data) {
        super(context, data);
        this.type = type;
    }

    public OnlineOrderServiceGrayAdapter(Context context, List<M_Service> data, int expandPosition) {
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

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_online_order_service, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final M_Service model = getData().get(position);
        // services whose type id does not fit the adapter's type are shown greyed out
        boolean isGray = false;
        // With type 1 an id of "4" is grey and "2" is not, and with type 2 it is the other way
        // round. The id is parsed with Integer.parseInt, so a non-numeric or null id throws
        // NumberFormatException whenever type is 1 or 2.
        if (type == 1) {
            if (Integer.parseInt(model.getServiceTypeID()) >= 3) {
                isGray = true;
            }
        } else if (type == 2) {
            if (Integer.parseInt(model.getServiceTypeID()) < 3) {
                isGray = true;
            }
        }
        viewHolder.tvServiceName.setText(model.getServiceName());
        // The colour is set on both paths because a recycled row may still show the grey of a
        // previous service.
        if (isGray) {
            viewHolder.tvServiceName.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
        } else {
            viewHolder.tvServiceName.setTextColor(mContext.getResources().getColor(R.color.font_black_26));
        }

        // Projects are added first, then products converted to M_Project, with the product number
        // formatted by Convert.getMoneyString and the unit appended. For example, 1 project plus 2
        // products gives 3 rows.
        List<M_Project> projectList = new ArrayList<>();
        if (!ListUtils.isEmpty(model.getProjectList())) {
            projectList.addAll(model.getProjectList());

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

        // An empty merged list clears the nested adapter, so a recycled row does not keep showing
        // another service's items.
        if (!ListUtils.isEmpty(projectList)) {
            projectAdapter = new OnlineOrderServiceProjectAdapter(mContext, projectList);
            viewHolder.listView.setAdapter(projectAdapter);
        } else {
            viewHolder.listView.setAdapter(null);
        }

        // The arrow image depends on two flags: up or down follows the expanded flag, and grey or
        // normal follows isGray, giving four images in all.
        if (model.isExpand()) {
            if (isGray) {
                viewHolder.ivArrow.setImageResource(R.mipmap.arrow_up_gray);
            } else {
                viewHolder.ivArrow.setImageResource(R.mipmap.arrow_up);
            }

            viewHolder.listView.setVisibility(View.VISIBLE);
        } else {
            if (isGray) {
                viewHolder.ivArrow.setImageResource(R.mipmap.arrow_down_gray);
            } else {
                viewHolder.ivArrow.setImageResource(R.mipmap.arrow_down);
            }

            viewHolder.listView.setVisibility(View.GONE);
        }

        // Both taps flip this row's expanded flag and redraw the list, so grey rows can still be
        // expanded.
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
