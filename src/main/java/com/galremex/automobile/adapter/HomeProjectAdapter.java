/*
 * Grid adapter that recycles item_home_project rows. A new row gets a ViewHolder stored as its
 * tag, and a recycled row reuses that holder. Each bind sets the icon resource and the name of the
 * module at that position.
 */
package com.galremex.automobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_HomeProject;

import java.util.List;

/**
 * 首页模块宫格：每格显示模块图标和名称。
 * The list holds only the modules the user has power for; HomeActivity reads the clicked module
 * back with getItem.
 */
public class HomeProjectAdapter extends BaseListAdapter<M_HomeProject> {

    public HomeProjectAdapter(Context context, List<M_HomeProject> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent and attach set to false gives a standalone row, so any
            // layout params on the item root are ignored.
            convertView = mInflater.inflate(R.layout.item_home_project, null, false);
            holder = new ViewHolder(convertView);
            // The tag is the only place the holder lives, and the else branch relies on every row
            // having come through here.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_HomeProject project = getItem(position);
        holder.ivIcon.setImageResource(project.getMipmapId());
        holder.tvName.setText(project.getName());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
