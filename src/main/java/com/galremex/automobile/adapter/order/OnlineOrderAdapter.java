/*
 * Shows orders as single-choice rows, each with an order code, a date, a selected or unselected
 * marker and a nested list of the order's services. Tapping a row's unselected marker records that
 * row's position and order, then redraws the list so only that row shows the selected marker.
 * getOrderInfo then returns the chosen order. The type value is not read here; it is only passed
 * on to each nested service adapter.
 */
package com.galremex.automobile.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class OnlineOrderAdapter extends BaseListAdapter<M_Order> {

    /**
     * setType does not redraw the list, so a new value reaches only rows bound after the change.
     */
    private int type;

    public OnlineOrderAdapter(Context context, int type, List<M_Order> mData) {
        super(context, mData);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Set only by the marker click listener, so it is null until a row has been tapped.
     */
    private M_Order orderInfo;

    public M_Order getOrderInfo(){
        return orderInfo;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_online_order, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Order order = getItem(position);

        holder.tvOrderId.setText(order.getOrderCode());
        holder.tvDate.setText(order.getOrderDate());

        // A recycled view may still show the other state, so both markers are set on every pass.
        // With selected at 2, row 2 shows ivSelect and rows 0, 1 and 3 show ivUnselect.
        if(selected == position){
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivUnselect.setVisibility(View.GONE);
        }else{
            holder.ivSelect.setVisibility(View.GONE);
            holder.ivUnselect.setVisibility(View.VISIBLE);
        }

        // When the service list is empty the service adapter is cleared so a recycled row does
        // not show the previous row's services.
        if(!ListUtils.isEmpty(order.getServiceList())){
            // A new nested adapter is built on each bind and carries the current type.
            OnlineOrderServiceGrayAdapter serviceAdapter = new OnlineOrderServiceGrayAdapter(mContext, type, order.getServiceList());
            holder.flvServiceProject.setAdapter(serviceAdapter);
        }else{
            holder.flvServiceProject.setAdapter(null);
        }

        // The listener is replaced on each bind so that it captures this row's position and order,
        // not those of the row the view was first inflated for.
        holder.ivUnselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = position;
                orderInfo = order;
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * -1 stands for no selection, since no row position is negative.
     */
    private int selected = -1;

    static class ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.iv_unselect)
        ImageView ivUnselect;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.flv_service_project)
        FixedListView flvServiceProject;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
