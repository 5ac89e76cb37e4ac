/*
 * Shows a list of products in item_sell_product rows and, in edit mode, lets the user tick
 * products into a selection list. getView binds the texts, price, quantity and picture for each
 * position, then wires the row's checkbox to add that product to checkList or remove it. setEdit
 * and setData both empty the selection and redraw, so getCheckList reflects only ticks made since
 * the last mode or data change.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.Convert;

import java.util.ArrayList;
import java.util.List;

public class SellProductAdapter extends BaseListAdapter<M_Product> {

    /**
     * Whether the checkbox column is shown. It changes only through setEdit.
     */
    private boolean edit;
    /**
     * Products ticked so far, in tick order. contains and remove compare items with M_Product's
     * equals.
     */
    private List<M_Product> checkList = new ArrayList<>();
    public SellProductAdapter(Context context, List<M_Product> dataList) {
        super(context, dataList);
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        checkList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so later ticks and clears show through to the caller.
     */
    public List<M_Product> getCheckList() {
        return checkList;
    }

    @Override
    public void setData(List<M_Product> dataList){
        clearAll();
        addALL(dataList);
        checkList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        SellProductAdapter.ViewHolder vh;
        // Inflates only when no recycled row is given. The holder is kept as the row's tag for
        // reuse.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_sell_product, null, false);
            vh = new SellProductAdapter.ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (SellProductAdapter.ViewHolder) view.getTag();
        }
        M_Product product = getItem(position);

        vh.tvProductNumber.setText(product.getProductNumber());
        vh.tvProductName.setText(product.getProductName());
        vh.tvProductNote.setText(product.getProductName());
        vh.tvProductMoney.setText(Convert.getMoneyString3(product.getProductMoney_new()));
        // The quantity text is the formatted number followed directly by the unit, with no space
        // between them.
        vh.tvProductNum.setText(Convert.getMoneyString(product.getProductNum())+product.getProductUnit());
        mImageManager.loadUrlImage(product.getProductPic(),vh.ivProductPic);

        // In edit mode each bound row shows whether its product is in checkList. The listener left
        // over from a previous bind is detached first, so restoring the box leaves checkList as is.
        vh.cb.setOnCheckedChangeListener(null);
        if(edit){
            vh.cb.setVisibility(View.VISIBLE);
            vh.cb.setChecked(checkList.contains(product));
        }else {
            vh.cb.setVisibility(View.GONE);
        }
        // Each bind creates a fresh listener that captures this row's current product, so a
        // recycled checkbox never updates the product it showed before.
        vh.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkList.add(product);
                }else {
                    checkList.remove(product);
                }
            }
        });
        return view;
    }



    static class ViewHolder {

        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productName)
        TextView tvProductName;
        @BindView(R.id.tv_productNum)
        TextView tvProductNum;
        @BindView(R.id.iv_product_pic)
        ImageView ivProductPic;
        @BindView(R.id.tv_productNote)
        TextView tvProductNote;
        @BindView(R.id.tv_productMoney)
        TextView tvProductMoney;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
