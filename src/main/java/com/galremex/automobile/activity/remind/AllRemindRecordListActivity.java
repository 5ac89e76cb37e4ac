/*
 * Lists all remind records for one remind ID page by page, with pull-to-refresh and load-more on a
 * SmoothListView. initData builds the AdoptRemindRecordAdapter over remindRecordList and requests
 * page 1. onRefresh and onLoadMore both go through remind_list_all, which keeps the page number
 * and hands each response to fillAdapter. fillAdapter switches the empty-data layout and enables
 * load-more only while pages remain. Tapping a record opens RemindRecordDetailActivity with that
 * record's ID.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.remind.AdoptRemindRecordAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_RemindRecord;
import com.galremex.automobile.model.apimodel.APIM_RemindRecordList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部提醒记录
 */
public class AllRemindRecordListActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    /**
     * Extra key for the remind ID that callers put in the launching intent.
     */
    public static String INTENT_REMIND_ID = "INTENT_REMIND_ID";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.listView)
    SmoothListView mSmoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Filter sent with every page request; it becomes null when the intent lacks the extra.
     */
    private String remindID = "";
    private List<M_RemindRecord> remindRecordList = new ArrayList<>();
    /**
     * Number of the last page requested, starting at 1; remind_list_all resets or advances it, and
     * fillAdapter compares it with the server's max page.
     */
    private int page = 1;

    private AdoptRemindRecordAdapter adoptRemindRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_all_remind_record_list);
    }

    @Override
    public void initData() {
        remindID = getIntent().getStringExtra(INTENT_REMIND_ID);
        // The adapter must exist before initListener runs, because that method registers the item
        // click listener on it.
        adoptRemindRecordAdapter = new AdoptRemindRecordAdapter(mContext, remindRecordList);
        mSmoothListView.setAdapter(adoptRemindRecordAdapter);
        remind_list_all(false);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("全部提醒记录");
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter learns from a response that further pages exist.
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {
        adoptRemindRecordAdapter.setOnItemClickListener(new AdoptRemindRecordAdapter.OnItemClickListener() {
            @Override
            public void onClick(M_RemindRecord m_remindRecord) {
                Intent intent = new Intent(mContext, RemindRecordDetailActivity.class);
                // Only the record ID is passed on, under the detail screen's own extra key.
                intent.putExtra(RemindRecordDetailActivity.INTENT_REMIND_RECORD_ID, m_remindRecord.getRemindRecordID());
                startActivity(intent);
            }
        });
    }
    
    private void remind_list_all(final boolean loadMore){
        // The page is advanced before the request; a failed load more steps it back, so the
        // next attempt asks for the same page again.
        page = loadMore ? page + 1 : 1;
        AdoptManageLogic.remind_list_all(remindID, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }
            @Override
            public void onFinish() {
                dismissPd();
                // Both indicators are stopped whichever one started the request, so this single
                // callback serves the first load, refreshes and load-more.
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
            @Override
            public void onSucceed(Object obj) {
                APIM_RemindRecordList apim_remindRecordList = (APIM_RemindRecordList) obj;
                fillAdapter(apim_remindRecordList.getRemindRecordList(), apim_remindRecordList.getMaxpage(), loadMore);
            }
            @Override
            public void onFailed() {
                if (loadMore) {
                    page--;
                }
            }
        });
    }

    private void fillAdapter(List<M_RemindRecord> remindRecordList, int maxPage, boolean loadMore){
        // A null or empty page hides the list and shows the empty layout, even when it arrives as
        // a load-more.
        if(remindRecordList == null || remindRecordList.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // For example, after page 2 of maxPage 3 load-more stays on; after page 3 it turns
            // off.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            adoptRemindRecordAdapter.setData(remindRecordList, loadMore);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1.
        remind_list_all(false);
    }

    @Override
    public void onLoadMore() {
        remind_list_all(true);
    }

    /**
     * The binding class attaches this handler to ll_back only; the back view closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //标题栏 返回
                finish();
                break;
        }
    }
}
