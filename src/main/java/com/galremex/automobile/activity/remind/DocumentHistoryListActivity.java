/*
 * Lists the historical bills for a remind record under a header of car details and lets the user
 * pick one to return to the caller. initData reads the record ID and an optional bill ID from the
 * intent, requests page 1 and attaches the adapter. Pull-to-refresh reloads page 1, and load-more
 * asks for the next page. Each successful response refreshes the header; fillAdapter then shows
 * either the list or the no-data view and enables load-more while pages remain. Tapping a bill
 * returns it as the result and finishes.
 */
package com.galremex.automobile.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.remind.BillHistoryAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Bill;
import com.galremex.automobile.model.apimodel.APIM_ComplaintHistoryList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.HeaderAutoBaseView;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
* @content 历史单据列表
*/
public class DocumentHistoryListActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener{

    /**
     * Key for the remind record ID, which is sent with every page request.
     */
    public static String INTENT_REMIND_RECORD_ID = "INTENT_REMIND_RECORD_ID";
    /**
     * Optional extra. When it is present and not blank, the matching bill is marked selected after
     * each successful load.
     */
    public static String INTENT_BILL_ID = "INTENT_BILL_ID";                    // M_Bill  单据ID

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.listView)
    SmoothListView mSmoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private String remindRecordID = "";
    private String billID = "";
    /**
     * Current page, starting at 1. A refresh resets it to 1, and each load-more raises it by one.
     */
    private int page = 1;
    private List<M_Bill> billList = new ArrayList<>();
    private HeaderAutoBaseView headerAutoBaseView;
    private BillHistoryAdapter billHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_document_history_list);
    }

    @Override
    public void initData() {
        remindRecordID = getIntent().getStringExtra(INTENT_REMIND_RECORD_ID);
        billID = getIntent().getStringExtra(INTENT_BILL_ID);
        complaint_history_bill(false);
        // Wraps the still-empty billList. Later pages reach the adapter through setData, so the
        // adapter itself is never replaced.
        billHistoryAdapter = new BillHistoryAdapter(mContext,billList);
        mSmoothListView.setAdapter(billHistoryAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("历史单据");
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        headerAutoBaseView.showRightArrow(false);
        headerAutoBaseView.showVin(true);
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter sees a response with further pages.
        mSmoothListView.setLoadMoreEnable(false);
    }

    @Override
    public void initListener() {
        // Uses billHistoryAdapter, which initData creates, so initData must have run before this.
        // The chosen bill goes back to the caller under the "M_Bill" extra key with RESULT_OK.
        billHistoryAdapter.setOnItemClickListener(bill -> {
            Intent intent = new Intent();
            intent.putExtra("M_Bill",bill);
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    /**
     * 历史单据列表
     * @method complaint_history_bill
     */
    private void complaint_history_bill(boolean isLoadMore) {
        // The page is advanced before the request and stepped back in onFailed if a load-more fails.
        page = isLoadMore ? page + 1 : 1;
        // Requests are keyed by remindRecordID only; billID affects only which row is marked
        // selected.
        AdoptManageLogic.complaint_history_bill(remindRecordID, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                final APIM_ComplaintHistoryList apim_complaintHistoryList = (APIM_ComplaintHistoryList) object;
                // Holds only the page just received, not everything loaded so far. isLoadMore is
                // passed along with it to the adapter.
                billList = apim_complaintHistoryList.getBillList();
                headerAutoBaseView.setData(apim_complaintHistoryList.getCarInfo());
                fillAdapter(billList, apim_complaintHistoryList.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {
                // Example: after page 2, a load-more sets page to 3. If that request fails, page
                // returns to 2, so the next attempt asks for page 3 again. A failed refresh leaves
                // page at 1.
                if (isLoadMore) {
                    page--;
                }
            }

        });
    }

    private void fillAdapter(List<M_Bill> billList, int maxpage, boolean isLoadMore) {
        // A null or empty response, whether from a refresh or a load-more, hides the list, shows
        // the no-data view and turns load-more off.
        if (billList == null || 0 == billList.size()) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Example: with maxpage 3, after loading page 2 the check 2 < 3 keeps load-more on.
            // After page 3, the check 3 < 3 is false and turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            billHistoryAdapter.setData(billList, isLoadMore);
            // Applied only when the caller passed a non-blank bill ID.
            if (!StringUtil.isBlank(billID)) {
                billHistoryAdapter.setSelectedBill(billID);
            }
        }
    }

    @Override
    public void onRefresh() {
        complaint_history_bill(false);
    }

    @Override
    public void onLoadMore() {
        complaint_history_bill(true);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
