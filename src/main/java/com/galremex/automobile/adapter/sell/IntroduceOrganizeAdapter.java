/*
 * Lists each M_Organize of the backing list as one row with its organize name. It inflates
 * item_introduce_organize only when no recycled row is offered, and otherwise reuses the
 * ViewHolder kept in the row's tag.
 */
package com.galremex.automobile.adapter.sell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Organize;

import java.util.List;

/**
 * 介绍机构列表：一行一个机构名称。
 * The list given to the constructor stays the backing list: the activity reads tapped rows from
 * it, with the list header taking position 0.
 */
public class IntroduceOrganizeAdapter extends BaseListAdapter<M_Organize> {

    public IntroduceOrganizeAdapter(Context context, List<M_Organize> organizeList) {
        super(context, organizeList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_introduce_organize, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag cast assumes every recycled row came from this adapter's own inflate branch.
            holder = (ViewHolder) convertView.getTag();
        }

        // Rewritten on each call so a reused row never shows the previous entry; position counts
        // data rows with the header left out.
        holder.tvName.setText(getItem(position).getOrganizeName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
