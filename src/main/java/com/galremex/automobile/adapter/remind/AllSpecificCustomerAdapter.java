/*
 * Shows reminder records in a list adapter that reuses row views, one row per M_Remind. Each row
 * shows the plate number, user name, telephone and last remind date, plus a marker whose
 * visibility follows the no-disturb flag. Callers fill the rows through setData, which replaces or
 * appends them and then redraws. An OnItemClickListener receives the model of a tapped row.
 */
package com.galremex.automobile.adapter.remind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Remind;

import java.util.List;

public class AllSpecificCustomerAdapter extends BaseListAdapter<M_Remind> {

    public interface OnItemClickListener {
        void onClick(M_Remind model);
    }

    private AllSpecificCustomerAdapter.OnItemClickListener onItemClickListener;

    public AllSpecificCustomerAdapter(Context context, List<M_Remind> pList) {
        super(context, pList);
    }

    @Override
    public void setData(List<M_Remind> pList, boolean isLoadMoreSize) {
        if (!isLoadMoreSize) {
            clearAll();
        }
        addALL(pList);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Remind> pList) {
        clearAll();
        addALL(pList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllSpecificCustomerAdapter.ViewHolder viewHolder;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered. Otherwise the holder comes back from the tag, so every field below is
        // overwritten on each call.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_all_specific_custmoer, null, false);
            viewHolder = new AllSpecificCustomerAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AllSpecificCustomerAdapter.ViewHolder) convertView.getTag();
        }
        final M_Remind model = this.getData().get(position);
        viewHolder.tvItem1.setText(model.getPlateNumber());
        viewHolder.tvItem2.setText(model.getUserName());
        viewHolder.tvItem3.setText(model.getTelephone());
        viewHolder.tvItem4.setText(model.getRemindLastDate());

        // Only "1" shows the marker and only "2" hides it. Any other value leaves the visibility
        // the reused row already had.
        if ("1".equals(model.getNoDisturb())) {
            viewHolder.tvDisturb.setVisibility(View.VISIBLE);
        } else if ("2".equals(model.getNoDisturb())) {
            viewHolder.tvDisturb.setVisibility(View.GONE);
        }

        // The listener is set again on each call, so a recycled row reports the model now at its
        // position. With no listener registered, a tap does nothing.
        viewHolder.llRoot.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(model);
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(AllSpecificCustomerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item1)
        TextView tvItem1;
        @BindView(R.id.tv_item2)
        TextView tvItem2;
        @BindView(R.id.tv_item3)
        TextView tvItem3;
        @BindView(R.id.tv_item4)
        TextView tvItem4;
        @BindView(R.id.tv_disturb)
        TextView tvDisturb;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
