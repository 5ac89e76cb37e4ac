/*
 * Shows one tab of a wash list, chosen by the "page_position" argument (pagePos): tab 0 loads
 * wash_admission_list, tab 1 loads wash_dry_list, and any other value loads wash_complete_list,
 * each for the current day and organization. init sets up the adapter, hides header columns per
 * tab, wires row clicks and subscribes to broadcast actions. lazyLoad fetches only while the list
 * is empty. getDataList pages through the server 20 rows at a time and tracks the page number.
 * fillAdapter switches between the no-data placeholder and the list. Broadcasts change day or
 * organizeOID and reload from page one.
 */
package com.galremex.automobile.fragment.wash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.wash.WashDetailActivity;
import com.galremex.automobile.activity.wash.WashDetailBillingActivity;
import com.galremex.automobile.adapter.wash.WashAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 洗车列表 内页
 */

public class MyWashInnerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_plate_no)
    TextView tvPlateNo;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_wash_reception)
    TextView tvWashReception;
    @BindView(R.id.tv_wash_person)
    TextView tvWashPerson;
    @BindView(R.id.tv_state)
    TextView tvState;

    public final static String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    private WashAdapter washAdapter;
    /**
     * Handed to WashAdapter at creation; click handlers read the clicked row from this list.
     */
    List<M_User> userList = new ArrayList<>();
    /**
     * Tab index read from the arguments: 0, 1, or anything else, which is treated as the third
     * tab.
     */
    private int pagePos;
    private int page = 1; //列表请求页数
    String organizeOID;//组织id
    /**
     * A yyyy-MM-dd date sent with every list request. lazyLoad fills it with today when blank, and
     * broadcasts replace it.
     */
    private String day;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wash_head_list, null);
        // The bound views are needed by initData and initView, so binding must happen before init
        // runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void init() {
        // initData must run first because it sets pagePos, and initView reads pagePos to choose
        // which columns to hide.
        initData();
        initView();
        initListener();
        // Each of these actions is routed to handleReceiver, which reloads the first page.
        registerReceiver(new String[]{"BROADCAST_WASH_CALENDAR_LOOK_DETAIL", "BROADCAST_WASH_DISPATCHING_SUCCESS"
                , "BROADCAST_WASH_DRY_COMPLETE_SUCCESS","BROADCAST_WASH_IGNORE_SUCCESS","BROADCAST_WASH_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_WASH_ENTRANCE","BROADCAST_CHANGE_ORGANIZE","BROADCAST_SPECIAL_APPLY_SUCCESS"});
    }

    private void initData() {
        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        Bundle bundle = getArguments();
        // A Bundle must be passed as arguments; getInt returns 0 when the key is absent, which
        // selects the first tab.
        pagePos = bundle.getInt("page_position");
        washAdapter = new WashAdapter(mContext, userList, pagePos);
        mSmoothListView.setAdapter(washAdapter);
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);

        // Each tab hides the header columns it does not fill, so the header lines up with its
        // rows.
        if (0 == pagePos) {
            //洗车接待
            tvWashPerson.setVisibility(View.GONE);
            tvWashReception.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
        } else if (1 == pagePos) {
            //洗车
            tvCustomerName.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
        } else {
            //完成
            tvCustomerName.setVisibility(View.GONE);
            tvWashPerson.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // A clicked position is one more than the userList index, so list row 0 arrives as
        // position 1.
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Tab 1 opens the detail screen in DRY mode and any later tab opens it in COMPLETE
            // mode, both keyed by wash ID.
            if (pagePos > 0) {
                Intent intent = new Intent(mActivity, WashDetailActivity.class);
                intent.putExtra("INTENT_WASH_ID", userList.get(position - 1).getWashID());
                intent.putExtra("INTENT_TYPE", 1 == pagePos ? WashDetailActivity.TypeEnum.DRY : WashDetailActivity.TypeEnum.COMPLETE);
                startActivity(intent);
            } else {
                // Tab 0 fetches the admission details first and opens the billing screen only
                // after the response arrives.
                WashManageLogic.wash_admission_info(mContext, userList.get(position - 1).getAdmissionID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object bean) {
                        M_User muser = ((APIM_User) bean).getUserInfo();
                        // The response does not set this field, so the admission ID is copied over
                        // from the clicked row.
                        muser.setAdmissionID(userList.get(position - 1).getAdmissionID());
                        // The two branches differ only in INTENT_IS_FIRST, which is true exactly
                        // when getIsFirst() returns 1.
                        if (muser.getIsFirst() == 1) {
                            Intent intent = new Intent(mContext, WashDetailBillingActivity.class);
                            intent.putExtra("INTENT_IS_ENTER", true);
                            intent.putExtra("INTENT_M_USER", muser);
                            intent.putExtra("INTENT_IS_FIRST", true);
                            intent.putExtra("INTENT_ORGANIZE_ID", organizeOID);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, WashDetailBillingActivity.class);
                            intent.putExtra("INTENT_IS_ENTER", true);
                            intent.putExtra("INTENT_M_USER", muser);
                            intent.putExtra("INTENT_IS_FIRST", false);
                            intent.putExtra("INTENT_ORGANIZE_ID", organizeOID);
                            startActivity(intent);
                        }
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
        });
    }

    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        pagePos = bundle.getInt("page_position");
        // Today is used only when no day is set yet, so a date chosen earlier by a broadcast
        // survives later lazy loads.
        if (StringUtil.isBlank(day)) day = DateUtil.now_yyyy_MM_dd();
        // Loads only when the list is empty, so coming back to a tab that already has rows does
        // not refetch.
        if (userList.isEmpty()) getNetWorkInfo();
    }

    private void getNetWorkInfo() {
        // Always a first-page load; the page counter is reset to 1.
        getDataList(false);
    }

    /**
     * 获取列表
     */
    private void getDataList(final boolean isLoadMore) {
        // The onFinish callback of every branch dismisses this dialog and stops both the refresh
        // and load-more indicators.
        showPd();
        if (pagePos == 0) {
            // Refresh resets page to 1. Load-more bumps page before sending, and page steps back
            // if the request fails. Each page holds 20 rows.
            int p = 1;
            // Example: with page 2 already loaded, load-more sends p = 3 and sets page to 3; if
            // that request fails, onFailed moves page back to 2.
            if (isLoadMore) p = ++page;
            else page = p;
            WashManageLogic.wash_admission_list(mContext, organizeOID, day, p, 20, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(Object bean) {
                    APIM_UserList req = (APIM_UserList) bean;
                    // The admission list arrives under getUserList, while the other two tabs read
                    // getWashList.
                    fillAdapter(req.getUserList(), req.getMaxpage(), isLoadMore);
                }

                @Override
                public void onFailed() {
                    if (isLoadMore) page--;
                    ToastUtil.showNetErrorMessage();
                }

                @Override
                public void onFinish() {
                    dismissPd();
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }
            });
        } else if (pagePos == 1) {
            int p = 1;
            if (isLoadMore) p = ++page;
            else page = p;
            // This call also sends the logged-in user's ID, and it passes day before organizeOID.
            WashManageLogic.wash_dry_list(mContext, PreferencesHelper.userManager().getUserID(), day, organizeOID, p, 20, new HttpRequest.AutoCallback() {
                @Override
                public void onSucceed(Object bean) {
                    APIM_UserList req = (APIM_UserList) bean;
                    fillAdapter(req.getWashList(), req.getMaxpage(), isLoadMore);
                }

                @Override
                public void onFailed() {
                    if (isLoadMore) page--;
                    ToastUtil.showNetErrorMessage();
                }

                @Override
                public void onFinish() {
                    dismissPd();
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }

                @Override
                public void onStart() {

                }
            });
        } else {
            int p = 1;
            if (isLoadMore) p = ++page;
            else page = p;
            // Same as the tab 1 request, with one extra empty-string argument placed before the
            // paging values.
            WashManageLogic.wash_complete_list(mContext, PreferencesHelper.userManager().getUserID(), day, organizeOID, "", p, 20, new HttpRequest.AutoCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSucceed(Object bean) {
                    APIM_UserList req = (APIM_UserList) bean;
                    fillAdapter(req.getWashList(), req.getMaxpage(), isLoadMore);
                }

                @Override
                public void onFailed() {
                    if (isLoadMore) page--;
                    ToastUtil.showNetErrorMessage();
                }

                @Override
                public void onFinish() {
                    dismissPd();
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }
            });
        }
    }

    private void fillAdapter(List<M_User> list, int maxpage, boolean isLoadMore) {
        // ListUtils.isEmpty covers both null and empty. Either case clears userList, shows the
        // no-data view and turns load-more off.
        if (ListUtils.isEmpty(list)) {
            userList.clear();
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on only while pages remain. Example: page 1 of maxpage 3 enables it;
            // page 3 of 3 disables it.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            // The page of rows is passed to the adapter together with the load-more flag.
            washAdapter.setData(list, isLoadMore);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        getDataList(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        getDataList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Null intents and blank actions are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) return;

        if ("BROADCAST_WASH_CALENDAR_LOOK_DETAIL".equals(intent.getAction())) {
            // A date picked on the calendar arrives in the "date" extra and becomes the day for
            // the reload.
            day = intent.getStringExtra("date");
            getNetWorkInfo();
        } else if ("BROADCAST_WASH_DISPATCHING_SUCCESS".equals(intent.getAction())) {
            // These actions move the list back to today before reloading.
            day = DateUtil.now_yyyy_MM_dd();
            getNetWorkInfo();
        } else if ("BROADCAST_WASH_DRY_COMPLETE_SUCCESS".equals(intent.getAction())) {
            day = DateUtil.now_yyyy_MM_dd();
            getNetWorkInfo();
        } else if ("BROADCAST_WASH_COMMIT_BALANCE_SUCCESS".equals(intent.getAction())) {//洗车结算之后
            // The current day is kept and only the first page is refetched.
            getNetWorkInfo();
        } else if ("BROADCAST_WASH_IGNORE_SUCCESS".equals(intent.getAction())) {
            getNetWorkInfo();
        } else if ("BROADCAST_WASH_ENTRANCE".equals(intent.getAction())) {//洗车入场车辆成功
            day = DateUtil.now_yyyy_MM_dd();
            getNetWorkInfo();
        } else if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {//切换组织了
            // The new organization is stored only in this field; later list requests send it.
            organizeOID = intent.getStringExtra("organizeID");
            getNetWorkInfo();
        } else if ("BROADCAST_SPECIAL_APPLY_SUCCESS".equals(intent.getAction())) {//特批申请
            getNetWorkInfo();
        }
    }
}
