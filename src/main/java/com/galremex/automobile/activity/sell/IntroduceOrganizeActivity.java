/*
 * Lists the introducing organizations returned by the server and lets the user pick one. initData
 * reads the step and starts the request, and fillAdapter shows the result or a no-data panel. For
 * steps 2 and 3, a tap registers this screen on the event bus and opens IntroduceDepartActivity
 * with the chosen organization. When that screen posts an M_Depart event, handleEvent closes this
 * one too, so both screens leave together. For any other step, only the organization is posted and
 * the screen closes at once.
 */
package com.galremex.automobile.activity.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.sell.IntroduceOrganizeAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_Depart;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.apimodel.APIM_OrganizeList;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功    能：选取介绍机构
 */
public class IntroduceOrganizeActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;

    List<M_Organize> organizeList = new ArrayList<>();
    IntroduceOrganizeAdapter introduceOrganizeAdapter;

    /**
     * Extra key shared with IntroduceDepartActivity, which reads the same literal.
     */
    public static final String INTENT_M_ORGANIZE = "INTENT_M_ORGANIZE";
    /**
     * Holds -1 only until initData runs; initData falls back to 0 when the extra is absent.
     */
    int chooseStep = -1;
    String organizeID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_common);
    }

    @Override
    public void initData() {
        chooseStep = getIntent().getIntExtra("INTENT_CHOOSE_STEP", 0);
        organizeID = getIntent().getStringExtra("INTENT_ORGANIZE_ID");
        introduceOrganizeAdapter = new IntroduceOrganizeAdapter(mContext, organizeList);
        smoothListView.setAdapter(introduceOrganizeAdapter);
        introduce_organize_list();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("介绍机构");
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {
        smoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Positions are offset by one from organizeList, so position 1 picks index 0.
            M_Organize mOrganize = organizeList.get(position - 1);
            if (chooseStep == 2 || chooseStep == 3) {
                // Registration happens only here, so this screen receives events only after it has
                // sent the user on to pick a department.
                EventBusUtil.register(this);
                Intent intent = new Intent(this, IntroduceDepartActivity.class);
                // The organization goes along as a serializable extra so IntroduceDepartActivity
                // can post it together with the department.
                intent.putExtra(INTENT_M_ORGANIZE, mOrganize);
                // The next screen uses this ID for its department request and for the address-list
                // URL.
                intent.putExtra("INTENT_ORGANIZE_ID", mOrganize.getOrganizeID());
                intent.putExtra("INTENT_CHOOSE_STEP", chooseStep);
                startActivity(intent);
            } else {
                // Subscribers receive only the organization; no department event follows on this
                // path.
                EventBusUtil.sendEvent(new EventBusEvent(mOrganize));
                finish();
            }
        });
    }

    /**
     * 选择介绍机构
     */
    private void introduce_organize_list() {
        SaleManageLogic.introduce_organize_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object object) {
                APIM_OrganizeList list = (APIM_OrganizeList) object;
                fillAdapter(list.getOrganizeList());
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                // Clears the loading UI: dismissPd runs, then the list's refresh and load-more
                // states are stopped.
                dismissPd();
                smoothListView.stopRefresh();
                smoothListView.stopLoadMore();
            }
        });
    }

    /**
     * 填充adapter
     */
    private void fillAdapter(List<M_Organize> list) {
        // A null or empty list shows the no-data panel and leaves the adapter's current data in
        // place. Load-more stays off in both branches.
        if (list == null || list.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            smoothListView.setLoadMoreEnable(false);
            introduceOrganizeAdapter.setData(list);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made when an item was tapped.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusEvent event) {
        // Organization events are ignored, including the one posted just before the department.
        // Only M_Depart closes this screen, and the MAIN thread mode runs that finish on the UI
        // thread.
        if (event.getData() instanceof M_Depart) {
            finish();
        }
    }
}
