/*
 * Lists the departments of one organization, fetched from the server by organization ID, and lets
 * the user pick one. The caller passes the step, the organization and its ID as intent extras;
 * initData reads them, attaches the adapter and starts the request, and fillAdapter then shows the
 * result or a no-data panel. Tapping a row for step 3 opens an address-list web page and waits in
 * onActivityResult for a person to come back. For any other step the tap posts the organization
 * and department on the event bus and closes the screen at once.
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
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.adapter.sell.IntroduceDepartAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_Depart;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.apimodel.APIM_DepartList;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：选取介绍部门界面
 */
public class IntroduceDepartActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;

    /**
     * Handed to the adapter when it is built; the click handler reads the tapped department from
     * this list by index.
     */
    List<M_Depart> departList = new ArrayList<>();
    IntroduceDepartAdapter introduceDepartAdapter;

    String organizeID;
    M_Organize mOrganize;
    /**
     * Department from the last tapped row, kept in a field so onActivityResult can still post it
     * after the web page returns.
     */
    M_Depart mDepart;

    /**
     * Request code that ties the address-list result back to this screen; onActivityResult ignores
     * results carrying any other code.
     */
    private static final int REQ_PICK_PERSON = 0X110;
    int chooseStep = -1;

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
        // Defaults to 0 when the extra is missing, which sends a tap down the non-3 branch.
        chooseStep = getIntent().getIntExtra("INTENT_CHOOSE_STEP", 0);
        mOrganize = (M_Organize) getIntent().getSerializableExtra("INTENT_M_ORGANIZE");
        organizeID = getIntent().getStringExtra("INTENT_ORGANIZE_ID");

        introduceDepartAdapter = new IntroduceDepartAdapter(mContext, departList);
        smoothListView.setAdapter(introduceDepartAdapter);

        introduce_organize_list();

    }

    @Override
    public void initView() {
        lhTvTitle.setText("介绍部门");
        smoothListView.setRefreshEnable(false);
        smoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {
        smoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Row positions are offset by one from departList, so position 1 selects index 0.
            mDepart = departList.get(position - 1);
            if (chooseStep == 3) {

                //选择地址列表
                Intent intent = new Intent(mContext, H5Activity.class);
                // For organizeID "A1" and department ID "D7", the text appended to the
                // address-list base URL is ?type=5&organizeOID=A1&departID=D7.
                intent.putExtra("INTENT_URL", Urls.ADDRESS_LIST + "?type=5&organizeOID=" + organizeID + "&departID=" + mDepart.getDepartID());
                startActivityForResult(intent, REQ_PICK_PERSON);
            }else {
                // The organization is posted before the department; IntroduceOrganizeActivity
                // closes itself when the M_Depart event arrives.
                EventBusUtil.sendEvent(new EventBusEvent(mOrganize));
                EventBusUtil.sendEvent(new EventBusEvent(mDepart));
                finish();
            }
        });
    }

    /**
     * 获取介绍部门列表
     */
    private void introduce_organize_list() {
        SaleManageLogic.introduce_depart_list(mContext, organizeID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object object) {
                APIM_DepartList list = (APIM_DepartList) object;
                fillAdapter(list.getDepartList());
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
    private void fillAdapter(List<M_Depart> list) {
        // A null or empty list shows the no-data panel and hides the list without touching the
        // adapter. Load-more stays off in both branches because the whole list comes back in one
        // request.
        if (list == null || list.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            smoothListView.setLoadMoreEnable(false);
            introduceDepartAdapter.setData(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match, so a page closed without a result leaves
        // this screen open for another pick.
        if (resultCode == RESULT_OK && requestCode == REQ_PICK_PERSON) {
            M_Person mPerson = (M_Person) data.getSerializableExtra("introducePerson");
            EventBusUtil.sendEvent(new EventBusEvent(mOrganize));
            EventBusUtil.sendEvent(new EventBusEvent(mDepart));
            // Same order as the direct path, with the chosen person posted last.
            EventBusUtil.sendEvent(new EventBusEvent(mPerson));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The back control closes this screen without posting anything.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
