/*
 * Builds the header of a repair project screen and fills it from an M_Project. getView inflates
 * the layout, attaches it to the given container and binds the fields. setData then fills them, so
 * getView must run first or the fields stay null. setData writes the name, number and type, shows
 * the project pictures in a three-column grid that opens a picture browser on tap, and, unless
 * state is -1, shows a colored status label.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galremex.automobile.R;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.imagePicker.ImageAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 维修项目头布局
 */
public class HeaderRepairProjectView extends HeaderViewInterface<String> {

    /**
     * These fields are filled by ButterKnife.bind in getView and stay null until then.
     */
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_projectNumber)
    TextView tvProjectNumber;
    @BindView(R.id.tv_projectTypeName)
    TextView tvProjectTypeName;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Replaced on each setData call that has pictures, so the grid always shows the newest list.
     */
    private ImageAdapter mAdapter;

    public HeaderRepairProjectView(Activity context) {
        super(context);
    }

    /**
     * The layout is inflated without attaching to the parent, and then attached in the way that
     * fits the container type.
     */
    @Override
    protected void getView(String o, ViewGroup viewGroup) {
        View headerView = mInflate.inflate(R.layout.header_repair_product, viewGroup, false);
        // A ListView takes its header through addHeaderView, which keeps the header above the list
        // items. Other containers receive it as an ordinary child.
        if (viewGroup instanceof ListView) {
            ((ListView) viewGroup).addHeaderView(headerView);
        } else {
            viewGroup.addView(headerView);
        }
        // Binding runs after inflation because the ids are looked up inside headerView.
        ButterKnife.bind(this, headerView);
    }

    /**
     * The state argument selects the label: -1 returns early and leaves tvState as the layout set
     * it. 1 to 7 set a fixed text and color. Any other value makes the label visible but leaves
     * its text and color unchanged.
     */
    public void setData(final M_Project projectInfo, int state) {
        tvProjectName.setText(projectInfo.getProjectName());
        tvProjectNumber.setText(projectInfo.getProjectNumber());
        tvProjectTypeName.setText(projectInfo.getProjectTypeName());
        // Pics holds image addresses joined by commas; for example "a.jpg,b.jpg" becomes two grid
        // cells. A blank value skips the grid, so an earlier adapter, if any, stays in place.
        if (!StringUtils.isBlank(projectInfo.getPics())) {
            List<String> list = Arrays.asList(projectInfo.getPics().split(","));
            if (list != null && !list.isEmpty()) {
                mAdapter = new ImageAdapter(mContext, list);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickLitener(new ImageAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(int position) {
                        // A tap passes the full comma-joined string and the tapped index, so a tap
                        // on the second cell opens the browser at position 1 of the same list.
                        ImageUtil.browserPics(projectInfo.getPics(), mContext, position);
                    }
                });
            }
        }
        // -1 means no status should be shown.
        if (state == -1) {
            return;
        }
        tvState.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                // 已确认，橙色
                tvState.setText("已确认");
                tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                break;
            case 2:
                // 已取消，灰色
                tvState.setText("已取消");
                tvState.setTextColor(ColorUtil.getColor(R.color.font_black_999));
                break;
            case 3:
                // 待确认，红色
                tvState.setText("待确认");
                tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            case 4:
                // 未提交，橙色
                tvState.setText("未提交");
                tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                break;
            case 5:
                // 取消待确认
                tvState.setText("取消待确认");
                tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            case 6:
                // 变更待确认
                tvState.setText("变更待确认");
                tvState.setTextColor(ColorUtil.getColor(R.color.theme_red));
                break;
            case 7:
                // 已变更
                tvState.setText("已变更");
                tvState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
                break;
        }
    }
}
