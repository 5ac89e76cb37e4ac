/*
 * Shows all activities for one remind ID as a single list with no paging. initData reads the ID
 * from the launching intent and calls adopt_activity_list. That request shows a progress dialog
 * while it runs. On success it either shows the empty-data layout or binds the returned activities
 * through an inline CommonAdapter. The back view closes the screen through onViewClicked.
 */
package com.galremex.automobile.activity.remind;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Activity;
import com.galremex.automobile.model.apimodel.APIM_ActivityList;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部活动
 */
public class AllActivityListActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the remind ID; initData reads it back with this
     * same key.
     */
    public static String INTENT_REMIND_ID = "INTENT_REMIND_ID";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Sent as the filter of the activity-list request. initData overwrites the empty default with
     * the intent extra, which is null when the caller put no such extra.
     */
    private String remindID = "";
    /**
     * Replaced as a whole by the list from each successful response, then handed to the new
     * adapter.
     */
    private List<M_Activity> activityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_activity_list);
    }

    @Override
    public void initData() {
        remindID = getIntent().getStringExtra(INTENT_REMIND_ID);
        adopt_activity_list();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("全部活动");
    }

    @Override
    public void initListener() {

    }

    /**
     * Called only from initData and takes no page number, so the whole list comes back in one
     * response.
     */
    private void adopt_activity_list(){
        AdoptManageLogic.adopt_activity_list(remindID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object object) {
                APIM_ActivityList apim_activityList = (APIM_ActivityList) object;
                activityList = apim_activityList.getActivityList();
                // ListUtils.isEmpty is true for both null and an empty list, so either case swaps
                // the list for the empty-data layout.
                if(ListUtils.isEmpty(activityList)){
                    rlNoData.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }else {
                    rlNoData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on every success over the newly returned list
                    // rather than updating an existing one.
                    listView.setAdapter(new CommonAdapter<M_Activity>(mContext, R.layout.item_adopt_remind_activity, activityList) {
                        @Override
                        public void convert(CommonViewHolder holder, M_Activity activity, int position) {
                            holder.setText(R.id.tv_name, activity.getActivtityName());
                            // The period reads start date, then " 至 ", then end date, using the
                            // strings exactly as the response gives them.
                            holder.setText(R.id.tv_date, activity.getStartDate() + " 至 " + activity.getEndDate());
                            holder.setText(R.id.tv_content, activity.getActivityContent());
                            // State codes map to label and color: "1" gives 已提醒 in theme_orange,
                            // "2" gives 待提醒 in theme_red, "3" gives 不再提醒 in font_black_999.
                            // Calling equals on the literal means a null state falls through all
                            // three, and then tv_state is left untouched by this method.
                            if("1".equals(activity.getState())){
                                holder.setText(R.id.tv_state, "已提醒");
                                holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.theme_orange));
                            }else if("2".equals(activity.getState())){
                                holder.setText(R.id.tv_state, "待提醒");
                                holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.theme_red));
                            }else if("3".equals(activity.getState())){
                                holder.setText(R.id.tv_state, "不再提醒");
                                holder.setTextColor(R.id.tv_state, ColorUtil.getColor(R.color.font_black_999));
                            }
                            holder.setOnclickListener(R.id.ll_root, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onStart() {
                // The dialog opened here is closed in onFinish.
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * The binding class attaches this handler to ll_back, the only id listed, so the switch has a
     * single case.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //标题栏 返回
                finish();
                break;
        }
    }
}
