/*
 * Shows each M_OilInfo as one row with a keep-mode count and an item text. getView inflates a row
 * only when no recycled view is passed in. It stores the ViewHolder in the row's tag, so later
 * reuses of that row skip the view lookups.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_OilInfo;

import java.util.List;

/**
 * 养护建议
 */

public class ProposalAdapter extends BaseListAdapter<M_OilInfo> {
    public ProposalAdapter(Context context, List<M_OilInfo> mData) {
        super(context, mData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null root, the layout parameters on the row's root element are not applied.
            convertView = mInflater.inflate(R.layout.item_proposal, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_OilInfo m = getItem(position);

        // Appends 项 to the keep mode, so a keep mode of 3 is shown as 3项.
        holder.tvKeepMode.setText(m.getKeepMode() + "项");
        holder.tvItem.setText(m.getItem());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_keepMode)
        TextView tvKeepMode;
        @BindView(R.id.tv_item)
        TextView tvItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
