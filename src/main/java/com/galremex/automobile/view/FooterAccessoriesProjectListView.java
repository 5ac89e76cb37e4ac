/*
 * Builds the quotation footer in code: a title row with an add-project link, an empty hint, and a
 * container that setData refills with one row per project. fillView from the base class runs
 * getView, which creates the views and keeps llProjects and tvEmpty. setData does nothing until
 * that has happened. The add link reads the listener field at click time, so the listener may be
 * set before or after the view is built.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galremex.automobile.model.M_Project;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 询价结果中配件列表的尾布局：工时项目列表和"添加项目"按钮
 */
public class FooterAccessoriesProjectListView extends HeaderViewInterface<String> {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int TEXT_COLOR_LIGHT = 0xFF999999;
    private static final int ORANGE = 0xFFFF9000;

    private LinearLayout llProjects;
    private TextView tvEmpty;
    /**
     * May be null, in which case the add link ignores clicks.
     */
    private OnAddProjectClickListener onAddProjectClickListener;

    public FooterAccessoriesProjectListView(Activity context) {
        super(context);
    }

    /**
     * A ListView gets the footer below its rows; any other container gets it as a child.
     */
    @Override
    protected void getView(String o, ViewGroup viewGroup) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(dp(12), dp(10), dp(12), dp(10));

        LinearLayout titleRow = new LinearLayout(mContext);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvTitle = createText("工时/工费报价", 15, TEXT_COLOR);
        tvTitle.getPaint().setFakeBoldText(true);
        // Zero width with weight 1 lets the title take all the space left after the add link.
        titleRow.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvAdd = createText("＋ 添加项目", 14, ORANGE);
        tvAdd.setPadding(dp(8), dp(6), 0, dp(6));
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddProjectClickListener != null) {
                    onAddProjectClickListener.onAddProjectClick();
                }
            }
        });
        titleRow.addView(tvAdd);
        root.addView(titleRow);

        // Stays visible until setData receives a non-empty list.
        tvEmpty = createText("暂无项目", 13, TEXT_COLOR_LIGHT);
        tvEmpty.setPadding(0, dp(8), 0, dp(8));
        root.addView(tvEmpty);

        llProjects = new LinearLayout(mContext);
        llProjects.setOrientation(LinearLayout.VERTICAL);
        root.addView(llProjects);

        // A ListView footer is given AbsListView layout params; other containers apply their own
        // defaults when the view is added.
        if (viewGroup instanceof ListView) {
            root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Not selectable, so a click on the footer never reaches the list's item listener.
            ((ListView) viewGroup).addFooterView(root, null, false);
        } else {
            viewGroup.addView(root);
        }
    }

    /**
     * 显示项目列表：每行为名称、数量和金额（单价×数量）。空列表显示"暂无项目"。
     */
    public void setData(List<M_Project> projectList) {
        if (llProjects == null) {
            return;
        }
        // Old rows are removed first, so repeated calls replace the rows rather than append to
        // them.
        llProjects.removeAllViews();
        // A null list and an empty list are treated alike.
        boolean empty = projectList == null || projectList.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        for (M_Project project : projectList) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, dp(8), 0, dp(8));

            TextView tvName = createText(project.getProjectName(), 14, TEXT_COLOR);
            tvName.setSingleLine(true);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            // The name takes the remaining width and is cut with an ellipsis, so long names do not
            // push out the count and amount.
            row.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            // Example: a count of 2.0 shows as "x2" and 1.5 as "x1.5".
            TextView tvNum = createText("x" + plain(project.getProjectNum()), 13, TEXT_COLOR_LIGHT);
            tvNum.setPadding(dp(8), 0, dp(8), 0);
            row.addView(tvNum);

            // Example: unit price 12.5 times count 3 gives 37.5, shown as "￥37.50" after HALF_UP
            // rounding to two places.
            double money = project.getProjectMoney_new() * project.getProjectNum();
            row.addView(createText("￥" + BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP)
                    .toPlainString(), 14, ORANGE));
            llProjects.addView(row);
        }
    }

    public void setOnAddProjectClickListener(OnAddProjectClickListener onAddProjectClickListener) {
        this.onAddProjectClickListener = onAddProjectClickListener;
    }

    private TextView createText(String text, int sp, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private String plain(double value) {
        // Rounds to two places and drops trailing zeros, so 1.255 gives "1.26" and 3.10 gives
        // "3.1". toPlainString keeps 10 as "10" rather than an exponent form.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private int dp(float value) {
        // Truncates toward zero: 10dp at density 0.75 is 7.5 and returns 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    // 点击添加项目
    public interface OnAddProjectClickListener {
        void onAddProjectClick();
    }
}
