/*
 * Shows goods to be stored in item_storage_in rows, each with a warehouse label and a counter for
 * how many units to take in. getView binds the texts, sends taps on the warehouse label to the
 * registered OnWarehouseChangeListener with the row position, and limits the counter to the range
 * from 0 to the good's need. Counter changes within the need are written back into the good's
 * selectNum, so the data list itself holds the chosen amounts.
 */
package com.galremex.automobile.adapter.warehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_PurchaseGood;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.view.PMNumView;

import java.util.List;

public class StorageInAdapter extends BaseListAdapter<M_PurchaseGood> {

    /**
     * Optional. Taps on a warehouse label are ignored while it is null.
     */
    private OnWarehouseChangeListener onWarehouseChangeListener;

    public StorageInAdapter(Context context, List<M_PurchaseGood> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_storage_in, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final M_PurchaseGood good = getItem(position);
        viewHolder.tvOE.setText(good.getOE());
        viewHolder.tvGoodName.setText(good.getGoodName());
        viewHolder.tvBrand.setText(good.getBrand());
        viewHolder.tvQualityType.setText(good.getQualityType());
        viewHolder.tvNum.setText(Convert.getNoDigitDistance(good.getNeedNum()));
        viewHolder.tvWarehouseName.setText(good.getWarehouseName());
        // The label view is passed along with the position, so the listener receives both the
        // good's index and the view that shows its warehouse.
        viewHolder.tvWarehouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onWarehouseChangeListener != null){
                    onWarehouseChangeListener.onNumChange(position,viewHolder.tvWarehouseName);
                }
            }
        });

        viewHolder.pmnvNum.setMinNum(0);
        // The need is cut to an int for the maximum, so a need of 2.7 gives 2.
        viewHolder.pmnvNum.setMaxNum((int) good.getNeedNum());
        // Every bind shows the good's stored selectNum, so the display matches what is saved
        // (setDefaultNum does not call the listener a recycled row still holds).
        viewHolder.pmnvNum.setDefaultNum((int) good.getSelectNum());
        viewHolder.pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            @Override
            public void onNumChanged(int num) {
                // A count above the need, such as 3 against a need of 2.7, resets the counter text
                // to "0" and leaves selectNum unchanged. Any other count is stored in the good.
                double selectNum = num;
                if(selectNum > good.getNeedNum()){
                    viewHolder.pmnvNum.setText("0");
                }else {
                    good.setSelectNum(selectNum);
                }
            }
        });

        return view;
    }

    public void setOnWarehouseChangeListener(OnWarehouseChangeListener onWarehouseChangeListener) {
        this.onWarehouseChangeListener = onWarehouseChangeListener;
    }

    static class ViewHolder {

        @BindView(R.id.tv_OE)
        TextView tvOE;
        @BindView(R.id.tv_goodName)
        TextView tvGoodName;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_qualityType)
        TextView tvQualityType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_warehouseName)
        RoundTextView tvWarehouseName;
        @BindView(R.id.pmnv_num)
        PMNumView pmnvNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Despite the name onNumChange, it is called for warehouse-label taps, with the tapped row's
     * position and label.
     */
    public interface OnWarehouseChangeListener{
        void  onNumChange(int position ,RoundTextView tvWarehouseName);
    }
}
