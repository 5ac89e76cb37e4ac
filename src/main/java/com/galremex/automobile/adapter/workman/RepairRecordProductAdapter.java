/*
 * List adapter that shows each product's number, name and state in a recycled row and reports
 * clicks on that row to an optional listener. Both setData overloads and the record methods edit
 * the base class's list and then call notifyDataSetChanged. getView reads the item at the position
 * on every call, so a recycled row is refilled from current data.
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
import com.galremex.automobile.model.M_Product;

import java.util.List;

public class RepairRecordProductAdapter extends BaseListAdapter<M_Product> {
	/**
	 * May stay null; clicks are then ignored.
	 */
	private OnItemClickListener onItemClickListener;

	public RepairRecordProductAdapter(Context context, List<M_Product> list) {
		super(context, list);
	}

	@Override
	public void setData(List<M_Product> data, boolean isLoadMoreOrRefresh) {
		// False replaces the rows, true appends the new list after the existing ones.
		if (!isLoadMoreOrRefresh) {
			this.clearAll();
		}
		this.addALL(data);
		this.notifyDataSetChanged();
	}
	@Override
	public void setData(List<M_Product> data) {
		this.clearAll();
		this.addALL(data);
		this.notifyDataSetChanged();
	}

	@Override
	public void refreshOneRecord(M_Product record, int position) {
		// Position must be inside the list, or List.set throws IndexOutOfBoundsException.
		this.getData().set(position, record);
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
			convertView = mInflater.inflate(R.layout.item_repair_record_product, null, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final M_Product product = getData().get(position);
		viewHolder.tvProductCode.setText(product.getProductNumber());
		viewHolder.tvProductName.setText(product.getProductName());
		// Only states 0 and 1 set text and color; any other value leaves what the recycled row
		// last showed.
		switch (product.getState()) {
			case 0:
				viewHolder.tvState.setText("已取消");
				viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
				break;
			case 1:
				viewHolder.tvState.setText("已完成");
				viewHolder.tvState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
				break;
		}

		// A new listener is attached on each bind so the click carries the product now at this
		// position, not the one the recycled row first showed.
		viewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(onItemClickListener != null) {
					onItemClickListener.onItemClick(product);
				}
			}
		});

		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(M_Product product);
	}

	static class ViewHolder {
		@BindView(R.id.tv_product_code)
		TextView tvProductCode;
		@BindView(R.id.tv_product_name)
		TextView tvProductName;
		@BindView(R.id.tv_state)
		TextView tvState;
		@BindView(R.id.ll_product)
		LinearLayout llProduct;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
