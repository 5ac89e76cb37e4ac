/*
 * Lists the projects of a valuation as rows showing name, kind, current price, any higher former
 * price struck through, and the quantity. getView reads each project by position and fills a
 * recycled holder. Each row's swipe-menu delete button removes that project from the list kept at
 * construction and refreshes the list.
 */
package com.galremex.automobile.adapter.quote;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.BaseListAdapter;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.Convert;

import java.util.List;

/**
 * 估价工时费
 */

public class ValuationProjectAdapter extends BaseListAdapter<M_Project> {
    /**
     * The exact list given to the constructor; delete clicks remove entries from it by position.
     */
    private List<M_Project> projectList;

    public ValuationProjectAdapter(Context context, List data) {
        super(context, data);

        this.projectList = data;
    }

    /**
     * Replaces the contents by clearing and re-adding, then redraws all rows.
     */
    @Override
    public void setData(List<M_Project> data) {
        this.clearAll();
        this.addALL(data);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_valuation_project, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        M_Project mProject = this.getData().get(position);

        holder.tvProjectName.setText(mProject.getProjectName());

        // The price way "1" means a labor-hour project, and any other value means a labor-fee
        // project; getPriceWay must not return null.
        if (mProject.getPriceWay().equals("1")) {
            holder.tvProjectType.setText("工时项目");
        } else {
            holder.tvProjectType.setText("工费项目");
        }

        // setFlags replaces the whole paint flag set with strike-through alone, so anti-aliasing
        // has to be switched back on right after; both are redone on every bind because views are
        // recycled.
        holder.tvProjectP2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvProjectP2.getPaint().setAntiAlias(true);//抗锯齿
        // Only a price cut shows the old price. With old 100 and new 80, P1 shows 80 and P2 shows
        // 100 struck through. With old 80 and new 100, or equal prices, P2 is hidden.
        if (mProject.getProjectMoney() <=mProject.getProjectMoney_new()) {
            holder.tvProjectP1.setText(Convert.getMoneyString3(mProject.getProjectMoney_new()));
            holder.tvProjectP2.setVisibility(View.GONE);
        }else {
            holder.tvProjectP1.setText(Convert.getMoneyString3(mProject.getProjectMoney_new()));
            holder.tvProjectP2.setText(Convert.getMoneyString3(mProject.getProjectMoney()));
            holder.tvProjectP2.setVisibility(View.VISIBLE);
        }

        holder.tvProjectNum.setText("x" + Convert.getMoneyString(mProject.getProjectNum()));
        // The click uses the position captured at bind. notifyDataSetChanged rebinds the visible
        // rows with fresh positions, and the swipe menu is closed first so it is not left open.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeMenuLayout.quickClose();
                M_Project project = projectList.get(position);
                projectList.remove(position);
                notifyDataSetChanged();
            }
        });


        return convertView;
    }


    /**
     * Filled by ButterKnife.bind through the matching binding class; all seven ids must exist in
     * the row layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_type)
        TextView tvProjectType;
        @BindView(R.id.tv_project_p1)
        TextView tvProjectP1;
        @BindView(R.id.tv_project_p2)
        TextView tvProjectP2;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
