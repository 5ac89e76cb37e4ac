/*
 * Shows each service as a row with its name and a ListView of its projects, filled by a nested
 * adapter built from that service's project list. The nested adapter draws each project's number,
 * name, type, state and repair people, and as an inner class it hands project clicks to this outer
 * adapter's listener, so one listener here covers the projects of all service rows.
 */
package com.galremex.automobile.adapter.workman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Service;

import java.util.List;

public class RepairRecordServiceAdapter extends BaseListAdapter<M_Service> {
	/**
	 * Read by the nested adapter's click handlers at click time; null means project clicks are
	 * ignored.
	 */
	private OnItemClickListener onItemClickListener;
	/**
	 * Holds only the nested adapter made by the most recent getView; each row's ListView keeps its
	 * own.
	 */
	private RepairRecordProjectAdapter projectAdapter;

	public RepairRecordServiceAdapter(Context context, List<M_Service> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final M_Service service = getData().get(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_service, null, false);
			viewHolder = new ViewHolder(convertView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The nested list adapter is set on every bind, so a recycled row shows the projects of
		// its current service.
		if (service.getOrderProjectList() != null && service.getOrderProjectList().size() > 0) {
			projectAdapter = new RepairRecordProjectAdapter(mContext, service.getOrderProjectList());

			// A service with a null or empty project list gets no adapter, and any adapter a
			// recycled row already has is cleared.
			viewHolder.listViewProject.setAdapter(projectAdapter);
		} else {
			viewHolder.listViewProject.setAdapter(null);
		}

		// Made visible on every bind so a recycled row always shows its service name block.
		viewHolder.llServiceName.setVisibility(View.VISIBLE);
		// Concatenating an empty string turns a null name into the text null instead of passing
		// null to setText.
		viewHolder.tvServiceName.setText(service.getServiceName()+"");

		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(M_Project project);
	}

	static class ViewHolder {
		@BindView(R.id.ll_service_name)
		LinearLayout llServiceName;
		@BindView(R.id.tv_serviceName)
		TextView tvServiceName;
		@BindView(R.id.listView_project)
		ListView listViewProject;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Not static, so each instance belongs to the outer adapter and its click handlers reach the
	 * outer onItemClickListener.
	 */
	class RepairRecordProjectAdapter extends BaseListAdapter<M_Project> {

		public RepairRecordProjectAdapter(Context context, List<M_Project> list) {
			super(context, list);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Here ViewHolder is the nested adapter's own holder class, which shadows the outer
			// one inside this class.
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
			// Only 0 and 1 set the state text and color; other values keep what the recycled row
			// last showed.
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

			// An empty or null person list hides the repair-group block and skips the name and
			// group texts.
			if(project.getPersonList() == null || project.getPersonList().size() == 0) {
				viewHolder.llRepairGroup.setVisibility(View.GONE);
			} else {
				viewHolder.llRepairGroup.setVisibility(View.VISIBLE);
				// The bracketed count is getPersonNum, which is not checked against the list's
				// size.
				viewHolder.tvPersonNum.setText("维修人员(" + project.getPersonNum() + ")");

				String personNames = "";
				// Names are joined with a newline after each but the last: for names A and B the
				// text is A, a newline, then B.
				for(int i = 0; i < project.getPersonList().size(); i++) {
					if(i < project.getPersonList().size() - 1) {
						personNames = personNames + project.getPersonList().get(i).getPersonNames() + "\n";
					} else {
						personNames = personNames + project.getPersonList().get(i).getPersonNames();
					}
				}
				viewHolder.tvPersonNames.setText(personNames);

				String groupName = "";
				// Group names follow the same order, so the n-th line of each text belongs to the
				// same person.
				for(int i = 0; i < project.getPersonList().size(); i++) {
					if(i < project.getPersonList().size() - 1) {
						groupName = groupName + project.getPersonList().get(i).getGroupName() + "\n";
					} else {
						groupName = groupName + project.getPersonList().get(i).getGroupName();
					}
				}
				viewHolder.tvGroupName.setText(groupName);
			}

			// Rebound on each getView so the click passes the project now at this position.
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

		class ViewHolder {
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

}
