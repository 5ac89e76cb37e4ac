/*
 * Lists purchase orders in item_purchase_order rows, reusing each row's tagged ViewHolder. getView
 * shows the inquiry id, plate number, supplier and state name, then colors the state text by the
 * order's state code.
 */
package com.galremex.automobile.adapter.warehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_PurchaseOrder;
import com.galremex.automobile.util.ColorUtil;

import java.util.List;

public class PurchaseOrderAdapter extends BaseListAdapter<M_PurchaseOrder> {

    public PurchaseOrderAdapter(Context context, List<M_PurchaseOrder> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_purchase_order, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Reads the item straight from getData(), so position must lie inside that list.
        M_PurchaseOrder data = getData().get(position);

        viewHolder.tvNumber.setText(data.getDsInquiryId());
        viewHolder.tvPlateNumber.setText(data.getPlateNumber());
        viewHolder.tvSupplier.setText(data.getSupplier());
        viewHolder.tvState.setText(data.getOrderStateName());
        // Switching on a String needs getOrderState() to be non-null. Codes 1, 4 and 5 share
        // font_black_54, 2 uses theme_color and 3 uses font_blue_complete. Any other code keeps
        // the color the row already had, which on a recycled row is the previous order's color.
        switch (data.getOrderState()){
            case "1":
            case "4":
            case "5":
                viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_54));
                break;
            case "2":
                viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_color));
                break;
            case "3":
                viewHolder.tvState.setTextColor(ColorUtil.getColor(R.color.font_blue_complete));
                break;
            default:
                break;

        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_plate_number)
        TextView tvPlateNumber;
        @BindView(R.id.tv_supplier)
        TextView tvSupplier;
        @BindView(R.id.tv_state)
        TextView tvState;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
