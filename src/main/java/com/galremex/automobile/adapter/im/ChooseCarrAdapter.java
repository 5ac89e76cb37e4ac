/*
 * Shows groups as list rows, each with an auto number and a user name. setData fills the list and
 * redraws. getView binds one row and reuses a recycled row's ViewHolder from its tag, so views are
 * looked up only when a row is first inflated.
 */
package com.galremex.automobile.adapter.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Group;

import java.util.List;

/**
 * @desc 选择车辆Adapter
 */

public class ChooseCarrAdapter extends BaseListAdapter<M_Group> {
    public ChooseCarrAdapter(Context context, List<M_Group> mDatas) {
        super(context, mDatas);
    }

    @Override
    public void setData(List<M_Group> list, boolean isRefresh) {
        // With isRefresh true the new items are appended after those already held; with false the
        // list is emptied first, so it holds only the new items.
        if (!isRefresh) {
            clearAll();
        }
        addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means layout params declared on the row's root element
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_choose_car, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position indexes the adapter's data list as filled by setData.
        M_Group group = getData().get(position);

        holder.tvAutoNo.setText(group.getAutoNo());
        holder.tvUserName.setText(group.getUserName());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_autoNo)
        TextView tvAutoNo;
        @BindView(R.id.tv_userName)
        TextView tvUserName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
