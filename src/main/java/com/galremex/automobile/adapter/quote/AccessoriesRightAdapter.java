/*
 * Two-level list in which each part row shows its name, OE number and quantity, with a nested
 * FixedListView listing that part's valuations. Each valuation shows a checkbox, quality and
 * warranty, brand, stock note and price. The outer row recycles through a tagged ViewHolder, while
 * the inner list gets a fresh CommonAdapter on each bind. A tap on a valuation passes the outer
 * part, its position, the valuation and its index within that part to ItemCheckboxClickListener.
 * To redraw after a change, the listener calls notifyDataSetChanged on this adapter, which
 * rebuilds the inner adapters from the models.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Valuation;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

/**
 * 询价结果右侧：每个配件一行，下面列出它的各个估价（品质、品牌、库存、价格）。
 * Tapping a valuation only reports it to the listener; the listener changes isChecked and calls
 * notifyDataSetChanged, and the checkboxes then follow the model.
 */
public class AccessoriesRightAdapter extends BaseListAdapter<M_Accessories> {

    /**
     * May be null, and taps on valuations then do nothing.
     */
    private ItemCheckboxClickListener itemCheckboxClickListener;

    public interface ItemCheckboxClickListener {
        void onItemCheckboxClick(M_Accessories accessories, int position, M_Valuation valuation, int subPosition);
    }

    public AccessoriesRightAdapter(Context context, List<M_Accessories> dataList) {
        super(context, dataList);
    }

    public void setItemCheckboxClickListener(ItemCheckboxClickListener itemCheckboxClickListener) {
        this.itemCheckboxClickListener = itemCheckboxClickListener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_accessories_right, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final M_Accessories accessories = getItem(position);
        holder.tvName.setText(accessories.getAccessoriesName());
        if (StringUtils.isBlank(accessories.getAccessoriesOE())) {
            holder.tvOe.setVisibility(View.GONE);
        } else {
            // Set back to VISIBLE because a recycled row may have had the OE line hidden for a
            // part without an OE number.
            holder.tvOe.setVisibility(View.VISIBLE);
            holder.tvOe.setText("OE号：" + accessories.getAccessoriesOE());
        }
        // E.g. a quantity of 3 with unit "套" gives "x3套", and a null unit adds nothing.
        holder.tvNum.setText("x" + accessories.getAccessoriesNum()
                + (accessories.getAccessoriesUnits() == null ? "" : accessories.getAccessoriesUnits()));

        // A new inner adapter on every bind, so a recycled row never shows another accessory's
        // valuations.
        holder.lvValuation.setAdapter(new CommonAdapter<M_Valuation>(mContext, R.layout.item_accessories_valuation, accessories.getValuationList()) {
            @Override
            public void convert(CommonViewHolder holder, final M_Valuation valuation, final int subPosition) {
                // The holder named here shadows the outer ViewHolder; inside convert it is the
                // CommonViewHolder of one valuation row.
                CheckBox cb = holder.getView(R.id.cb);
                cb.setChecked(valuation.isChecked());
                // The box only shows the state; taps go to the whole row.
                cb.setClickable(false);
                // Unlike in the quote list, the brand is not appended here but shown in its own
                // tv_brand. E.g. type "原厂件" with warranty "2年" gives "原厂件  质保2年", and a blank type
                // is trimmed to "质保2年".
                String quality = StringUtils.isBlank(valuation.getQualityType()) ? "" : valuation.getQualityType();
                if (!StringUtils.isBlank(valuation.getBrandQuality())) {
                    quality = quality + "  质保" + valuation.getBrandQuality();
                }
                holder.setText(R.id.tv_quality, quality.trim());
                holder.setText(R.id.tv_brand, StringUtils.isBlank(valuation.getBrand()) ? "" : valuation.getBrand());
                holder.setText(R.id.tv_inventory, StringUtils.isBlank(valuation.getInventoryInfo()) ? "" : valuation.getInventoryInfo());
                holder.setText(R.id.tv_price, Convert.getMoneyString3(valuation.getPrice()));
                // The listener is replaced on every convert, so a reused inner row reports the
                // valuation it shows now, along with the final outer position and this
                // subPosition.
                holder.getConvertView().setOnClickListener(v -> {
                    if (itemCheckboxClickListener != null) {
                        itemCheckboxClickListener.onItemCheckboxClick(accessories, position, valuation, subPosition);
                    }
                });
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_oe)
        TextView tvOe;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.lv_valuation)
        FixedListView lvValuation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
