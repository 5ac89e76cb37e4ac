/*
 * List adapter for projects that inflates a service row, caches its two views in a ViewHolder
 * stored as the row's tag, and reuses that holder when the row is recycled. setData,
 * refreshOneRecord and removeOneRecord change the base class's list and then call
 * notifyDataSetChanged so the list redraws.
 */
package com.galremex.automobile.adapter.workman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

public class RepairProjectAdapter extends BaseListAdapter<M_Project> {

	/**
	 * Replaced by getData() on each getView call; before the first call it is an empty list.
	 */
	private List<M_Project> mDatas = new ArrayList<>();

	public RepairProjectAdapter(Context context, List<M_Project> list) {
		super(context, list);
	}
	@Override
	public void setData(List<M_Project> list, boolean isLoadMoreOrRefresh) {
		// With the flag false the current rows are cleared first, so the new list replaces them;
		// with true it is appended after the existing rows.
		if (!isLoadMoreOrRefresh) {
			clearAll();
		}
		this.addALL(list);

		this.notifyDataSetChanged();
	}
	@Override
	public void refreshOneRecord(M_Project project, int position) {
		this.getData().set(position, project);
		this.notifyDataSetChanged();
	}
	@Override
	public void removeOneRecord(int position) {
		this.getData().remove(position);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_repair_service, null,
					false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		mDatas = getData();
		M_Project project = mDatas.get(position);
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.tv_service_name)
		TextView tvServiceName;
		@BindView(R.id.flv_service)
		FixedListView flvService;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
