/*
 * Shows products to be picked, one row each, with the quantity still owed, the first warehouse
 * that stocks the product, and an editable quantity limited to what can be picked. getView writes
 * the quantity chosen for picking back into the product's productNum, both when binding and from
 * the quantity view's change listener. It also sets the product's warehouse ID from the first
 * warehouse. Tapping the warehouse label passes the product and its position to the registered
 * OnStackClickListener, but only for products that have at least one warehouse.
 */
package com.galremex.automobile.adapter.workman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Warehouse;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMDoubleView;

import java.util.ArrayList;
import java.util.List;

public class PickingStockAdapter extends BaseListAdapter<M_Product> {

    /**
     * Reassigned to getData() on each bind before it is read.
     */
    private List<M_Product> mDatas = new ArrayList<>();
    /**
     * May be null, in which case warehouse taps do nothing.
     */
    private OnStackClickListener onStackClickListener;

    public PickingStockAdapter(Context context, List<M_Product> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_picking_stock, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // While FixedListView is measuring only the row's size matters, so binding is skipped.
        if (parent instanceof FixedListView && ((FixedListView) parent).isOnMeasure) {
            return convertView;
        }
        // A recycled row still holds the listener of its last bind, which would write the values
        // set below into the product before its quantity is worked out.
        holder.pmnvNum.setOnNumChangeListener(null);
        mDatas = getData();
        final M_Product product = mDatas.get(position);
        holder.tvProductCode.setText(product.getProductNumber());
        holder.tvProductName.setText(product.getProductName());
        holder.tvProductUnit.setText(product.getProductUnit());
        // The owed quantity is productNum minus pickingNum. For example, 5 needed and 2 picked
        // shows 3.
        holder.tvProductNum.setText(Convert.getMoneyString(product.getProductNum() - product.getPickingNum()));
        if(ListUtils.isEmpty(product.getWarehouseList())){
            // Without a warehouse the input is pinned to 0 and the product's quantity is set to 0,
            // and no change listener is attached.
            holder.pmnvNum.setMinNum(0d);
            holder.pmnvNum.setMaxNum(0d);
            holder.pmnvNum.setDefaultNum(0d);
            holder.pmnvNum.setFilter();
            holder.pmnvNum.setText("0.00");
            product.setProductNum(0d);
        }else{
            // Only the first warehouse in the list is used as the source.
            M_Warehouse warehouse = product.getWarehouseList().get(0);
            product.setWarehouseID(warehouse.getWarehouseID());
            holder.tvStock.setText(warehouse.getWarehouseName());

            holder.pmnvNum.setMinNum(0d);
            // The cap is the smaller of the warehouse stock (negative stock counts as 0) and the
            // rounded owed quantity. For example, stock 4, needed 5 and picked 2 gives min(4, 3) =
            // 3, and stock -1 gives 0. The same value serves as the default, the shown text and
            // the product's quantity.
            holder.pmnvNum.setMaxNum(Math.min(warehouse.getProductNum() < 0d ? 0d : warehouse.getProductNum(), Convert.getRoundMoney(product.getProductNum() - product.getPickingNum())));
            holder.pmnvNum.setDefaultNum(Math.min(warehouse.getProductNum() < 0d ? 0d : warehouse.getProductNum(), Convert.getRoundMoney(product.getProductNum() - product.getPickingNum())));
            holder.pmnvNum.setFilter();
            holder.pmnvNum.setText(Convert.getMoneyString(Math.min(warehouse.getProductNum() < 0d ? 0d : warehouse.getProductNum(), Convert.getRoundMoney(product.getProductNum() - product.getPickingNum()))));
            // This overwrites productNum with the quantity to pick, so the needed quantity has to be
            // put back before the rows are bound again.
            product.setProductNum(Math.min(warehouse.getProductNum() < 0d ? 0d : warehouse.getProductNum(), Convert.getRoundMoney(product.getProductNum() - product.getPickingNum())));

            // Attached only after the values above are set, so from here on each edit of the input
            // becomes the product's quantity.
            holder.pmnvNum.setOnNumChangeListener(num -> product.setProductNum(num));
        }
        holder.tvStock.setOnClickListener(v -> {
            // Products without a warehouse ignore the tap, even though the label is clickable.
            if(ListUtils.isEmpty(product.getWarehouseList())) return;
            if(onStackClickListener != null){
                onStackClickListener.onStackClickListener(product, position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_product_code)
        TextView tvProductCode;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_num)
        TextView tvProductNum;
        @BindView(R.id.tv_product_unit)
        TextView tvProductUnit;
        @BindView(R.id.tv_stock)
        RoundTextView tvStock;
        @BindView(R.id.pmnv_num)
        PMDoubleView pmnvNum;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped product and its row position in this adapter.
     */
    public interface OnStackClickListener{
        void onStackClickListener(M_Product product, int position);
    }

    public void setOnStackClickListener(OnStackClickListener onStackClickListener) {
        this.onStackClickListener = onStackClickListener;
    }
}
