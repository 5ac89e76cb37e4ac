/*
 * Fills list rows for recommended products from a list of PartBean items; each row has an editable
 * part name, part details and a count stepper. getView reuses a row's holder, binds the item at
 * the position, and wires the stepper so count changes are written into the item and reported
 * through OnNumChangeListener. The name field's watcher writes edits back into the item at the
 * position stored in the field's tag, so edits follow the right item as rows are reused. Dropping
 * a count to zero asks for confirmation in a dialog before the item is changed.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMNumView;

import java.util.List;

public class RecommendProductAdapter extends BaseListAdapter<PartBean> {

    /**
     * Single optional receiver of count changes; when it is null, changes still update the item
     * but nobody is told.
     */
    private OnNumChangeListener onNumChangeListener;

    public RecommendProductAdapter(Context context, List<PartBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_selected_recommend_product, null, false);
            holder = new ViewHolder(convertView);
            // One watcher for the life of the row; it finds its item through the position tag,
            // which every bind updates.
            holder.etStandardPartName.addTextChangedListener(new PartTextWatcher(holder));
            convertView.setTag(holder);
        } else {
            // A recycled row brings the holder and the watcher that were made when it was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        // measure pass only needs the view, skip binding
        if (parent instanceof FixedListView) {
            if (((FixedListView) parent).isOnMeasure) return convertView;
        }

        final PartBean partBean = getItem(position);
        // With no thumbnail, the default icon is set directly so a reused row does not keep the
        // previous item's image.
        if(partBean.getThumbnailImage() != null){
            mImageManager.loadUrlImage(partBean.getThumbnailImage(), holder.iv, R.mipmap.icon_car_default);
        }else {
            holder.iv.setImageResource(R.mipmap.icon_car_default);
        }
        // The watcher reads this tag to find which item to write back to, so the tag is set before
        // the text, whose change the watcher writes back to this row's part.
        holder.etStandardPartName.setTag(position);
        holder.etStandardPartName.setText(partBean.getStandardPartName());
        // Puts the cursor at the end of the name just set.
        holder.etStandardPartName.setSelection(partBean.getStandardPartName().length());
        holder.tvPartNumber.setText("OE号: " + partBean.getPartNumber());
        holder.tvProductNumber.setText("货品编号: " + partBean.getProductNumber());
        holder.tvProductHelper.setText("助记码: " + partBean.getProductHelper());

        if(StringUtils.isBlank(partBean.getBrandQuality())){
            holder.tvBrand.setText("");
        }else {
            holder.tvBrand.setText("品牌: " + partBean.getBrandQuality());
        }

        holder.tvQuality.setText("配件品质: " + partBean.getQualityType());
        holder.tvProductHelper.setText("助记码: " + partBean.getProductHelper());

        // Bounds of 0 and 10 and the current count are reapplied on every bind because the stepper
        // may come from a row that showed another item.
        holder.pmnvNum.setMinNum(0);
        holder.pmnvNum.setMaxNum(10);
        holder.pmnvNum.setText(String.valueOf(partBean.getNumber()));
        holder.pmnvNum.setDecreaseDisable();
        final ViewHolder holder1 = holder;
        // A new listener is installed on each bind so it captures this bind's item and position,
        // not those of the item the recycled row showed before.
        holder.pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            @Override
            public void onNumChanged(final int num) {

                // Only a real drop to zero goes through the dialog; a zero that matches the stored
                // count falls to the plain branch and reports nothing.
                if (num == 0 && num != partBean.getNumber()) {
                    CommonDialog.showYesOrNoDialog(mContext, "是否确认删除当前配件", null, null, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            // Example: count 1, user steps to 0 and confirms. 0 > 1 is false, so
                            // the item is set to 0 and onNumChange(false, position, true) is
                            // called.
                            boolean add = false;
                            if (num > partBean.getNumber()) {
                                add = true;
                            }
                            partBean.setNumber(num);
                            if (onNumChangeListener != null) {
                                onNumChangeListener.onNumChange(add, position, true);
                            }
                        }
                    }, new CommonDialog.OnNoCallback() {
                        @Override
                        public void onNoClick() {
                            // Declining leaves the item's count untouched and sets the stepper's
                            // text to 1.
                            holder1.pmnvNum.setText("1");
                        }
                    });
                } else {
                    // Equal counts are stored without notifying, so the listener hears only actual
                    // changes.
                    if (num == partBean.getNumber()) {
                        partBean.setNumber(num);
                    } else {
                        // Example: count 2 stepped to 3 gives add true and onNumChange(true,
                        // position, false); 3 back to 2 gives add false.
                        boolean add = false;
                        if (num > partBean.getNumber()) {
                            add = true;
                        }
                        partBean.setNumber(num);
                        if (onNumChangeListener != null) {
                            onNumChangeListener.onNumChange(add, position, false);
                        }
                    }
                }
            }
        });

        // Keyed tag, separate from the unkeyed tag that holds the ViewHolder, so storing the
        // position here leaves the holder lookup intact.
        convertView.setTag(R.id.ll_root, position);

        return convertView;
    }

    /**
     * Text watcher attached once per inflated row. It holds the row's holder rather than an item,
     * since the item behind a row changes as rows are reused.
     */
    class PartTextWatcher implements TextWatcher {

        private ViewHolder mHolder;

        public PartTextWatcher(ViewHolder holder) {
            this.mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The tag is the position stored by the latest bind, so the write goes to the item the
            // row shows now. On each change, the whole current text replaces the item's name.
            Integer tag = (Integer) mHolder.etStandardPartName.getTag();
            getItem(tag).setStandardPartName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Views of one row, bound by id when the holder is made and kept as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.et_standardPartName)
        EditText etStandardPartName;
        @BindView(R.id.tv_partNumber)
        TextView tvPartNumber;
        @BindView(R.id.tv_quality)
        TextView tvQuality;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_productNumber)
        TextView tvProductNumber;
        @BindView(R.id.tv_productHelper)
        TextView tvProductHelper;
        @BindView(R.id.pmnv_num)
        PMNumView pmnvNum;
        @BindView(R.id.ll_root)
        RelativeLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    /**
     * isAdd is true when the new count is above the old one; isFromDialog is true only for the
     * drop to zero confirmed in the dialog.
     */
    public interface OnNumChangeListener {
        void onNumChange(boolean isAdd, int positon, boolean isFromDialog);
    }
}
