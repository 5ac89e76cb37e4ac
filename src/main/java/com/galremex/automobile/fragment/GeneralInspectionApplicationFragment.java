/*
 * Shows one tab, picked by the page_position argument, of a pull-to-refresh list backed by
 * GeneralInspectionApplicationAdapter over userList. initData builds nine entries in place and
 * adds them to userList before creating the adapter. fillAdapter keeps the same no-data and
 * load-more rule as the other list fragments. Refresh, load-more, becoming visible and being
 * unhidden all lead to getDataList, with isLoadMore set to true only for load-more.
 */
package com.galremex.automobile.fragment;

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
import com.galremex.automobile.adapter.GeneralInspectionApplicationAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class GeneralInspectionApplicationFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;


    /**
     * Tab index read from the page_position argument; an arguments bundle must be supplied.
     */
    private int pagePos;
    GeneralInspectionApplicationAdapter generalInspectionApplicationAdapter;
    List<M_User> userList = new ArrayList<>();
    int page = 1;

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
        pagePos = getArguments().getInt("page_position");
        // Builds entries numbered 0 to 8 by appending the loop index to each field, so entry 3 has
        // admission id 00003 and in-time 09:15:13.
        for (int i=0;i<9;i++) {
            M_User model = new M_User();
            model.setAdmissionID("0000"+i);
            model.setUserID("客户"+i);
            model.setUserName("张三"+i);
            model.setPlateNumber("苏D8888"+i);
            model.setTelephone("1550000000"+i);
            model.setInTime("09:15:1"+i);
            userList.add(model);
        }

        generalInspectionApplicationAdapter = new GeneralInspectionApplicationAdapter(mContext, userList, false);
        mSmoothListView.setAdapter(generalInspectionApplicationAdapter);
    }

    private void initView(){
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more starts off and would only be turned on by fillAdapter when page < maxPage.
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener(){
        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (pagePos){
                    case 0:
                        break;
                    case 1:
                        break;
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData has already added nine entries by the time init finishes, so this branch
        // fetches only if the fragment becomes visible before onActivityCreated.
        if(isVisibleToUser && userList.size() < 1) {
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo() {
        // Refresh and load-more call getDataList directly; only this path shows the progress
        // dialog.
        showPd();
        getDataList(false);
    }

    private void getDataList(final boolean isLoadMore){

    }

    /**
     * Same rule as the other list fragments: load-more stays on while page < maxPage, and a null
     * or empty list shows the no-data view and hides the list.
     */
    private void fillAdapter(List<M_User> list, int maxPage, boolean isLoadMore){
        if(list != null && list.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            generalInspectionApplicationAdapter.setData(list, isLoadMore);
        }else{
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it shows the progress dialog and calls
        // getDataList(false).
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
        // Nulls the bound views; anything that later reaches rlNoData or mSmoothListView must run
        // before this.
        unbinder.unbind();
    }
}
