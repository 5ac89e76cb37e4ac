/*
 * Fills selected-part rows from PartBean items, each with a thumbnail, part name and count
 * stepper. getView reuses the holder kept in the row tag, binds the item at the position, and
 * installs a stepper listener. That listener writes count changes into the item and reports them
 * through OnNumChangeListener. Stepping a count down to zero first asks for confirmation in a
 * dialog; only a confirmed change reaches the item and the listener.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.PMNumView;

import java.util.List;

public class SelectedPartAdapter extends BaseListAdapter<PartBean> {

    /**
     * Optional; when null, counts still change in the item but no one is told.
     */
    private OnNumChangeListener onNumChangeListener;

    public SelectedPartAdapter(Context context, List<PartBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_selected_part, null, false);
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

        // With no thumbnail no load is made, so the placeholder is set directly on the row.
        if(partBean.getThumbnailImage() != null){
            mImageManager.loadUrlImage(partBean.getThumbnailImage(), holder.iv, R.mipmap.icon_car_default);
        } else {
            holder.iv.setImageResource(R.mipmap.icon_car_default);
        }
        holder.tvStandardPartName.setText(partBean.getStandardPartName());

        // Bounds and count are reapplied on each bind since the stepper may be recycled from a row
        // that showed another item.
        holder.pmnvNum.setMinNum(0);
        holder.pmnvNum.setMaxNum(10);
        holder.pmnvNum.setText(String.valueOf(partBean.getNumber()));
        holder.pmnvNum.setDecreaseDisable();
        final ViewHolder holder1 = holder;
        // Installed on each bind so the callbacks use this bind's item, position and holder.
        holder.pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            @Override
            public void onNumChanged(final int num) {
                // A real drop to zero waits for the dialog; the item keeps its old count until yes
                // is chosen.
                if (num == 0 && num != partBean.getNumber()) {
                    CommonDialog.showYesOrNoDialog(mContext, "是否确认删除当前配件", null, null, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            // Example: count 1 to 0, confirmed. 0 > 1 is false, so the item is set
                            // to 0 and onNumChange(false, position, true) is called.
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
                            // On no, the item is left as it was and the stepper text is set to 1.
                            holder1.pmnvNum.setText("1");
                        }
                    });
                } else {
                    // Equal counts are stored without a callback.
                    if (num == partBean.getNumber()) {
                        partBean.setNumber(num);
                    } else {
                        // Example: 2 to 3 reports onNumChange(true, position, false); 3 to 2
                        // reports add false.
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

        return convertView;
    }

    /**
     * Views of one row, bound by id when the holder is made and stored as the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_standardPartName)
        TextView tvStandardPartName;
        @BindView(R.id.pmnv_num)
        PMNumView pmnvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    /**
     * isAdd is true when the new count is above the old one; isFromDialog is true only when the
     * change was confirmed in the delete dialog.
     */
    public interface OnNumChangeListener {
        void onNumChange(boolean isAdd, int positon, boolean isFromDialog);
    }
}
