/*
 * Fills related-part rows from PartBean items, each with a name, OE number, price, reference label
 * and count stepper. getView reuses the holder kept in the row tag, binds the item at the
 * position, and installs a stepper listener. That listener writes count changes into the item and
 * reports them through OnNumChangeListener. A drop to zero is applied at once, with no
 * confirmation step.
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
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMNumView;

import java.util.List;

public class RelatedPartsAdapter extends BaseListAdapter<PartBean> {

    /**
     * Optional; when unset, count changes update the item only.
     */
    private OnNumChangeListener onNumChangeListener;

    public RelatedPartsAdapter(Context context, List<PartBean> list) {
        super(context, list);
    }

    public interface OnNumChangeListener{
        /**
         * isAdd is true when the new count is greater than the item's previous one.
         */
        void onNumChange(boolean isAdd, int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_related_parts, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // measure pass only needs the view, skip binding
        if (parent instanceof FixedListView) {
            if (((FixedListView) parent).isOnMeasure) return convertView;
        }

        final PartBean partBean = getItem(position);
        holder.tvStandardPartName.setText(partBean.getStandardPartName());
        holder.tvPartNumber.setText("OE号: " + partBean.getPartNumber());
        holder.tvPartPrice.setText(partBean.getPartPrice());
        holder.tvNumber.setText("编号：" + partBean.getPartRefOnImage());

        // Bounds and count are reapplied on each bind because a recycled stepper may still hold
        // another item's values.
        holder.pmnvNum.setMinNum(0);
        holder.pmnvNum.setMaxNum(10);
        holder.pmnvNum.setText(String.valueOf(partBean.getNumber()));
        holder.pmnvNum.setDecreaseDisable();
        // Created on each bind so it captures this item and position rather than those of the
        // row's earlier item.
        holder.pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            @Override
            public void onNumChanged(int num) {
                // An unchanged count is stored without a callback.
                if(num == partBean.getNumber()){
                    partBean.setNumber(num);
                }else {
                    // Example: count 0 stepped to 1 gives add true and onNumChange(true,
                    // position); 1 back to 0 gives add false and is applied without confirmation.
                    boolean add = false;
                    if(num > partBean.getNumber()){
                        add = true;
                    }
                    partBean.setNumber(num);
                    if (onNumChangeListener != null) {
                        onNumChangeListener.onNumChange(add, position);
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Views of one row, bound by id when the holder is made.
     */
    static class ViewHolder {
        @BindView(R.id.tv_standardPartName)
        TextView tvStandardPartName;
        @BindView(R.id.tv_partNumber)
        TextView tvPartNumber;
        @BindView(R.id.tv_partPrice)
        TextView tvPartPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.pmnv_num)
        PMNumView pmnvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }
}
