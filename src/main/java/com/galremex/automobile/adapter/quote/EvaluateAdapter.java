/*
 * Shows each accessory of a valuation sheet as one row and nests under it a second list with every
 * quote for that accessory. getView recycles rows through the ViewHolder kept in the row's tag,
 * fills in the name and quantity, then hands the accessory's valuation list to a fresh inner
 * adapter. Nothing here changes the data; the checked flag of each quote only picks its colour.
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
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Valuation;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

/**
 * 估价单配件列表：每个配件及其全部估价，只读；已勾选的估价以主题色标出。
 */
public class EvaluateAdapter extends BaseListAdapter<M_Accessories> {

    public EvaluateAdapter(Context context, List<M_Accessories> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and bound once; a recycled row already carries its holder in the
        // tag, so the view lookups are not repeated.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_evaluate_accessories, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        M_Accessories accessories = getItem(position);
        holder.tvName.setText(accessories.getAccessoriesName());
        // Quantity and unit run together: 2 with unit 个 gives x2个, and a null unit gives just x2.
        holder.tvNum.setText("x" + accessories.getAccessoriesNum()
                + (accessories.getAccessoriesUnits() == null ? "" : accessories.getAccessoriesUnits()));

        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // accessory's quotes.
        holder.lvValuation.setAdapter(new CommonAdapter<M_Valuation>(mContext, R.layout.item_evaluate_valuation, accessories.getValuationList()) {
            @Override
            public void convert(CommonViewHolder holder, M_Valuation valuation, int subPosition) {
                // Blank parts are dropped and the rest are joined by two spaces: a blank type,
                // warranty 12 and a blank brand give "  质保12", which trim turns into 质保12.
                String quality = StringUtils.isBlank(valuation.getQualityType()) ? "" : valuation.getQualityType();
                if (!StringUtils.isBlank(valuation.getBrandQuality())) {
                    quality = quality + "  质保" + valuation.getBrandQuality();
                }
                if (!StringUtils.isBlank(valuation.getBrand())) {
                    quality = quality + "  " + valuation.getBrand();
                }
                holder.setText(R.id.tv_quality, quality.trim());
                holder.setText(R.id.tv_price, Convert.getMoneyString3(valuation.getPrice()));
                // Both text views share one colour, so a checked quote stands out as a whole line.
                int color = valuation.isChecked() ? ColorUtil.getColor(R.color.theme_orange) : ColorUtil.getColor(R.color.font_black_666);
                holder.setTextColor(R.id.tv_quality, color);
                holder.setTextColor(R.id.tv_price, color);
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.lv_valuation)
        FixedListView lvValuation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
