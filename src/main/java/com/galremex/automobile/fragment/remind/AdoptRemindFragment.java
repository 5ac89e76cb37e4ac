/*
 * Shows the list of reminders that are still pending. It uses a pull-to-refresh list that loads
 * one page per request. onCreateView inflates and binds the layout, and onActivityCreated then
 * creates the adapter, sets the list flags and adds the row-click handler, in that order. A fetch
 * starts when the fragment becomes visible with an empty list, on pull-to-refresh, or on
 * load-more. Each fetch asks AdoptManageLogic for a page number. The response goes to fillAdapter,
 * which switches between the no-data view and the list and enables load-more only while pages
 * remain. Tapping a row opens the customer detail screen for that reminder.
 */
package com.galremex.automobile.fragment.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.remind.SpecificCustomerDetailActivity;
import com.galremex.automobile.adapter.remind.AdoptRemindAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.model.apimodel.APIM_RemindList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 待提醒
 */

public class AdoptRemindFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener
{

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    Unbinder unbinder;

    private List<M_Remind> remindList = new ArrayList<>(); //待提醒集合
    /**
     * Last page requested, starting at 1. A refresh resets it to 1, and a load-more increments it
     * before the request is sent.
     */
    private int page = 1;
    private AdoptRemindAdapter adoptRemindAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_adpot_remind,null);
        unbinder  = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initListener, because the click listener is attached to the
        // adapter that initData creates.
        initData();
        initView();
        //监听事件
        initListener();
    }

    private void initData()
    {
        adoptRemindAdapter = new AdoptRemindAdapter(mContext,remindList, 0);
        mSmoothListView.setAdapter(adoptRemindAdapter);
    }

    private void initView()
    {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until a response shows that more pages exist.
        mSmoothListView.setLoadMoreEnable(false);
    }

    private void initListener()
    {
        // The lambda receives the tapped row's M_Remind, which is put into the intent as an extra
        // for the detail screen.
        adoptRemindAdapter.setOnItemClickListener(remind -> {
            Intent intent = new Intent(mContext, SpecificCustomerDetailActivity.class); //跳转到客户详情
            intent.putExtra("INTENT_REMIND", remind);
            startActivity(intent);
        });
    }

    //待提醒列表
    private void getAdoptList(boolean isLoadMore)
    {
        // The page is advanced before the request runs. If a load-more fails, it is moved back
        // so the next load-more asks for the same page again.
        page = isLoadMore ? ++page : 1;
        AdoptManageLogic.adopt_list_remind(page, new HttpRequest.AutoCallback()
        {
            @Override
            public void onStart()
            {
                showPd();
            }

            @Override
            public void onSucceed(Object data)
            {
                APIM_RemindList apim_remindList = (APIM_RemindList) data;
                // The flag from the call that started this request decides how the adapter takes
                // the rows, so a refresh and a load-more that overlap each keep their own mode.
                fillAdapter(apim_remindList.getRemindList(), apim_remindList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFinish()
            {
                // Both indicators are stopped because this callback does not know whether a
                // refresh or a load-more started the request.
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }

            @Override
            public void onFailed()
            {
                if (isLoadMore)
                {
                    // Only a load-more advanced the page, so only that case is stepped back. For
                    // example, a failed request for page 3 returns page to 2.
                    page--;
                }
            }
        });
    }

    //填充数据到adapter
    private void fillAdapter(List<M_Remind> list, int maxpage, boolean isLoadMore)
    {
        // A null or empty page shows the no-data view and turns load-more off. A load-more that
        // returns nothing does the same.
        if (list == null || list.size() == 0) //无数据
        {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
        else //有数据
        {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // For example, page 1 with maxpage 3 enables load-more, and reaching page 3 turns it
            // off again.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            adoptRemindAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only while remindList is empty, so returning to a tab that already has data does
        // not reload it.
        if (isVisibleToUser && ListUtils.isEmpty(remindList))
        {
            getAdoptList(false);
        }
    }

    @Override
    public void onRefresh()
    {
        getAdoptList(false);
    }

    @Override
    public void onLoadMore()
    {
        getAdoptList(true);
    }
}
