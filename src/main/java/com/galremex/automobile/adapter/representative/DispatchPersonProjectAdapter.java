/*
 * Shows a list of repair projects, one row each. Each row has a check box that writes straight
 * into the project's selected flag, a state label, and the people assigned to the project grouped
 * by group name. getView reuses row views through a holder stored as the view tag, then fills the
 * row from the project at that position. Assigned people are bucketed by group name into a map.
 * The map is walked once to build two newline-separated texts, one of group names and one of
 * comma-joined user names, so line n of each belongs to the same group.
 */
package com.galremex.automobile.adapter.representative;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DispatchPersonProjectAdapter extends BaseListAdapter<M_Project> {

    private Context mContext;
    public DispatchPersonProjectAdapter(Context context, List<M_Project> list) {
        super(context, list);

        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and bound only when there is no view to recycle; otherwise the
        // holder saved in the tag is reused.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_choose_dispatch_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder)convertView.getTag();
        }

        final M_Project p = getItem(position);
        holder.tvProjectNumber.setText(p.getProjectNumber());
        holder.tvProjectName.setText(p.getProjectName());
        holder.tvTypeName.setText(p.getProjectTypeName());

        //1：已确认 7：项目已经变更
        if(p.getRepairState() == 1) {

            holder.tvState.setText("已确认");
            holder.tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        } else if(p.getRepairState() == 7) {

            holder.tvState.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            holder.tvState.setText("已变更");
        }

        // The listener is replaced before setChecked, so on a recycled row the call below updates
        // this row's project rather than the project the row showed before.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                p.setSelected(b);
            }
        });

        holder.cb.setChecked(p.isSelected());

        //分组
        if (p.getPersonList() == null || p.getPersonList().isEmpty()) {

            holder.llPerson.setVisibility(View.GONE);

        } else {

            holder.llPerson.setVisibility(View.VISIBLE);
            // For three assigned people this shows 维修人员(3).
            holder.tvPersonNum.setText("维修人员(" + p.getPersonList().size() + ")");

            Map<String, List<M_Person>> groupMap = new HashMap<>();
            //根据组名分组
            for(M_Person person : p.getPersonList()) {

                // A null group name maps to one null key here, and the comparison below matches it
                // to that key.
                if(groupMap.get(person.getGroupName()) == null) {

                    groupMap.put(person.getGroupName(), new ArrayList<M_Person>());
                }

                //如果存在组名则
                for (String groupName : groupMap.keySet()) {
                    if (person.getGroupName() == null ? groupName == null : person.getGroupName().equals(groupName)) {
                        List<M_Person> tempList = groupMap.get(person.getGroupName());
                        tempList.add(person);
                        groupMap.put(person.getGroupName(), tempList);
                    }
                }
            }

            //显示
            String personNames = "";
            String groupNames = "";
            // Example: persons A and B in group g1 and C in g2 give group text "g1\ng2\n" and name
            // text "A,B\nC\n", in the map's iteration order. A null group name is appended as the
            // text null.
            for(String key : groupMap.keySet()) {

                groupNames = groupNames + key + "\n";

                List<M_Person> tempList = groupMap.get(key);
                for (int i = 0; i < tempList.size(); i ++) {
                    personNames = personNames + tempList.get(i).getServiceUserName();
                    // No comma follows the last name of a group.
                    if (i < tempList.size() - 1) {
                        personNames = personNames + ",";
                    }
                }

                personNames = personNames + "\n";
            }
            holder.tvPersonNames.setText(personNames);
            holder.tvGroupName.setText(groupNames);

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_projectNumber)
        TextView tvProjectNumber;
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_typeName)
        TextView tvTypeName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_personNum)
        TextView tvPersonNum;
        @BindView(R.id.tv_personNames)
        TextView tvPersonNames;
        @BindView(R.id.tv_groupName)
        TextView tvGroupName;
        @BindView(R.id.ll_person)
        LinearLayout llPerson;

        /**
         * ButterKnife.bind fills the annotated fields from the row view; every field is required,
         * so a layout lacking one of these ids fails here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
