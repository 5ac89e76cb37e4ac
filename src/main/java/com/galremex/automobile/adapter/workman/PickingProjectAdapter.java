/*
 * Lists the services of a work order. Each row shows the service name over a nested list of its
 * products, and each product has a check box and a picking-state label. The outer getView builds a
 * new PickingProductAdapter for every bound service row and sets it on that row's FixedListView.
 * The nested adapter reads the outer adapter's pickPower and onItemClickListener. Check state
 * lives on each M_Product, not in the views: setAllChecked writes it for all products, and a
 * check-box click writes it for one product before calling the listener.
 */
package com.galremex.automobile.adapter.workman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

/**
 * 领料项目列表Adapter
 */
public class PickingProjectAdapter extends BaseListAdapter<M_Service> {

    /**
     * 适配器是否可以编辑
     */
    boolean isEdit;
    /**
     * 是否是工单已完成
     */
    int isFinish;

    /**
     * 是否是领料权限
     * */
    boolean pickPower = false;

    /**
     * Shared by every nested product adapter. When null, a click only updates the product's flag.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Reassigned on each outer getView, so it refers to the adapter of whichever service row was
     * bound last.
     */
    PickingProductAdapter pickingProductAdapter;

    /**
     * isFinish is handed to each nested adapter as its repair state. pickPower is fixed here and
     * decides check-box visibility and label text in every product row.
     */
    public PickingProjectAdapter(Context context, List<M_Service> data, int isFinish, boolean pickPower) {
        super(context,data);
        this.isFinish = isFinish;
        this.pickPower = pickPower;
    }

    /**
     * Applies this value once to every service's products; later binds keep the user's own checks.
     */
    public void setAllChecked(boolean isCheckBoxChecked){
        // Services with a null product list are skipped. The flags are written on the product
        // objects, and the redraw rebuilds the nested adapters so the check boxes show them.
        for(M_Service service : getData()){
            if(service.getProductList() != null){
                setProductAll(service.getProductList(), isCheckBoxChecked);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void setData(List<M_Service> data, boolean isLoadMore){
        // With isLoadMore false the current services are dropped first; with true the new ones are
        // appended after them.
        if(!isLoadMore){
            clearAll();
        }
        addALL(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Service> data) {
        // This overload always replaces the list, the same as setData(data, false).
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    /**
     * 配件列表设置选择
     */
    public List<M_Product> setProductAll(List<M_Product> data, boolean isAllCheckBoxChecked){
        // Every product in data gets the same flag, and the same list is returned. data must not
        // be null, or the loop throws.
        for(M_Product product : data){
            product.setChecked(isAllCheckBoxChecked);
        }
        return data;
    }

    /**
     * 设置是否可以编辑
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Unlike setEdit, this also redraws the list.
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Service data, int position) {
        getData().set(position,data);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_project_picking,null,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        M_Service service = getData().get(position);
        holder.tvServiceName.setText(service.getServiceName());
        // Services with a null or empty product list get no nested adapter.
        if(service.getProductList() != null && service.getProductList().size() > 0){
            // Building a fresh nested adapter on each bind makes the product rows read this
            // service's current product objects, including any check flags set since the last
            // bind.
            pickingProductAdapter = new PickingProductAdapter(mContext,service.getProductList(), isFinish);
            holder.itemListView.setAdapter(pickingProductAdapter);
        }else {
            // Clearing the adapter stops a recycled row from still listing the products of the
            // service it showed before.
            holder.itemListView.setAdapter(null);
        }
         return convertView;
    }

    /**
     * Declared non-static so it can read pickPower and onItemClickListener from the enclosing
     * adapter.
     */
    class PickingProductAdapter extends BaseListAdapter<M_Product>{

        /**
         * Holds the outer adapter's isFinish. The value 1 hides the check box in every row.
         */
        int repairState = 0;
        public PickingProductAdapter(Context context, List<M_Product> data, int state) {
            super(context, data);
            repairState = state;
        }

        @Override
        public void setData(List<M_Product> data) {
            clearAll();
            addALL(data);
            notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                convertView = mInflater.inflate(R.layout.item_project_product_picking,null,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            final M_Product product = getData().get(position);

            // The box shows only when the product is not yet picked (state not 2), repairState is
            // not 1, and pickPower is true. For example, state 0, repairState 0 and pickPower true
            // shows it, and any one failing condition hides it. INVISIBLE keeps the box's space.
            if(product.getPickingState() != 2 && repairState != 1 && pickPower) {
                holder.rbCheck.setVisibility(View.VISIBLE);
            }else {
                holder.rbCheck.setVisibility(View.INVISIBLE);
            }
            // Set on every bind, because a recycled check box still holds the previous product's
            // state.
            holder.rbCheck.setChecked(product.isChecked());
            holder.tvProductCode.setText(product.getProductNumber());
            holder.tvProductName.setText(product.getProductName());
            holder.tvProductNum.setText(Convert.getMoneyString(product.getProductNum()));

            // States 0 and 1 share one branch: the first label is used with pickPower and the
            // second without it, shown in the red theme color with darker row text. State 2 greys
            // the label and the row text. Any other value leaves the label as it was.
            switch (product.getPickingState()){
                case 0://待领取
                case 1://未领取
                    if(pickPower){
                        holder.tvPickingState.setText("待领取");
                    }else {
                        holder.tvPickingState.setText("未领取");
                    }
                    holder.tvPickingState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                    holder.tvProductCode.setTextColor(mContext.getResources().getColor(R.color.font_black_54));
                    holder.tvProductName.setTextColor(mContext.getResources().getColor(R.color.font_black_54));
                    holder.tvProductNum.setTextColor(mContext.getResources().getColor(R.color.font_black_54));
                    break;
                case 2://已领取
                    holder.tvPickingState.setText("已领取");
                    holder.tvPickingState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                    holder.tvProductCode.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                    holder.tvProductName.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                    holder.tvProductNum.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                    break;
            }

            // Replaced on every bind so it captures this row's product and position. It reads the
            // box's state after the click has toggled it.
            holder.rbCheck.setOnClickListener(v -> {
                product.setChecked(((CheckBox)v).isChecked());
                if(onItemClickListener != null){
                    // getData() here is the nested adapter's list, so the callback receives the
                    // service's whole product list and the index within it.
                    onItemClickListener.onItemClick(product, getData(), position, ((CheckBox)v).isChecked());
                }

            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.ll_product)
            LinearLayout llProduct;

            @BindView(R.id.rb_check)
            CheckBox rbCheck;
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called for each check-box click in any product row of any service.
     */
    public interface OnItemClickListener{
        void onItemClick(M_Product product, List<M_Product> datas, int position, boolean checked);
    }

    /**
     * Holder for a service row; itemListView holds the nested product list.
     */
    static class ViewHolder {
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.item_listView)
        FixedListView itemListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
