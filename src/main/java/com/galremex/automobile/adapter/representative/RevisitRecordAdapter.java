/*
 * Shows each M_Visit as a row of visit time, project, user, note and comment, and lets callers
 * replace or remove single records by position. Every change, to the whole list or to one record,
 * ends with notifyDataSetChanged, so the list redraws from the new data.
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
import com.galremex.automobile.model.M_Visit;

import java.util.List;

/**
 * 回访记录
 */

public class RevisitRecordAdapter extends BaseListAdapter<M_Visit> {

    public RevisitRecordAdapter(Context context, List<M_Visit> mData) {
        super(context, mData);
    }

    @Override
    public void setData(List<M_Visit> mData, boolean clearAll) {
        if (!clearAll)
            clearAll();
        addALL(mData);
        notifyDataSetChanged();
    }

    /**
     * Unlike the two-argument form, this always empties the list before adding the new entries.
     */
    @Override
    public void setData(List<M_Visit> mData) {
        clearAll();
        addALL(mData);
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Replaces the entry at position in the list from getData(). A position outside 0 to size
     * minus 1 makes List.set throw IndexOutOfBoundsException.
     */
    @Override
    public void refreshOneRecord(M_Visit visit, int position) {
        getData().set(position, visit);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // The int argument selects List.remove by index, so later entries shift down one. Removing
        // index 1 from three records leaves the former third record at index 1.
        getData().remove(position);
        notifyDataSetChanged();
    }

    private boolean isEdit;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_revisit, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads by index from getData(), so position must lie within that list's size.
        final M_Visit m = getData().get(position);

        holder.tvVisitTime.setText(m.getVisitTime());
        holder.tvVisitProject.setText(m.getVisitProject());
        holder.tvVisitUser.setText(m.getVisitUser());
        holder.tvVisitNote.setText(m.getVisitNote());
        holder.tvVisitComment.setText(m.getVisitComment());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_visitTime)
        TextView tvVisitTime;
        @BindView(R.id.tv_visitProject)
        TextView tvVisitProject;
        @BindView(R.id.tv_visitUser)
        TextView tvVisitUser;
        @BindView(R.id.tv_visitNote)
        TextView tvVisitNote;
        @BindView(R.id.tv_visitComment)
        TextView tvVisitComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
