/*
 * Index list that shows each part's name and highlights the selected one. The selection is read
 * straight from each M_Accessories' selected flag, so it lives in the shared data list rather than
 * in the adapter. setSelection rewrites those flags and redraws. A tap on a row only forwards the
 * part and its position to the OnItemClick listener, which decides whether to call setSelection.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.util.ColorUtil;

import java.util.List;

/**
 * 询价结果左侧索引：每个配件一行，最后一行是工时/工费。
 * The selected row is the one whose accessory has isSelected set; it is drawn white with orange
 * text, the others grey.
 */
public class AccessoriesLeftAdapter extends BaseListAdapter<M_Accessories> {

    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(M_Accessories data, int position);
    }

    public AccessoriesLeftAdapter(Context context, List<M_Accessories> dataList) {
        super(context, dataList);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Marks only the row at position as selected and redraws the list.
     */
    public void setSelection(int position) {
        // Works on the adapter's own data list, so the flags are visible to anything else that
        // holds the list. A position outside 0..size-1 clears every flag, leaving no row
        // highlighted.
        List<M_Accessories> list = getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_accessories_left, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final M_Accessories accessories = getItem(position);
        holder.tvName.setText(accessories.getAccessoriesName());
        // Both branches set the background and the text color, since a recycled row may still
        // carry the colors of the other state.
        if (accessories.isSelected()) {
            holder.llRoot.setBackgroundColor(ColorUtil.getColor(R.color.white));
            holder.tvName.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        } else {
            holder.llRoot.setBackgroundColor(ColorUtil.getColor(R.color.bg_f5));
            holder.tvName.setTextColor(ColorUtil.getColor(R.color.font_black_333));
        }

        // A new listener on every bind captures this bind's part and position, replacing the one a
        // recycled row had.
        holder.llRoot.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(accessories, position);
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
