/*
 * Shows purchase goods as item_purchase_good rows, reusing a row's tagged ViewHolder when the list
 * view passes the row back. getView writes the good's name, optional OE code, stock state, a
 * combined quality line and the quantity.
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
import com.galremex.automobile.model.M_PurchaseGood;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;

import java.util.List;

public class PurchaseGoodAdapter extends BaseListAdapter<M_PurchaseGood> {

    public PurchaseGoodAdapter(Context context, List<M_PurchaseGood> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_purchase_good, null, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        M_PurchaseGood data = getItem(position);
        viewHolder.tvGoodName.setText(data.getGoodName());
        // A blank OE gives an empty text. Otherwise the OE is wrapped in full-width brackets, so X
        // becomes "（X）".
        if (StringUtils.isBlank(data.getOE())){
            viewHolder.tvOE.setText("");
        }else {
            viewHolder.tvOE.setText("（" + data.getOE() + "）");
        }
        viewHolder.tvInventoryStateName.setText(data.getInventoryStateName());
        // The quality line is the quality type, then "：" and the brand only when the brand is
        // non-blank, then a space and the brand quality. Type A, brand B and quality C give "A：B
        // C", and a blank brand gives "A C".
        String qualityTxt=data.getQualityType();
        if (!StringUtils.isBlank(data.getBrand())){
            qualityTxt += "：" + data.getBrand();
        }
        qualityTxt+=" "+data.getBrandQuality();
        viewHolder.tvQualityType.setText(qualityTxt);
        // The quantity is prefixed with "x" ahead of the converted number.
        viewHolder.tvNum.setText("x" + Convert.getNoDigitDistance(data.getNum()));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_goodName)
        TextView tvGoodName;
        @BindView(R.id.tv_OE)
        TextView tvOE;
        @BindView(R.id.tv_inventoryStateName)
        TextView tvInventoryStateName;
        @BindView(R.id.tv_qualityType)
        TextView tvQualityType;
        @BindView(R.id.tv_num)
        TextView tvNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
