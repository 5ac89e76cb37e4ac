/*
 * Shows one tab's list of customers, fetched 20 at a time from RepairManageLogic for the user's
 * organization, the tab index and a day. page_position from the arguments picks the tab and drives
 * both the column headings and the adapter mode; lazyLoad fills in today's date when no day was
 * handed in and starts the first fetch only while userList is empty. Pull-to-refresh and every
 * registered broadcast restart at page 1, load-more moves to the next page, and fillAdapter
 * switches between the list and the no-data view after each response.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.adapter.representative.CustomerAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：担当客户界面
 */

public class MyCustomerInnerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener{
    /**
     * Extra key under which the tapped row's appointment ID is passed to
     * CustomerDetailMyCustomerActivity.
     */
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_head3)
    TextView tvHead3;
    @BindView(R.id.tv_head4)
    TextView tvHead4;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private CustomerAdapter customerAdapter;
    private List<M_User> userList = new ArrayList<>();

    /**
     * Last page requested; changed only in admission_user_mine_list.
     */
    int page = 1;
    private String organizeOID;
    private int pagePos;
    private String day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        initData();
        initView();
        initListener();
    }
    private void initData() {
        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        // Arguments must be set here, as the pager adapter does for every tab, or this call fails.
        pagePos = getArguments().getInt("page_position");
        // The repair management screen hands the day to show; the module page hands none (today).
        day = getArguments().getString("date");
        // The third argument is true only for the first tab.
        customerAdapter = new CustomerAdapter(mContext,userList,pagePos==0);
        mSmoothListView.setAdapter(customerAdapter);

        // All nine actions are handled in handleReceiver, and each one reloads the list from page
        // 1.
        registerReceiver(new String[]{
                "BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL",
                "BROADCAST_DISPATCH_PERSON_SUCCESS",
                "BROADCAST_RECEIVE_SUCCESS",
                "BROADCAST_REPAIR_CHANGE_END",
                "BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_CHANGE_ORGANIZE",
                "BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL",
                "BROADCAST_FINISH_REPAIR",
                "BROADCAST_SPECIAL_APPLY_SUCCESS"
        });
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);

        // Technician and technician-head stations change both headings 3 and 4 between the first
        // tab and the others; other stations keep one heading 3 and change only heading 4.
        if(AppApplication.instance().StationType == Constants.STATION_NAME.TECHNICIAN
                ||AppApplication.instance().StationType == Constants.STATION_NAME.TECHNICIAN_HEAD){
            if (pagePos==0) {
                tvHead3.setText("到店时间");
                tvHead4.setText("订单状态");
            }else{
                tvHead3.setText("维修技师");
                tvHead4.setText("维修状态");
            }
        }else {
            if (pagePos==0) {
                tvHead4.setText("到店时间");
            }else {
                tvHead4.setText("订单状态");
            }
            tvHead3.setText("客户接待");
        }
    }

    private void initListener() {
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mActivity, CustomerDetailMyCustomerActivity.class);
            // The click position runs one ahead of the userList index: position 1 opens the first
            // customer.
            String AppointID = userList.get(position - 1).getAppointID();
            intent.putExtra(INTENT_APPOINT_ID, AppointID);
            startActivity(intent);
        });
    }


    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        pagePos = getArguments().getInt("page_position");
        // A day set by the arguments or by a calendar broadcast is kept; only a blank one falls
        // back to today as yyyy-MM-dd.
        if(StringUtil.isBlank(day)){
            day = DateUtil.now_yyyy_MM_dd();
        }
        // Skips the fetch while userList already holds rows; broadcasts and pull-to-refresh still
        // reload the list.
        if (userList.isEmpty()) {
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo() {
        // Shows the progress dialog that onFinish dismisses, then reloads from page 1.
        showPd();
        admission_user_mine_list(false);
    }

    /**
     * 网络请求:客户列表
     */
    private void admission_user_mine_list(boolean isLoadMore) {
        // Load-more advances page, anything else starts again from page 1. If a load-more request
        // fails, page steps back so the same page is requested again.
        if(isLoadMore){
            page++;
        } else {
            page = 1;
        }
        int pageSize = 20;
        // Kept so a failure can tell whether page has moved since this request was sent.
        final int requestPage = page;
        RepairManageLogic.admission_user_mine_list(pagePos, page, pageSize, organizeOID, day,
                new HttpRequest.AutoCallback(){
                    @Override
                    public void onSucceed(Object data) {
                        // This local shadows the userList field; its rows reach the adapter
                        // through fillAdapter.
                        APIM_UserList userList = (APIM_UserList) data;
                        fillAdapter(userList.getUserList(), userList.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        // Roll back only if no newer request changed page: a load-more from page 2
                        // asks for 3 and on failure returns page to 2, but if a refresh has
                        // meanwhile reset page to 1, that value is left alone.
                        if (isLoadMore && page == requestPage) {
                            page = requestPage - 1;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        // Both list indicators are stopped whichever kind of request this was, and
                        // the dialog from getNetWorkInfo is dismissed.
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                        dismissPd();
                    }
                });
    }

    private void fillAdapter(List<M_User> userList, int maxpage, boolean isLoadMore){
        // Any null or empty result, load-more included, hides the list behind the no-data view and
        // turns load-more off.
        if(userList == null || userList.size() == 0){
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on while pages remain: page 1 of maxpage 3 enables it, page 3 of 3
            // disables it.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            customerAdapter.setData(userList, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        admission_user_mine_list(false);
    }

    @Override
    public void onLoadMore() {
        admission_user_mine_list(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound views; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Each action triggers a reload from page 1. The organization change first takes
        // organizeID from the extras, and both calendar actions first take the date extra as the
        // new day.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if("BROADCAST_DISPATCH_PERSON_SUCCESS".equals(intent.getAction())){
                getNetWorkInfo();
            }
            if("BROADCAST_RECEIVE_SUCCESS".equals(intent.getAction())){
                getNetWorkInfo();
            }
            if("BROADCAST_REPAIR_CHANGE_END".equals(intent.getAction())){
                getNetWorkInfo();
            }
            if("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())){
                organizeOID = intent.getStringExtra("organizeID");
                getNetWorkInfo();
            }
            if("BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL".equals(intent.getAction())){
                day = intent.getStringExtra("date");
                getNetWorkInfo();
            }
            if("BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL".equals(intent.getAction())){
                day = intent.getStringExtra("date");
                getNetWorkInfo();
            }
            if("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS".equals(intent.getAction())){
                getNetWorkInfo();
            }
            if("BROADCAST_FINISH_REPAIR".equals(intent.getAction())){
                getNetWorkInfo();
            }
            if("BROADCAST_SPECIAL_APPLY_SUCCESS".equals(intent.getAction())){
                getNetWorkInfo();
            }
        }
    }

}
