/*
 * Shows a paged, pull-to-refresh list of remind entries from AdoptManageLogic.adopt_list_abnormal
 * and opens TaskDetailActivity for a tapped entry. onActivityCreated sets up the adapter, then the
 * list, then the click handler. Becoming visible with an empty list, pull-to-refresh and load-more
 * each call getAdoptList. getAdoptList tracks the page number and passes each response to
 * fillAdapter, which toggles between the list and the no-data view.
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
import com.galremex.automobile.activity.remind.TaskDetailActivity;
import com.galremex.automobile.adapter.remind.AdoptRemindAdapter;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Remind;
import com.galremex.automobile.model.apimodel.APIM_RemindList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class AdoptAbnormalFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {


    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    Unbinder unbinder;

    /**
     * Handed to the adapter when it is built; setUserVisibleHint checks it to decide whether a
     * first load is needed.
     */
    private List<M_Remind> remindList = new ArrayList<>();
    private int page = 1;
    private AdoptRemindAdapter adoptRemindAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_adpot_abnormal, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData has to come first, because initListener registers on the adapter that initData
        // creates.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // Mode value 1 is passed to the adapter here; AdoptHistoryFragment passes 2 to the same
        // adapter.
        adoptRemindAdapter = new AdoptRemindAdapter(mContext, remindList, 1);
        mSmoothListView.setAdapter(adoptRemindAdapter);
    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more starts disabled until fillAdapter learns that further pages exist.
        mSmoothListView.setLoadMoreEnable(false);

    }

    private void initListener() {
        adoptRemindAdapter.setOnItemClickListener(new AdoptRemindAdapter.OnItemClickListener() {
            @Override
            public void onClick(M_Remind remind) {
                Intent intent = new Intent(mContext, TaskDetailActivity.class);
                // Passes only the remind ID, under TaskDetailActivity's own key.
                intent.putExtra(TaskDetailActivity.INTENT_REMIND_ID, remind.getRemindID());
                startActivity(intent);
            }
        });
    }

    private void getAdoptList(final boolean isLoadMore) {
        // Refresh requests page 1; load-more requests the page after the current one.
        page = isLoadMore ? 1 + page : 1;
        AdoptManageLogic.adopt_list_abnormal(page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_RemindList model = ((APIM_RemindList) object);
                fillAdapter(model.getRemindList(), model.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // A failed load-more undoes the increment, e.g. page 4 goes back to 3, so a retry
                // asks for page 4 again.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, and stops both indicators whichever one
                // started the call.
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    private void fillAdapter(List<M_Remind> remindList, int maxpage, boolean isLoadMore) {
        // The parameter shadows the field remindList; rows reach the adapter only through setData.
        if (remindList != null && remindList.size() != 0) {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on while page is below maxpage: page 1 of 2 turns it on, and page 2
            // of 2 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            adoptRemindAdapter.setData(remindList, isLoadMore);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads page 1 when the fragment becomes visible, and skips the load while the adapter's
        // list still has entries.
        if (isVisibleToUser && ListUtils.isEmpty(remindList)) {
            getAdoptList(false);
        }
    }

    @Override
    public void onRefresh() {
        getAdoptList(false);
    }

    @Override
    public void onLoadMore() {
        getAdoptList(true);
    }
}
