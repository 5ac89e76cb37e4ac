/*
 * Lists M_Project rows with code, name, type name, group name and a price with the "￥" sign in
 * front. Rows come in through the setData overloads, refreshOneRecord and removeOneRecord, and
 * each of these ends with notifyDataSetChanged to redraw. No row click handling is set up in this
 * adapter.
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
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * @desc 代表公司 项目列表Adapter
 */
public class ChooseProjectAdapter extends BaseListAdapter<M_Project> {

    private boolean isEdit;

    public ChooseProjectAdapter(Context context, List<M_Project> list) {
        super(context, list);
    }

    @Override
    public void setData(List<M_Project> list, boolean isRefresh) {
        if (!isRefresh) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Project> list) {
        // Replaces all rows with the given list.
        clearAll();
        addALL(list);
        notifyDataSetChanged();
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public void refreshOneRecord(M_Project s, int position) {
        // position must lie inside the current list, or set throws IndexOutOfBoundsException.
        getData().set(position, s);
        notifyDataSetChanged();
    }

    @Override
    public void removeOneRecord(int position) {
        // Removing a row moves the later rows up by one, so saved positions after it become stale.
        getData().remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final M_Project project = getData().get(position);

        holder.tvProjectCode.setText(project.getProjectNumber());
        holder.tvProjectName.setText(project.getProjectName());
        // The type view is filled with the type name and the group view with the group name.
        holder.tvProjectType.setText(project.getProjectTypeName());
        holder.tvProjectGroup.setText(project.getProjectGroupName());
        // Joining the price with "" passes its string form to getMoneyString2 whatever type
        // getUserPrice returns; for example, 12.5 is passed as "12.5".
        holder.tvMoney.setText("￥" + Convert.getMoneyString2(project.getUserPrice() + ""));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project_code)
        TextView tvProjectCode;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_type)
        TextView tvProjectType;
        @BindView(R.id.tv_project_group)
        TextView tvProjectGroup;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
