/*
 * Lists the current user's appointments for one tab, chosen by the page_position argument, with
 * pull-to-refresh, paging and a tap-through to the appointment detail. init builds the adapter and
 * shows the empty state. lazyLoad fetches page 1 when the adapter is empty, and my_appoint_list
 * passes each page to fillAdapter. Tapping an unread item also marks it read on the server, and
 * returning from the detail screen with an OK result reloads page 1.
 */
package com.galremex.automobile.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.galremex.automobile.activity.calendar.AppointCustomerDetailActivity;
import com.galremex.automobile.adapter.calendar.MyAppointAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.apimodel.APIM_AppointList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class MyAppointFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {
    Unbinder unbinder;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    MyAppointAdapter myAppointAdapter;

    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    /**
     * Request code that links the detail screen's result to the reload in onActivityResult.
     */
    private static final int REQ_DETAIL = 0x110;


    /**
     * Page of the last request: reset to 1 by refresh, raised by load-more and lowered again if
     * that load-more fails.
     */
    int page = 1;
    /**
     * Zero-based tab index from the arguments; the server receives it plus one.
     */
    int pagePosition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments; if there are none, this call throws a
        // NullPointerException.
        pagePosition = getArguments().getInt("page_position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void init() {
        initData();
        initView();
    }

    private void initData() {
        myAppointAdapter = new MyAppointAdapter(mContext, new ArrayList<M_Appoint>());
        mSmoothListView.setAdapter(myAppointAdapter);
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);

        // Starts with the no-data view until lazyLoad's first page arrives.
        fillAdapter(new ArrayList<M_Appoint>(), 0, false);
    }

    private void initListener() {
        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is one above the adapter index, so position 1 opens the
                // first appointment.
                M_Appoint appoint = myAppointAdapter.getData().get(position - 1);
                if (appoint.getIsRead() == 0) {
                    // The read mark is sent without waiting for it; the detail screen opens
                    // straight away either way.
                    my_appoint_read(appoint);
                }
                Intent intent = new Intent(mContext, AppointCustomerDetailActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appoint.getAppointID());
                intent.putExtra("INTENT_STATE", appoint.getState());
                // onActivityResult reloads after the detail screen returns OK.
                startActivityForResult(intent, REQ_DETAIL);
            }
        });
    }


    private void my_appoint_list(final boolean isLoadMore) {
        // Example: after page 2, a load-more sends 3 because the prefix increment sends the new
        // value; a refresh sets page back to 1 before sending it. Each page holds 20 items.
        RepairManageLogic.my_appoint_list(mContext, PreferencesHelper.userManager().getUserID(), pagePosition + 1,
                isLoadMore ? ++page : (page = 1), 20, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object obj) {
                        if (mSmoothListView == null) return;
                        APIM_AppointList appointList = (APIM_AppointList) obj;
                        fillAdapter(appointList.getAppointList(), appointList.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        // A failed load-more undoes the increment, so the next attempt asks for
                        // the same page again.
                        if (isLoadMore) page--;
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // The indicator stop calls are skipped once onDestroyView has unbound the
                        // views.
                        dismissPd();
                        if (mSmoothListView == null) return;
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                    }
                });
    }

    private void my_appoint_read(final M_Appoint appoint) {
        RepairManageLogic.my_appoint_read(mContext, appoint.getAppointID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The item is flagged read and the list redrawn only after the server confirms.
                appoint.setIsRead(1);
                myAppointAdapter.notifyDataSetChanged();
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

    /**
     * 填充适配器
     *
     * @param myAppointList
     */
    private void fillAdapter(List<M_Appoint> myAppointList, int maxpage, boolean isLoadMore) {
        if (myAppointList == null || myAppointList.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            // The click listener is attached only once a non-empty page has arrived, so an empty
            // list never handles a tap; each such fill sets it again.
            initListener();
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on while page is below maxpage; page 3 of maxpage 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage ? true : false);
            myAppointAdapter.setData(myAppointList, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        my_appoint_list(false);
    }

    @Override
    public void onLoadMore() {
        my_appoint_list(true);
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when nothing is loaded, so returning to the tab keeps the current list.
        if (myAppointAdapter.getData().isEmpty()) {
            my_appoint_list(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_DETAIL:
                    // An OK result from the detail screen reloads page 1, so changed appointment
                    // states are shown.
                    my_appoint_list(false);
                    break;
            }
        }
    }
}
