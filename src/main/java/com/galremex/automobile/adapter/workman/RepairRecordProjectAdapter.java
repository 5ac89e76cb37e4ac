/*
 * Fills recycled project record rows, kept with a ViewHolder in the view tag, with number, name,
 * type and state, plus the repair people and groups when there are any. Each getView rewrites the
 * row from the project at its position, and a click on the project area is passed to the optional
 * listener.
 */
package com.galremex.automobile.adapter.workman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Project;

import java.util.List;

public class RepairRecordProjectAdapter extends BaseListAdapter<M_Project> {
	private OnItemClickListener onItemClickListener;

	public RepairRecordProjectAdapter(Context context, List<M_Project> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_project_record, null, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final M_Project project = getData().get(position);
		viewHolder.tvProjectNumber.setText(project.getProjectNumber());
		viewHolder.tvProjectName.setText(project.getProjectName());
		viewHolder.tvTypeName.setText(project.getTypeName());
		// States other than 0 and 1 match no case and leave the recycled row's previous state text
		// and color.
		switch (project.getState()) {
			case 0:
				viewHolder.tvState.setText("已取消");
				viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
				break;
			case 1:
				viewHolder.tvState.setText("已完成");
				viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
				break;
		}

		// A null or empty person list hides the whole repair-group block, so its texts are not
		// updated for such rows.
		if(project.getPersonList() == null || project.getPersonList().size() == 0) {
			viewHolder.llRepairGroup.setVisibility(View.GONE);
		} else {
			viewHolder.llRepairGroup.setVisibility(View.VISIBLE);
			// The count comes from getPersonNum, not from the size of the person list.
			viewHolder.tvPersonNum.setText("维修人员(" + project.getPersonNum() + ")");

			String personNames = "";
			List<M_Person> mPersons = project.getPersonList();
			if(mPersons != null && !project.getPersonList().isEmpty()) {
				// Joins names with a newline between entries and none after the last; for people
				// A, B and C the text is A, newline, B, newline, C.
				for (int i = 0; i < project.getPersonList().size(); i++) {
					if (i < project.getPersonList().size() - 1) {
						personNames = personNames + project.getPersonList().get(i).getPersonNames() + "\n";
					} else {
						personNames = personNames + project.getPersonList().get(i).getPersonNames();
					}
				}
			}
			viewHolder.tvPersonNames.setText(personNames);

			String groupName = "";
			// Group names are joined the same way, one line per person, so line i of this text
			// matches line i of the names text.
			if(project.getPersonList() != null && !project.getPersonList().isEmpty()) {
				for (int i = 0; i < project.getPersonList().size(); i++) {
					if (i < project.getPersonList().size() - 1) {
						groupName = groupName + project.getPersonList().get(i).getGroupName() + "\n";
					} else {
						groupName = groupName + project.getPersonList().get(i).getGroupName();
					}
				}
			}
			viewHolder.tvGroupName.setText(groupName);
		}

		// The listener field is read at click time, so one set after the rows were bound still
		// receives clicks.
		viewHolder.llProject.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onItemClickListener != null) {
					onItemClickListener.onItemClick(project);
				}
			}
		});

		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(M_Project project);
	}

	static class ViewHolder {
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
		@BindView(R.id.ll_repair_group)
		LinearLayout llRepairGroup;
		@BindView(R.id.ll_Project)
		LinearLayout llProject;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
