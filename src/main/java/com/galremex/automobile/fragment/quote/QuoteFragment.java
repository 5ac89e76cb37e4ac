/*
 * Shows a pull-to-refresh, paged list of inquiries for the current organization, filtered by a
 * state string from the fragment arguments, and opens one of three screens when a row is tapped.
 * init wires up data, then the view, then the listeners. lazyLoad, pull-to-refresh, load-more and
 * the five registered broadcasts all lead into inquiry_list. inquiry_list sets page, calls
 * InquiryLogic and passes the result to fillAdapter. page and organizeID are shared by all these
 * paths, so a broadcast that replaces organizeID changes every later request.
 */
package com.galremex.automobile.fragment.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.quote.QuoteOrderActivity;
import com.galremex.automobile.activity.quote.QuoteRecordActivity;
import com.galremex.automobile.activity.quote.QuoteResultActivity;
import com.galremex.automobile.adapter.quote.QuoteAdapter;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_Inquiry;
import com.galremex.automobile.model.apimodel.APIM_InquiryList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class QuoteFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {

    Unbinder unbinder;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    private QuoteAdapter quoteAdapter;
    /**
     * Page number of the last request, starting at 1; inquiry_list resets it on refresh and
     * advances it on load-more.
     */
    private int page = 1;
    public static final String INTENT_INQUIRY_ID = "INTENT_INQUIRY_ID";
    /**
     * List handed to QuoteAdapter when it is built; lazyLoad checks it for emptiness to decide
     * whether a first fetch is needed.
     */
    private List<M_Inquiry> inquiryList = new ArrayList<M_Inquiry>();

    //接收参数
    private String organizeID;
    /**
     * Filter sent with each request; initData replaces it with the state argument.
     */
    private String state = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_common, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void init() {
        // initData must run first, because it creates quoteAdapter and sets it on the list, and
        // initListener's click handler reads that adapter.
        initData();
        initView();
        initListener();
    }

    @Override
    protected void lazyLoad() {
        // Fetches page 1 only while the list given to the adapter is empty.
        if (ListUtils.isEmpty(inquiryList)) {
            inquiry_list(false);
        }
    }

    private void initData() {
        // Taken from the stored user; a BROADCAST_CHANGE_ORGANIZE intent can replace it later.
        organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        // getArguments() must be non-null here; if the key is absent, getString yields null and
        // that null becomes the state filter.
        state = getArguments().getString("state");
        quoteAdapter = new QuoteAdapter(mContext, inquiryList);
        mSmoothListView.setAdapter(quoteAdapter);

        // handleReceiver reacts to each of these actions by reloading from page 1.
        registerReceiver(new String[]{
                "BROADCAST_CHANGE_ORGANIZE",
                "BROADCAST_INITIATE_INQUIRY_SUCCESS",
                "BROADCAST_INQUIRY_OFFER_CONFIRM_SUCCESS",
                "BROADCAST_INQUIRY_OFFER_AGAIN_SUCCESS",
                "BROADCAST_INQUIRY_OFFER_ADD_SUCCESS"
        });



    }

    private void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more starts off and is switched on only by fillAdapter, once a response shows that
        // more pages remain.
        mSmoothListView.setLoadMoreEnable(false);

    }

    private void initListener() {
        mSmoothListView.setOnItemClickListener((parent, view, position, id) -> {
            // Subtracts one from the clicked list position to get the adapter index, so list
            // position 1 maps to the first inquiry.
            M_Inquiry inquiry = quoteAdapter.getItem(position - 1);
            // State "1" opens the record screen, "2" opens the result screen and also passes the
            // organization ID, and any other value opens the order screen.
            if (inquiry.getInquiryState().equals("1")) {// 需格调询价，即正在询价
                Intent intent = new Intent(mContext, QuoteRecordActivity.class);
                intent.putExtra(INTENT_INQUIRY_ID, inquiry.getInquiryID());
                startActivity(intent);
            } else if (inquiry.getInquiryState().equals("2")) {// 询价完成
                Intent intent = new Intent(mContext, QuoteResultActivity.class);
                intent.putExtra("INTENT_ORGANIZE_ID", organizeID);
                intent.putExtra("INTENT_INQUIRY_ID", inquiry.getInquiryID());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, QuoteOrderActivity.class);
                intent.putExtra(INTENT_INQUIRY_ID, inquiry.getInquiryID());
                startActivity(intent);
            }
        });
    }

    private void inquiry_list(final boolean isLoadMore){
        // Refresh restarts at page 1; load-more asks for the next page, e.g. 3 after page 2.
        page = isLoadMore ? 1 + page : 1;
        InquiryLogic.inquiry_list(organizeID, state, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_InquiryList model = ((APIM_InquiryList) object);
                fillAdapter(model.getInquiryList(), model.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Rolls back the load-more increment, so a retry asks for the same page: page 2
                // goes to 3, the request fails, page returns to 2.
                if (isLoadMore) {
                    page--;
                }

            }

            @Override
            public void onFinish() {
                // Runs after both success and failure; it stops both the refresh and the load-more
                // indicators, whichever one started the request.
                dismissPd();
                mSmoothListView.stopLoadMore();
                mSmoothListView.stopRefresh();
            }
        });
    }

    private void fillAdapter(List<M_Inquiry> inquiryList, int maxPage, boolean isLoadMore) {
        // The parameter shadows the field inquiryList; rows reach the adapter only through
        // setData, with isLoadMore passed through.
        if (inquiryList != null && inquiryList.size() != 0) {
            // Registers the item click handler again on every non-empty result.
            initListener();
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays on while pages remain: page 2 of maxPage 3 turns it on, and page 3
            // of 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            quoteAdapter.setData(inquiryList, isLoadMore);
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores null intents and intents without an action.
        if(null == intent || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // Each success action triggers a page-1 reload with the current organizeID.
        if("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())) {
            inquiry_list(false);
        }
        if("BROADCAST_INQUIRY_OFFER_CONFIRM_SUCCESS".equals(intent.getAction())) {
            inquiry_list(false);
        }
        if("BROADCAST_INQUIRY_OFFER_AGAIN_SUCCESS".equals(intent.getAction())) {
            inquiry_list(false);
        }
        if("BROADCAST_INQUIRY_OFFER_ADD_SUCCESS".equals(intent.getAction())) {
            inquiry_list(false);
        }
        // An organization change is applied only when the intent carries a non-blank organizeID
        // extra; the new ID is stored before the reload, so the request uses it.
        if("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction()) && !StringUtil.isBlank(intent.getStringExtra("organizeID"))) {
            organizeID = intent.getStringExtra("organizeID");
            inquiry_list(false);
        }
    }

    @Override
    public void onRefresh() {
        inquiry_list(false);
    }

    @Override
    public void onLoadMore() {
        inquiry_list(true);
    }


}
