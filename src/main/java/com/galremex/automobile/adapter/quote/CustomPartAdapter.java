/*
 * Editable rows for user-entered parts that write edits straight back to the M_Accessories in the
 * list. Text changes reach the model through two PartTextWatchers per row, which look up their
 * part by the position stored in the EditText's tag. The count control writes back through a
 * listener created on each bind. Order inside getView matters: tags are set before setText, and
 * setDefaultNum runs before the new count listener is attached, so a reused row never writes one
 * part's values into another.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.view.PMNumView;

import java.util.List;

/**
 * 发起询价：自定义配件行。名称、OE号和数量直接写回 M_Accessories；数量可减到0，
 * InitiateInquiryActivity 发布时跳过名称和OE都为空或数量为0的行。
 */
public class CustomPartAdapter extends BaseListAdapter<M_Accessories> {

    public CustomPartAdapter(Context context, List<M_Accessories> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_custom_part, null, false);
            holder = new ViewHolder(convertView);
            // One watcher per text box for the life of the row. It finds its item through the
            // position tag, which every bind updates, so a recycled row writes to the right part.
            holder.etName.addTextChangedListener(new PartTextWatcher(holder.etName, true));
            holder.etOe.addTextChangedListener(new PartTextWatcher(holder.etOe, false));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Accessories part = getItem(position);
        // The tags are set before the text, so the watchers fired by setText write the same value
        // back to this row's part.
        holder.etName.setTag(position);
        holder.etOe.setTag(position);
        holder.etName.setText(part.getAccessoriesName());
        holder.etOe.setText(part.getAccessoriesOE());

        holder.pmnvNum.setMinNum(0);
        holder.pmnvNum.setMaxNum(99);
        // setDefaultNum does not call the listener, so the old row's listener is never fed this
        // part's count.
        holder.pmnvNum.setDefaultNum(part.getAccessoriesNum());
        // A new listener on each bind captures this bind's part, replacing the one a recycled row
        // held for its previous part.
        holder.pmnvNum.setOnNumChangeListener(new PMNumView.NumChangeListener() {
            @Override
            public void onNumChanged(int num) {
                part.setAccessoriesNum(num);
            }
        });

        return convertView;
    }

    class PartTextWatcher implements TextWatcher {

        /**
         * The box whose tag names the current position; the watcher reads the tag at each change
         * rather than holding on to a part.
         */
        private EditText mEditText;
        /**
         * True for the name box and false for the OE box.
         */
        private boolean isName;

        PartTextWatcher(EditText editText, boolean isName) {
            mEditText = editText;
            this.isName = isName;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag is read at the moment of the change, so after a rebind the watcher writes to
            // the new position's part.
            Object tag = mEditText.getTag();
            // Skips a box whose tag is not yet an Integer or points past the end; e.g. after the
            // list shrinks to 2 items, a stale tag of 3 is ignored.
            if (!(tag instanceof Integer) || (int) tag >= getCount()) {
                return;
            }
            M_Accessories part = getItem((int) tag);
            if (isName) {
                part.setAccessoriesName(s.toString());
            } else {
                part.setAccessoriesOE(s.toString());
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_oe)
        EditText etOe;
        @BindView(R.id.pmnv_num)
        PMNumView pmnvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
