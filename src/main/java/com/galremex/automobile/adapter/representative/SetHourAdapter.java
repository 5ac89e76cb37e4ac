/*
 * Lists projects with an editable hour value per row and writes each edit straight back into the
 * project's needTime. Because the value lives in the model, scrolling a row away and back restores
 * it through setDefaultNum. getConfirmedData can later pick out the projects whose state is 1. A
 * single OnRefreshHourListener is told after every edit.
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
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.view.PMHourView;

import java.util.ArrayList;
import java.util.List;

public class SetHourAdapter extends BaseListAdapter<M_Project> {
    public SetHourAdapter(Context context, List<M_Project> list) {
        super(context, list);
    }

    /**
     * Returns a new list, in display order, holding only projects with state 1. It is empty, never
     * null, when none match.
     */
    public List<M_Project> getConfirmedData() {
        List<M_Project> list = new ArrayList<>();
        for (M_Project m : getData()) {
            if (m.getState() == 1) {
                list.add(m);
            }
        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_set_hour, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Project m = getData().get(position);
        holder.tvProjectName.setText(m.getProjectName());
        holder.tvProjectGroupName.setText(m.getProjectGroupName());
        // Bounds and the starting value are reset on every bind, since a recycled editor still
        // holds the previous row's settings.
        holder.hourView.setMinNum(0);
        holder.hourView.setMaxNum(100000);
        holder.hourView.setDefaultNum(m.getNeedTime());
        // The listener is replaced on each bind and captures this row's m, so edits go to the
        // right project. The refresh callback fires only if one is registered.
        holder.hourView.setOnNumChangeListener(new PMHourView.NumChangeListener() {
            @Override
            public void onNumChanged(double num) {
                m.setNeedTime(num);
                if (onRefreshHourListener != null) {
                    onRefreshHourListener.onRefreshHour();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_projectGroupName)
        TextView tvProjectGroupName;
        @BindView(R.id.hourView)
        PMHourView hourView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnRefreshHourListener onRefreshHourListener;

    public void setOnRefreshHourListener(OnRefreshHourListener onRefreshHourListener) {
        this.onRefreshHourListener = onRefreshHourListener;
    }

    public interface OnRefreshHourListener {
        void onRefreshHour();
    }
}
