/*
 * Shows services, each with a nested list of its repair projects, and lets the user pick one
 * project across the whole list. The outer getView builds a RepairProjectAdapter for each service
 * row. That inner adapter is a non-static inner class, so it reaches back to the outer data, type
 * and listener. A tap on a project checkbox toggles its flag, clears every other project's flag,
 * reports the pick through OnSelectListener with the current type, and refreshes the outer list so
 * every nested row redraws. getSelectedData and setSelectedType read or clear those same flags.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.view.FixedListView;

import java.util.List;

public class ChangeRepairProjectAdapter extends BaseListAdapter<M_Service> {

    boolean isEdit;

    private boolean auto;

    /**
     * Stores the value later passed to onSelect; setSelectedType compares against it.
     */
    public void setType(int type) {
        this.type = type;
    }

    int type;

    public void setSelectedType(int type) {
        // Only a type different from the stored one clears every project's selection, and the
        // stored type itself changes only through setType. This loop expects every service to have
        // a non-null project list.
        if(this.type != type){
            for(M_Service serv :getData()){
                for(M_Project pro : serv.getProjectList()){
                    pro.setCheckedForChangeRepairProject(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 获取已选择的服务项目
     */
    public M_Project getSelectedData(){
        // Returns the first checked project in service order, or null when none is checked; the
        // click handler leaves only the tapped project checked.
        for(M_Service serv :getData()){
            for(M_Project pro : serv.getProjectList()){
                if(pro.isCheckedForChangeRepairProject()){
                    return pro;
                }
            }
        }
        return null;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // Refreshes the list at once so the rows redraw for the new mode.
        isEdit = edit;
        notifyDataSetChanged();
    }
    public ChangeRepairProjectAdapter(Context context, List<M_Service> datalist) {
        super(context, datalist);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChangeRepairProjectAdapter.ViewHolder holder = null;
        //1.加载布局文件
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_change_repair_project, null, false);
            holder = new ChangeRepairProjectAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChangeRepairProjectAdapter.ViewHolder) convertView.getTag();
        }

        //2.获取数据对象
        M_Service model = getData().get(position);
        holder.tvServiceName.setText(model.getServiceName());
        // Only services with at least one project get a nested adapter. A fresh one is built on
        // every bind, so it always shows the current flags.
        if(model.getProjectList() != null && model.getProjectList().size() > 0){
            ChangeRepairProjectAdapter.RepairProjectAdapter adapter = new ChangeRepairProjectAdapter.RepairProjectAdapter(mContext,  model.getProjectList());
            holder.itemListView.setAdapter(adapter);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.item_listView)
        FixedListView itemListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Non-static so the click handler can reach the outer adapter's data, type and listener
     * through ChangeRepairProjectAdapter.this.
     */
    class RepairProjectAdapter extends BaseListAdapter<M_Project> {

        public RepairProjectAdapter(Context context, List<M_Project> datalist) {
            super(context, datalist);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RepairProjectAdapter.ViewHolder holder = null;
            //1.加载布局文件
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_item_change_repair_project, null, false);
                holder = new RepairProjectAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RepairProjectAdapter.ViewHolder) convertView.getTag();
            }
            //2.获取数据对象
            final M_Project m = getData().get(position);
            holder.rbCheck.setChecked(m.isChecked());
            holder.tvProjectCode.setText(m.getProjectNumber());
            holder.tvProjectName.setText(m.getProjectName());
            holder.tvProjectType.setText(m.getProjectTypeName());

            // This flag, not isChecked, sets the final state of the checkbox.
            holder.rbCheck.setChecked(m.isCheckedForChangeRepairProject());
            // A new listener on each bind makes a recycled checkbox act on the project now shown,
            // not the one it showed before.
            holder.rbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m.setCheckedForChangeRepairProject(!m.isCheckedForChangeRepairProject());
                    // Example: with project A checked, tapping B checks B, clears A and calls
                    // onSelect(type, B). Tapping B again clears it, skips the callback and leaves
                    // nothing selected.
                    if(m.isCheckedForChangeRepairProject()) {
                        // Unchecks every other project, in this service and in all other services.
                        for (M_Service serv : ChangeRepairProjectAdapter.this.getData()) {
                            if (serv.getProjectList() == null) {
                                continue;
                            }
                            for (M_Project pro : serv.getProjectList()) {
                                if (pro != m) {
                                    pro.setCheckedForChangeRepairProject(false);
                                }
                            }
                        }
                        if(onSelectListener != null){
                            onSelectListener.onSelect(type,m);
                        }
                    }
                    // Refreshing the outer adapter rebuilds every service row and its nested
                    // adapter, so cleared checkboxes in other services redraw too.
                    ChangeRepairProjectAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.rb_check)
            CheckBox rbCheck;
            @BindView(R.id.ll_project)
            LinearLayout llProject;
            @BindView(R.id.tv_project_code)
            TextView tvProjectCode;
            @BindView(R.id.tv_project_name)
            TextView tvProjectName;
            @BindView(R.id.tv_project_type)
            TextView tvProjectType;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        /**
         * The first argument receives the adapter's type field.
         */
        void onSelect(int oldOrNew,M_Project m);
    }
}
