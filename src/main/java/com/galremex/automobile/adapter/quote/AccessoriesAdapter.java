/*
 * Read-only list adapter for quote parts that recycles item_quote_accessories rows through a
 * tagged ViewHolder. Each bind writes every view, including whether the OE line is visible, so
 * nothing from the item a recycled row showed before remains. Price formatting is left to
 * Convert.getMoneyString3, and the quantity is shown with its unit.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;

import java.util.List;

/**
 * 报价单配件列表：名称、OE号、品质与品牌、报价和数量，只读。
 */
public class AccessoriesAdapter extends BaseListAdapter<M_Accessories> {

    public AccessoriesAdapter(Context context, List<M_Accessories> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_quote_accessories, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        M_Accessories accessories = getItem(position);
        holder.tvName.setText(accessories.getAccessoriesName());

        // The OE line is hidden for parts without an OE number, such as custom parts.
        if (StringUtils.isBlank(accessories.getAccessoriesOE())) {
            holder.tvOe.setVisibility(View.GONE);
        } else {
            // VISIBLE has to be set again because a recycled row may come from a part whose OE
            // line was hidden.
            holder.tvOe.setVisibility(View.VISIBLE);
            holder.tvOe.setText("OE号：" + accessories.getAccessoriesOE());
        }

        // Quality type first, then the warranty when there is one, then the brand, e.g.
        // "品牌件  质保1年  博世".
        String quality = StringUtils.isBlank(accessories.getQualityType()) ? "" : accessories.getQualityType();
        if (!StringUtils.isBlank(accessories.getBrandQuality())) {
            quality = quality + "  质保" + accessories.getBrandQuality();
        }
        if (!StringUtils.isBlank(accessories.getBrand())) {
            quality = quality + "  " + accessories.getBrand();
        }
        // trim drops the leading gap when the quality type is blank, e.g. "  质保1年  博世" becomes
        // "质保1年  博世"; if all three values are blank the line is empty.
        holder.tvQuality.setText(quality.trim());

        holder.tvPrice.setText(Convert.getMoneyString3(accessories.getPrice()));
        // A null unit shows as nothing, e.g. 2 with unit "个" gives "x2个", and 2 with a null unit
        // gives "x2".
        holder.tvNum.setText("x" + accessories.getAccessoriesNum()
                + (accessories.getAccessoriesUnits() == null ? "" : accessories.getAccessoriesUnits()));

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.tv_quality)
        TextView tvQuality;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
