/*
 * Turns a list of week-day titles into grid cells, one short label per position, with rows
 * recycled through the holder kept in each view's tag.
 */
package com.galremex.automobile.adapter.remind;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;

import java.util.List;

/**
 * 日历上方的星期标题，一格一个字（日、一 … 六）。
 */
public class WeekAdapter extends BaseListAdapter<String> {

    public WeekAdapter(Context context, List<String> weekTitleList) {
        super(context, weekTitleList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the inflater does not apply the root's
            // layout params from item_week.
            convertView = mInflater.inflate(R.layout.item_week, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position maps straight to the list: position 0 shows the first title given to the
        // constructor.
        holder.tvWeek.setText(getItem(position));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_week)
        TextView tvWeek;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
