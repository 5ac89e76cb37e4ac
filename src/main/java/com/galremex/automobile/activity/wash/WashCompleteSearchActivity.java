/*
 * Shows a paged, pull-to-refresh list of completed washes for one day, filtered by the plate
 * number typed into the search box. Every load goes through wash_complete_list, which reads the
 * search text and resets or advances page. On success it passes the rows to fillAdapter, which
 * shows either the list or the no-data panel and enables load-more while pages remain. Loads start
 * from initData, each text change, the delete icon, pull-to-refresh, load-more and every onResume.
 * page is the state shared by the request, its failure path and fillAdapter.
 */
package com.galremex.automobile.activity.wash;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.wash.WashAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class WashCompleteSearchActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_iv_delete)
    ImageView searchIvDelete;
    @BindView(R.id.tv_wash_person)
    TextView tvWashPerson;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_plate_no)
    TextView tvPlateNo;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;

    public static final String INTENT_DAY = "INTENT_DAY";
    private List<M_User> userList = new ArrayList<>();
    private WashAdapter washAdapter;

    /**
     * 1-based number of the last page requested; any fresh load resets it to 1.
     */
    private int page = 1;
    private String day = "";
    private String plateNumber = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_complete_search);
    }

    @Override
    public void initData() {
        // Overrides the field default; getStringExtra yields null when the caller set no day.
        day = getIntent().getStringExtra(INTENT_DAY);
        washAdapter = new WashAdapter(mContext, userList, 2);
        mSmoothListView.setAdapter(washAdapter);
        wash_complete_list(false);
    }

    @Override
    public void initView() {
        tvWashPerson.setVisibility(View.GONE);
        tvCustomerName.setVisibility(View.GONE);

        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter sees that more pages exist.
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {

        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mActivity, WashDetailActivity.class);
            // position - 1 skips the one row the list view puts before the data, so position 1
            // maps to the first entry of userList.
            intent.putExtra("INTENT_WASH_ID", userList.get(position - 1).getWashID());
            intent.putExtra("INTENT_TYPE", WashDetailActivity.TypeEnum.COMPLETE);
            startActivity(intent);

        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                searchIvDelete.setVisibility(StringUtil.isBlank(String.valueOf(s)) ? View.GONE : View.VISIBLE);
                // Each keystroke starts a fresh page-1 request with the current text.
                wash_complete_list(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchIvDelete.setOnClickListener(v -> {

            // Clearing the text fires onTextChanged, which already reloads, so the call below
            // sends a second page-1 request.
            etSearch.setText("");
            wash_complete_list(false);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 洗车历史记录
     */
    private void wash_complete_list(final boolean isLoadMore) {

        // Read again on each call, so refresh and load-more use whatever is in the box at that
        // moment.
        plateNumber = etSearch.getText().toString();

        WashManageLogic.wash_complete_list(
                mContext,
                PreferencesHelper.userManager().getUserID(),
                day,
                PreferencesHelper.userManager().getChangedOrgID(),
                plateNumber,
                isLoadMore ? (page = page + 1) : (page = 1),
                20,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object data) {

                        APIM_UserList list = (APIM_UserList) data;
                        fillAdapter(list.getWashList(), list.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {

                        // Undoes the early increment so a failed load-more can be retried. If page
                        // 3 fails, page drops back to 2 and the next load-more asks for 3 again.
                        if (isLoadMore && page > 1) {
                            page = page - 1;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {

                        // Both indicators are stopped on success or failure, whichever action
                        // began the load.
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                    }
                });
    }

    private void fillAdapter(List<M_User> userList, int maxpage, boolean isLoadMore) {

        // An empty reply hides the whole list and shows the no-data panel, also when it answers a
        // load-more.
        if (userList == null || userList.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // More pages remain while page is below maxpage: page 2 of 3 keeps load-more on, and
            // page 3 of 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            washAdapter.setData(userList, isLoadMore);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only the back row is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        wash_complete_list(false);
    }

    @Override
    public void onLoadMore() {
        wash_complete_list(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns to the front. On first launch this comes
        // after the load started from initData.
        wash_complete_list(false);
    }
}
