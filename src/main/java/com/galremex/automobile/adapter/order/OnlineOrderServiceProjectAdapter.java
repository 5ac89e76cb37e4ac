/*
 * Fills the nested rows inside a service row, one per M_Project, showing its code, name and type
 * text. The service adapters build it from a merged list in which products have been converted to
 * projects, so a row here can come from either source. Rows are inflated once and then reused
 * through the ViewHolder kept in each view's tag.
 */
package com.galremex.automobile.adapter.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundLinearLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;

import java.util.List;

public class OnlineOrderServiceProjectAdapter extends BaseListAdapter<M_Project> {

    public OnlineOrderServiceProjectAdapter(Context context, List<M_Project> data) {
        super(context, data);
    }

    @Override
    public void setData(List<M_Project> data, boolean isRefresh) {
        if (!isRefresh) {
            clearAll();
        }

        addALL(data);

        notifyDataSetChanged();
    }

    @Override
    public void setData(List<M_Project> data) {
        clearAll();
        addALL(data);
        notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and bound only when the list offers no view to recycle. Otherwise
        // the holder is taken back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_online_order_service_project, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        M_Project model = getData().get(position);
        // All three texts are set on every call, so a recycled row never keeps the previous
        // project's values.
        viewHolder.tvProjectCode.setText(model.getProjectCode());
        viewHolder.tvProjectName.setText(model.getProjectName());
        viewHolder.tvProjectType.setText(model.getProjectType());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_project_code)
        TextView tvProjectCode;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_type)
        TextView tvProjectType;
        @BindView(R.id.ll_root)
        RoundLinearLayout llRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
