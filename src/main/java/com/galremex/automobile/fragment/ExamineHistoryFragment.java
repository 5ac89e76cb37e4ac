/*
 * Shows one tab of approval flow records in a pull-to-refresh list that loads further pages on
 * demand; the page_position argument picks the tab. special_approval_record turns the tab into a
 * flow type, keeps the shared page counter and hands each reply to fillAdapter, which feeds
 * ExamineHistoryAdapter and switches between the list and the no-data view. Tapping a record opens
 * H5Activity on a URL built from the record and the signed-in user. With a progress dialog, the
 * first page is fetched on resume, on becoming visible while flowList is empty, and on being
 * unhidden; refresh and load-more come from the list view's callbacks.
 */
package com.galremex.automobile.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.adapter.ExamineHistoryAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Flow;
import com.galremex.automobile.model.apimodel.APIM_FlowList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class ExamineHistoryFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    /**
     * Request code for the detail page; onActivityResult only passes results on to the superclass.
     */
    private static final int REQ_DETAIL = 0X110;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;


    private ExamineHistoryAdapter examineHistoryAdapter;
    private List<M_Flow> flowList = new ArrayList<>();
    /**
     * Tab index read from the page_position argument; it selects the flowType sent with each
     * request.
     */
    private int pagePos;
    /**
     * Last requested page, counted from 1, kept the same way as in the customer list.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init(){
        initData();
        initView();
        initListener();
    }

    private void initData(){
        // An arguments bundle must be supplied; a missing page_position key reads as 0, which is
        // the first tab.
        pagePos = getArguments().getInt("page_position");

        examineHistoryAdapter = new ExamineHistoryAdapter(mContext, flowList);
        mSmoothListView.setAdapter(examineHistoryAdapter);
    }

    private void initView(){
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the record from the adapter rather than from flowList, one row back, so
                // position 1 is item 0.
                M_Flow model = examineHistoryAdapter.getItem(position - 1);

                Intent intent = new Intent(mContext, H5Activity.class);
                // The query string puts flowInst, the current userID and the user's postID after
                // Urls.SPECIAL_DISCOUNT.
                intent.putExtra("INTENT_URL", Urls.SPECIAL_DISCOUNT +
                        "?flowInst=" + model.getFlowInst() + "&userID=" + PreferencesHelper.userManager().getUserID() +
                        "&postID=" + PreferencesHelper.userManager().getUserInfo().getPostID());
                startActivityForResult(intent, REQ_DETAIL);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only while flowList is empty.
        if(isVisibleToUser && flowList.size() < 1) {
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo() {
        // Refresh and load-more call special_approval_record directly, so the progress dialog only
        // appears for these first-page reloads.
        showPd();
        special_approval_record(false);
    }

    private void special_approval_record(final boolean isLoadMore) {
        int flowType;
        // Tabs 0, 1, 2 and 3 send flow types 1, 2, 4 and 3, so tabs 2 and 3 are swapped. Any later
        // tab sends its index plus one, for example tab 5 sends 6.
        if (pagePos == 0){
            flowType = 1;
        }else if (pagePos == 1){
            flowType = 2;
        }else if (pagePos == 2){
            flowType = 4;
        }else if (pagePos == 3){
            flowType = 3;
        }else{
            flowType = pagePos + 1;
        }

        // Example: after page 1, a load-more asks for page 2; if it fails, page drops back to 1
        // and the next load-more asks for 2 again.
        page = isLoadMore ? ++page : 1;

        RepairManageLogic.special_approval_record(flowType, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onSucceed(Object object) {
                APIM_FlowList result = (APIM_FlowList) object;
                // Checked before any view is touched, since the fragment's view may already be
                // destroyed when the reply arrives.
                if (mSmoothListView == null) return;
                fillAdapter(result.getFlowRecordList(), result.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Only a failed load-more rolls the counter back. Unlike the customer list, no
                // error toast is shown.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // The views are cleared after onDestroyView, so they are only used while still
                // bound.
                if (mSmoothListView != null) {
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }
                dismissPd();
            }
        });
    }

    /**
     * Same rule as the customer list: load-more stays on while page < maxPage, and a null or empty
     * reply hides the list behind the no-data view.
     */
    private void fillAdapter(List<M_Flow> list, int maxPage, boolean isLoadMore){
        if(list != null && list.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            examineHistoryAdapter.setData(list, isLoadMore);
        }else{
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shows the progress dialog and reloads the first page each time the fragment is shown
        // again.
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
        special_approval_record(false);
    }

    /**
     * 加载更多的时候调用
     */
    @Override
    public void onLoadMore() {
        special_approval_record(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 在onResume中重新从网络获取数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from H5Activity, and reloads page 1 whatever
        // the detail page returned.
        getNetWorkInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
