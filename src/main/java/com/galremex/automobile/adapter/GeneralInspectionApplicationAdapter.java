/*
 * Adapts a list of M_User records to rows of a list view, using BaseListAdapter's storage through
 * getData, clearAll and addALL. Each change method edits that shared list and then calls
 * notifyDataSetChanged so the view redraws. getView reuses recycled rows through a ViewHolder kept
 * as the row's tag, whose tvName is bound by ButterKnife.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_User;

import java.util.ArrayList;
import java.util.List;

public class GeneralInspectionApplicationAdapter extends BaseListAdapter<M_User> {

    boolean isEnter = true;
    private List<M_User> mDatas = new ArrayList<>();

    public GeneralInspectionApplicationAdapter(Context context, List<M_User> list, boolean isEnter) {
        super(context, list);
        this.isEnter = isEnter;
    }

    @Override
    public void setData(List<M_User> list, boolean isLoadMore) {
        // With isLoadMore false the old rows are cleared first, so list replaces the content; with
        // true it is appended after the existing rows.
        if (!isLoadMore) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_User user, int position) {
        // position must lie inside the current list, or set throws IndexOutOfBoundsException.
        getData().set(position, user);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; storing the holder as the tag
        // lets a recycled row skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_general_inspection_application, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mDatas = getData();
        M_User user = mDatas.get(position);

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
