/*
 * Holds M_Product rows for an other-repair-project list. setData, with or without a load-more
 * flag, replaces or extends the list, while refreshOneRecord and removeOneRecord edit one entry.
 * Every change, including setIsEdit, ends with notifyDataSetChanged so the list view redraws.
 * getView inflates a row or reuses one through a ViewHolder kept as its tag.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_Product;

import java.util.List;

public class OtherRepairProjectAdapter extends BaseListAdapter<M_Product> {

    private static final int REQ_EDIT_NAME = 0X121;

    private boolean isEdit;

    public OtherRepairProjectAdapter(Context context, List<M_Product> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Product> list, boolean isLoadMore) {
        // With isLoadMore false the current rows are cleared before list is added, replacing the
        // content; with true list is appended.
        if (!isLoadMore)
            clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Product> list) {
        // This form always replaces the whole content, the same as the two-argument form with
        // isLoadMore false.
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Product project, int position) {
        // position must be within the current list, or set throws.
        getData().set(position, project);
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_other_repair_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Product product = getData().get(position);

        return convertView;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
