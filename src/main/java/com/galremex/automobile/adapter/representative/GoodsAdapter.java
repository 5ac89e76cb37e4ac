/*
 * Binds a list of products into rows showing number, name, picture, price, quantity and a
 * confirmation label, and lets the user tick rows while in edit mode. Ticks are stored on each
 * product through setCheckedForDel, so the selection survives row recycling and can be read back
 * through getCheckedForDelData and getNoCheckedData; each tick also fires the registered callback.
 * setEdit and setOnline change how every row is drawn and redraw the list at once.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter  extends BaseListAdapter<M_Product> {

    /**
     * When true, rows whose state is not 1 show a checkbox for selection; other rows keep it
     * hidden.
     */
    private boolean edit;
    /**
     * When true, the price text is hidden in every row.
     */
    private boolean online;

    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setOnline(boolean online) {
        this.online = online;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the products ticked for deletion, in list order; empty if none are
     * ticked.
     */
    public List<M_Product> getCheckedForDelData(){
        List<M_Product> list = new ArrayList<>();
        for(M_Product data:getData()){
            if(data.isCheckedForDel()){
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Complement of getCheckedForDelData: every product not ticked, in a new list, so the two
     * results together cover the whole data set.
     */
    public List<M_Product> getNoCheckedData(){
        List<M_Product> list = new ArrayList<>();
        for(M_Product data:getData()){
            if(!data.isCheckedForDel()){
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Collects products whose state is anything but 1, the confirmed value in getView, so unknown
     * states count as waiting too.
     */
    public List<M_Product> getWaitConfirmData(){
        List<M_Product> list = new ArrayList<>();
        for(M_Product data:getData()){
            if(data.getState() != 1){
                list.add(data);
            }
        }
        return list;
    }

    public GoodsAdapter(Context context, List<M_Product> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.item_goods, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // While a FixedListView is measuring, the reused row is returned without binding any data,
        // which skips image loading and listener setup for that pass.
        if(parent instanceof  FixedListView&& ((FixedListView)parent).isOnMeasure){
            return convertView;
        }

        final M_Product product = getData().get(position);

        // Sets the label from state: 0 gives the red waiting text, 1 the orange confirmed text;
        // later checks below can still overwrite it.
        switch (product.getState()){
            case 0://待确认
                holder.tvState.setText("待确认");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            case 1://已确认
                holder.tvState.setText("已确认");
                holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                break;
        }

        holder.tvProductNumber.setText(product.getProductNumber());
        holder.tvProductName.setText(product.getProductName());
        mImageManager.loadUrlImage(product.getProductPic(), holder.ivProductPic);
        Convert.tvBottomAddImg(mContext, holder.tvProductNote, product.getProductName(), R.mipmap.tuijian);

        holder.tvProductMoney.setText(Convert.getMoneyString3(product.getProductMoney_new()));
        // Quantity reads as an x, the count formatted by Convert.getMoneyString, then the unit
        // text with no space.
        holder.tvProductNum.setText( "x" + Convert.getMoneyString(product.getProductNum()) + product.getProductUnit());

        Convert.boldTv(holder.tvState);
        Convert.boldTv(holder.tvProductNumber);
        Convert.boldTv(holder.tvProductName);
        // detach the recycled row's listener so setChecked does not update the previous product
        holder.cb.setOnCheckedChangeListener(null);
        // The checkbox is offered only in edit mode and only for unconfirmed products; its checked
        // state comes from the product, not the recycled view.
        if(edit && product.getState() != 1){
            holder.cb.setVisibility(View.VISIBLE);
            holder.cb.setChecked(product.isCheckedForDel());
        }else{
            holder.cb.setVisibility(View.GONE);
        }
        // Attached after setChecked so restoring the stored tick does not fire it; only a user
        // toggle writes back to this row's product and notifies the listener.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                product.setCheckedForDel(isChecked);
                if(onCheckChanged != null){
                    onCheckChanged.checkChanged();
                }
            }
        });
        // Visibility is set in both branches because a recycled row may carry the other setting.
        if (online) {
            holder.tvProductMoney.setVisibility(View.GONE);
        } else {
            holder.tvProductMoney.setVisibility(View.VISIBLE);
        }
        // Placed after the state switch so that a product with getIsAdapter equal to 1 shows as
        // confirmed whatever its state value.
        if(product.getIsAdapter()==1){
            holder.tvState.setText("已确认");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }

        // products with an inquiry are always shown as confirmed
        if(!StringUtils.isBlank(product.getInquiryID())){
            holder.tvState.setText("已确认");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        }

        return convertView;
    }

    /**
     * Optional callback run after each checkbox toggle; its type is the one declared in
     * ProjectAdapter, and while null, toggles only update the product.
     */
    private ProjectAdapter.OnCheckChanged onCheckChanged;

    public interface OnCheckChanged{
        void checkChanged();
    }

    public void setOnCheckChanged(ProjectAdapter.OnCheckChanged onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }



    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.tv_productNote)
        TextView tvProductNote;
        @BindView(R.id.tv_productMoney)
        TextView tvProductMoney;
        @BindView(R.id.tv_productNum)
        TextView tvProductNum;
        @BindView(R.id.ll_select)
        LinearLayout llSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
