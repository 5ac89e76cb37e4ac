/*
 * Shows a pull-to-refresh, paged list of customers, 20 per page, fetched through
 * RepairManageLogic.admission_user_list, and opens a detail screen for the tapped customer.
 * getDataList keeps the shared page counter and passes each reply to fillAdapter, which feeds the
 * CustomerAdapter built over userList and switches between the list and the no-data view. The list
 * view's refresh and load-more callbacks both lead back into getDataList. The first page is
 * requested in four cases: in onActivityCreated, on becoming visible while userList is empty, on
 * being unhidden, and when the BROADCAST_RECEIVE_IGNORE_SUCCESS broadcast arrives. Request
 * callbacks touch views only while mSmoothListView is still bound.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.order.OnlineOrderListActivity;
import com.galremex.automobile.activity.representative.CustomerDrawBillDetailActivity;
import com.galremex.automobile.adapter.representative.CustomerAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class EnterCustomerFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    /**
     * Intent extra keys: INTENT_M_USER carries the tapped M_User, and INTENT_IS_ENTER is set to
     * true only for the bill detail screen.
     */
    public static final String INTENT_IS_ENTER = "INTENT_IS_ENTER";
    public static final String INTENT_M_USER = "INTENT_M_USER";

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;

    CustomerAdapter customerAdapter;
    /**
     * Backing list handed to CustomerAdapter; the item click handler reads rows straight from this
     * list by position.
     */
    List<M_User> userList = new ArrayList<>();
    /**
     * Last requested page, counted from 1. It is reset to 1 for a refresh, advanced for load-more
     * and stepped back when that load-more fails.
     */
    int page = 1;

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

    /**
     * initData runs first, so the adapter is already set on the list view before initView and
     * initListener configure it.
     */
    private void init(){
        initData();
        initView();
        initListener();
    }

    private void initData(){
        getNetWorkInfo();
        customerAdapter = new CustomerAdapter(mContext, userList, false);
        mSmoothListView.setAdapter(customerAdapter);
        // Subscribes to the one action that handleReceiver answers by reloading the first page.
        registerReceiver(new String[]{"BROADCAST_RECEIVE_IGNORE_SUCCESS"});
    }

    private void initView(){
        tvProjectName.setVisibility(View.GONE);
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter learns from a reply that more pages exist.
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions run one row ahead of the data, so position 1 maps to userList index 0.
                M_User model = userList.get(position - 1);
                Intent intent;

                // Rows whose online flag is "1" open OnlineOrderListActivity with INTENT_TYPE 1 in
                // the repair module and 2 otherwise. Every other row opens
                // CustomerDrawBillDetailActivity.
                if ("1".equals(model.getOnlineFlag())){
                    intent = new Intent(mContext, OnlineOrderListActivity.class);
                    intent.putExtra(INTENT_M_USER, model);
                    intent.putExtra("INTENT_TYPE",
                            AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR ? 1 : 2);
                }else {
                    // INTENT_IS_FIRST is true when the user name is blank as judged by
                    // StringUtils.isBlank, otherwise false. Both branches open the same screen.
                    if (StringUtils.isBlank(userList.get(position - 1).getUserName())) {
                        intent = new Intent(mActivity, CustomerDrawBillDetailActivity.class);
                        intent.putExtra("INTENT_IS_FIRST", true);
                    } else {
                        intent = new Intent(mActivity, CustomerDrawBillDetailActivity.class);
                        intent.putExtra("INTENT_IS_FIRST", false);
                    }

                    intent.putExtra(INTENT_IS_ENTER, true);
                    intent.putExtra(CustomerDrawBillDetailActivity.INTENT_ORGANIZE_ID, model.getBillOrganizeOID());
                    intent.putExtra(INTENT_M_USER, model);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only while nothing is loaded, so coming back to a filled page does not refetch.
        if(isVisibleToUser && userList.size() < 1) {
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo() {
        getDataList(false);
    }

    private void getDataList(final boolean isLoadMore){
        // Example: after pages 1 and 2 are loaded, page is 2. A load-more sets it to 3 before the
        // call, a failure puts it back to 2, and a refresh resets it to 1.
        page = isLoadMore ? ++page : 1;

        RepairManageLogic.admission_user_list(mContext, page, 20, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onSucceed(Object object) {
                // The reply can arrive after onDestroyView has nulled the bound views; returning
                // here keeps fillAdapter from touching them.
                if (mSmoothListView == null) return;
                APIM_UserList result = (APIM_UserList) object;
                fillAdapter(result.getUserList(), result.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                if (isLoadMore) {
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Ends both the refresh and the load-more indicator, whichever one this request
                // started, and only while the view is still bound.
                dismissPd();
                if(mSmoothListView != null){
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }
            }
        });
    }

    /**
     * A non-empty reply shows the list and keeps load-more on only while page < maxPage: page 2 of
     * maxPage 3 leaves it on, page 3 turns it off. isLoadMore goes to setData so the adapter can
     * tell a follow-on page from a first page. A null or empty reply, even during load-more, hides
     * the list and shows the no-data view.
     */
    private void fillAdapter(List<M_User> list, int maxPage, boolean isLoadMore){
        if(list != null && list.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            customerAdapter.setData(list, isLoadMore);
        }else{
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the first page every time the fragment is shown again, whereas
        // setUserVisibleHint only fetches into an empty list.
        if (!hidden) {
            getNetWorkInfo();
        }
    }

    /**       监听事件       **/

    /**
     * 下拉刷新的时候调用
     */
    @Override
    public void onRefresh() {
        getDataList(false);
    }

    /**
     * 加载更多的时候调用
     */
    @Override
    public void onLoadMore() {
        getDataList(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the request callbacks check mSmoothListView before
        // using it.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores intents that have no action; only the action registered in initData triggers a
        // reload.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if ("BROADCAST_RECEIVE_IGNORE_SUCCESS".equals(intent.getAction())) {
            getNetWorkInfo();
        }
    }
}
