/*
 * Shows the projects passed in the launching intent with their estimated hours, lets the adapter
 * edit those hours, and returns the list to the caller. initView and initListener depend on
 * initData having set projectList and setHourAdapter first. Every adapter refresh calls countHour
 * so the total stays current. On save, the confirmed items go to the server only when some project
 * has state 1; otherwise the list is returned at once.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.SetHourAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @desc 设置工时(代办设置项目时长)
 */
public class SetHourActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * The same extra key is used to receive the project list and to return it in the result
     * intent.
     */
    public static final String INTENT_PROJECT_LIST = "INTENT_PROJECT_LIST";
    private List<M_Project> projectList;
    private SetHourAdapter setHourAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_set_hour);
    }

    @Override
    public void initData() {
        // The list arrives as a Serializable and is cast back to List<M_Project>. The same object
        // is then handed to the adapter.
        projectList = (List<M_Project>) getIntent().getSerializableExtra(INTENT_PROJECT_LIST);

        setHourAdapter = new SetHourAdapter(mContext, projectList);
        lv.setAdapter(setHourAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("预计耗时");
        // For example, three projects display 共3项服务.
        tvNum.setText("共" + projectList.size() + "项服务");

        countHour();
    }

    @Override
    public void initListener() {
        // The adapter calls back after an hour value changes, and the total is recomputed from its
        // data.
        setHourAdapter.setOnRefreshHourListener(new SetHourAdapter.OnRefreshHourListener() {
            @Override
            public void onRefreshHour() {
                countHour();
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_save:
                // Only a project with state 1 counts as a change, and the loop stops at the first
                // one it finds.
                boolean isChange = false;
                for (M_Project project : setHourAdapter.getData()) {
                    if (project.getState() == 1) {
                        isChange = true;
                        break;
                    }
                }

                // When no project has changed, the server call is skipped and the list goes
                // straight back.
                if(isChange){
                    change_project_needTime();
                } else {
                    returnProjectList();
                }
                break;
        }
    }

    /**
     * Sums getNeedTime over every adapter item.
     */
    private void countHour() {
        double countHour = 0;
        for (M_Project project : setHourAdapter.getData()) {
            // Adding through BigDecimal values built from decimal strings keeps the sum exact. For
            // example, 0.1 plus 0.2 gives 0.3, while plain double addition gives
            // 0.30000000000000004.
            BigDecimal newVal = new BigDecimal(Double.toString(countHour))
                    .add(new BigDecimal(Double.toString(project.getNeedTime())));
            countHour = newVal.doubleValue();
        }
        // An empty list shows 0.0小时.
        tvHour.setText(countHour + "小时");
    }

    private void change_project_needTime() {
        // Only getConfirmedData is sent to the server, while returnProjectList returns the full
        // getData list.
        RepairManageLogic.change_project_needTime(setHourAdapter.getConfirmedData(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // The caller gets the list only after the server accepts the change. On failure a
                // toast appears and the screen stays open.
                returnProjectList();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    private void returnProjectList(){
        Intent intent = new Intent();
        // The list is cast to Serializable so that it fits putExtra.
        intent.putExtra(INTENT_PROJECT_LIST, (Serializable) setHourAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }
}
