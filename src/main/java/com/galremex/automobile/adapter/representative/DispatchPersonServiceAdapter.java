/*
 * Shows a list of services, each row holding a nested list of its projects, and answers questions
 * across every project of every service. Selection lives on the project objects: the nested
 * project adapter sets it from its check boxes, and allSelect sets it for all of them. setPersons
 * copies one person list onto every selected project, and getDispatchList turns projects that have
 * people into dispatch records. isSelectPerson checks that no project is left without people.
 * Methods that change projects call notifyDataSetChanged so rows and their nested lists are
 * rebuilt.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Dispatch;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;

import java.util.ArrayList;
import java.util.List;

public class DispatchPersonServiceAdapter extends BaseListAdapter<M_Service> {


    public DispatchPersonServiceAdapter(Context context, List<M_Service> list) {
        super(context, list);
    }

    /**
     * Collects the guids of selected projects in service order, then project order; an empty data
     * list yields an empty list.
     */
    public List<String> getSelectedProjectGuidList() {
        List<String> selectProjectGuids = new ArrayList<>();
        //存储选中的受理项目guid

        for(M_Service s : getData()) {

            for (M_Project p : s.getProjectList()) {
                if (p.isSelected()) {
                    selectProjectGuids.add(p.getProjectGuid());
                }
            }
        }
        return selectProjectGuids;
    }

    //设置选中的项目关联的人员
    public void setPersons(List<M_Person> personList) {

        //获取选中的项目
        List<String> guids = getSelectedProjectGuidList();

        // Each matching project receives the same list instance, so a later change to that list
        // shows on all of them.
        for (String g : guids) {
            for (M_Service s : getData()) {

                for (M_Project p : s.getProjectList()) {
                    if (g.equals(p.getProjectGuid())) {
                        p.setPersonList(personList);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    //获取调度信息
    public List<M_Dispatch> getDispatchList() {

        List<M_Dispatch> dispatchList = new ArrayList<>();
        // Every project with at least one person produces a record, whether selected or not;
        // projects with a null or empty list are skipped.
        for(M_Service s : getData()) {

            for (M_Project p : s.getProjectList()) {

                List<M_Person> personList = p.getPersonList();
                if (personList != null && !personList.isEmpty()) {

                    M_Dispatch d = new M_Dispatch();
                    d.setProjectGuid(p.getProjectGuid());

                    String serviceUserIds = "";
                    for ( int i = 0; i < personList.size(); i ++) {

                        // Person IDs 5 and 9 give "5,9"; a single person gives just its ID.
                        serviceUserIds = serviceUserIds + personList.get(i).getServiceUserID();
                        if (i != personList.size() - 1) {
                            serviceUserIds += ",";
                        }
                    }
                    Log.i("djy serviceUserIDs--->", serviceUserIds);
                    d.setServiceUserIDs(serviceUserIds);
                    dispatchList.add(d);
                }
            }
        }

        return dispatchList;
    }

    //是否都选择了人员
    public boolean isSelectPerson() {

        boolean isSelectPerson = true;

        for(M_Service s : getData()) {

            // break leaves only the inner loop, but the flag never returns to true, so one project
            // without people anywhere makes the result false. With no services the result is true.
            for (M_Project p : s.getProjectList()) {
                List<M_Person> personList = p.getPersonList();
                if (personList == null || personList.isEmpty()) {
                    isSelectPerson = false;
                    break;
                }
            }
        }

        return isSelectPerson;
    }

    //全选或全不选
    public void allSelect(boolean select) {

        for(M_Service s : getData()) {

            for (M_Project p : s.getProjectList()) {
                p.setSelected(select);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_service, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        M_Service s = getData().get(position);
        holder.tvServiceName.setText(s.getServiceName());

        List<M_Project> projects = s.getProjectList();
        if (projects != null && !projects.isEmpty()) {
            // A fresh project adapter is made over the service's own project objects on each bind,
            // so check box changes in the nested list land on the objects this adapter reads.
            DispatchPersonProjectAdapter adapter = new DispatchPersonProjectAdapter(mContext, projects);
            holder.listViewProject.setAdapter(adapter);
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.cb_service)
        public CheckBox cbService;
        @BindView(R.id.tv_serviceName)
        TextView tvServiceName;
        @BindView(R.id.listView_project)
        ListView listViewProject;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
