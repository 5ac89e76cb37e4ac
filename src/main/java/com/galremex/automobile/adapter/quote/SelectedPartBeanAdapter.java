/*
 * Shows the parts chosen for a quote as list rows, each with a thumbnail, an editable standard
 * part name, the part number and a quantity stepper limited to 0–10. Name edits go straight back
 * into the PartBean through one text watcher per row view, which finds its item by the position
 * tagged on the EditText. A quantity change updates the bean and is reported to the optional
 * OnNumChangeListener with its direction, the row position and whether the part is being deleted.
 * Lowering to zero first asks for confirmation in a yes/no dialog.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SelectedPartBeanAdapter extends BaseListAdapter<PartBean> {

    /**
     * May stay null; then a quantity change still updates the bean but nobody is told.
     */
    private OnNumChangeListener onNumChangeListener;


    public SelectedPartBeanAdapter(Context context, List<PartBean> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_selected_partbean, null, false);
            holder = new ViewHolder(convertView);
            // One watcher for the life of the row; it finds its item through the position tag,
            // which every bind updates.
            holder.etStandardPartName.addTextChangedListener(new PartTextWatcher(holder));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // While a FixedListView parent is measuring, the row is handed back without binding any
        // data, so no listener or text is set during that pass.
        if (parent instanceof FixedListView) {
            if (((FixedListView) parent).isOnMeasure) {
                return convertView;
            }
        }

        final PartBean partBean = this.getItem(position);
        // A part without a thumbnail URL gets the default car icon, which also serves as the
        // placeholder while a URL image loads.
        if (partBean.getThumbnailImage() != null) {
            mImageManager.loadUrlImage(partBean.getThumbnailImage(), holder.iv, R.mipmap.icon_car_default);
        } else {
            holder.iv.setImageResource(R.mipmap.icon_car_default);
        }
        // The row position is kept on the EditText so the text watcher finds the current item even
        // after the view is recycled for another row; it is set before the text, whose change the
        // watcher writes back to this row's part.
        holder.etStandardPartName.setTag(position);
        holder.etStandardPartName.setText(partBean.getStandardPartName());
        // Puts the cursor after the name; the name must be non-null or calling length() throws.
        holder.etStandardPartName.setSelection(partBean.getStandardPartName().length());

        holder.tvPartNumber.setText("OE号: " + partBean.getPartNumber());

        holder.pmnvNum.setMinNum(0);
        holder.pmnvNum.setMaxNum(10);
        holder.pmnvNum.setText(String.valueOf(partBean.getNumber()));
        holder.pmnvNum.setDecreaseDisable();
        // Each bind installs a fresh listener, replacing the previous one, so it always refers to
        // this bind's bean and position.
        holder.pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            @Override
            public void onNumChanged(final int num) {
                // A drop to zero from a different stored count needs confirmation. For example,
                // with a count of 1 the user steps to 0: Yes stores 0 and reports
                // onNumChange(false, position, true); No puts the stepper text back to "1" and
                // leaves the bean at 1.
                if (num == 0 && num != partBean.getNumber()) {
                    CommonDialog.showYesOrNoDialog(mContext, "是否确认删除当前配件", null, null, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            boolean add = num > partBean.getNumber();
                            partBean.setNumber(num);

                            if (onNumChangeListener != null) {
                                onNumChangeListener.onNumChange(add, position, true);
                            }
                        }
                    }, new CommonDialog.OnNoCallback() {
                        @Override
                        public void onNoClick() {
                            holder.pmnvNum.setText("1");
                        }
                    });
                    return;
                }

                // An unchanged count is stored again but not reported.
                if (num == partBean.getNumber()) {
                    partBean.setNumber(num);
                    return;
                }

                // For example, 2 to 3 gives add true and 3 to 2 gives add false, both with
                // deleteItem false.
                boolean add = num > partBean.getNumber();
                partBean.setNumber(num);

                if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(add, position, false);
                }
            }
        });

        // Also tags the row view itself with its position, under the ll_root id as key, apart from
        // the holder kept in the default tag.
        convertView.setTag(R.id.ll_root, position);

        return convertView;
    }


    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    /**
     * add is true when the count went up; deleteItem is true only for a confirmed drop to zero.
     */
    public interface OnNumChangeListener {
        void onNumChange(boolean add, int position, boolean deleteItem);
    }


    /**
     * Writes the name into the bean on every text change. beforeTextChanged and afterTextChanged
     * do nothing.
     */
    class PartTextWatcher implements TextWatcher {

        private ViewHolder mHolder;


        public PartTextWatcher(ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Unboxes the Integer position tag, so a text change is only valid after getView has
            // set that tag.
            int position = (int) mHolder.etStandardPartName.getTag();
            PartBean partBean = getItem(position);
            partBean.setStandardPartName(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching binding class, which throws
     * if any of the five ids is missing from the row layout.
     */
    static class ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.et_standardPartName)
        EditText etStandardPartName;
        @BindView(R.id.tv_partNumber)
        TextView tvPartNumber;
        @BindView(R.id.pmnv_num)
        PMNumView pmnvNum;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
