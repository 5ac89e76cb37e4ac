/*
 * Shows the signed-in user's message list and opens the screen that matches a tapped message's
 * type. ButterKnife binds the views in onCreateView, then onActivityCreated runs initData,
 * initView and initListener in that order, because the later two use the adapter that initData
 * creates. All list loads go through user_message_list, which is called by pull-to-refresh,
 * load-more, first showing and the BROADCAST_NEW_MESSAGE broadcast. On success it appends the page
 * to messageList and passes it to fillAdapter. The page counter is shared by refresh and
 * load-more, and fillAdapter reads it to decide whether another page exists.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.appoint.AppointDetailActivity;
import com.galremex.automobile.activity.member.MemberMainActivity;
import com.galremex.automobile.activity.order.AllOnlineOrderActivity;
import com.galremex.automobile.activity.order.OnlineOrderDetailActivity;
import com.galremex.automobile.activity.quote.QuoteOrderActivity;
import com.galremex.automobile.activity.quote.QuoteRecordActivity;
import com.galremex.automobile.activity.quote.QuoteResultActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.representative.RepairBeautyMainActivity;
import com.galremex.automobile.activity.wash.WashDetailActivity;
import com.galremex.automobile.activity.wash.WashMainActivity;
import com.galremex.automobile.adapter.message.MessageAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Message;
import com.galremex.automobile.model.M_Order;
import com.galremex.automobile.model.apimodel.APIM_InquiryState;
import com.galremex.automobile.model.apimodel.APIM_MessageList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment implements SmoothListView.ISmoothListViewListener {
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    Unbinder unbinder;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;

    MessageAdapter messageAdapter;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;

    /**
     * Backing list given to the adapter in initData; it is also the emptiness test that decides
     * whether showing the fragment triggers a first load.
     */
    List<M_Message> messageList = new ArrayList<M_Message>();
    /**
     * Page of the last request: 1 after any refresh, raised by each load-more and lowered again if
     * that load-more fails.
     */
    int page = 1;

    /**
     * Argument key; when true the header bar is hidden and the first page is fetched as soon as
     * the view is set up.
     */
    public static final String INTENT_HIDE_HEAD = "INTENT_HIDE_HEAD";

    boolean hideHead = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        initListener();
    }

    private void initData() {
        // Arguments are optional; without them hideHead stays false and the header stays visible.
        Bundle arguments = getArguments();
        if (arguments != null) {
            hideHead = arguments.getBoolean(INTENT_HIDE_HEAD, false);
        }

        messageAdapter = new MessageAdapter(mContext, messageList);
        smoothListView.setAdapter(messageAdapter);

        // Subscribes to new-message broadcasts, which handleReceiver answers with a page-1 reload.
        registerReceiver(new String[]{"BROADCAST_NEW_MESSAGE"});
    }

    private void initView() {
        // With the header hidden the fragment loads at once; otherwise the first load waits for
        // onHiddenChanged to report it shown.
        if (hideHead) {
            layoutHead.setVisibility(View.GONE);

            if (ListUtils.isEmpty(messageList)) {
                getNetWorkInfo();
            }
        }

        smoothListView.setSmoothListViewListener(this);
        smoothListView.setRefreshEnable(true);
        // Load-more starts off and is turned on only when fillAdapter sees from maxpage that
        // another page exists.
        smoothListView.setLoadMoreEnable(false);
    }

    private void initListener() {
        // Most branches first set the app-wide module type and then open the screen for the
        // message's type, passing the info ID under the key that screen reads. A type with no case
        // does nothing.
        messageAdapter.setOnItemClickListener(message -> {
            Intent intent;
            switch (message.getMessageType()){
                case 1://预约消息
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.APPOINT;
                    intent = new Intent(mContext, AppointDetailActivity.class);
                    intent.putExtra("INTENT_APPOINTMENT_ID", message.getInfoID());
                    startActivity(intent);
                    break;
                case 2://维修美容日报
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
                    intent = new Intent(mContext, RepairBeautyMainActivity.class);
                    startActivity(intent);
                    break;
                case 7://优惠审批
                case 12://优惠审批
                case 8://优惠审批
                    intent = new Intent(mContext, H5Activity.class);
                    // The page URL carries the info ID as flowInst, plus the current user's ID and
                    // post ID, as query parameters.
                    intent.putExtra("INTENT_URL", Urls.SPECIAL_DISCOUNT + "?flowInst=" + message.getInfoID() + "&userID=" + PreferencesHelper.userManager().getUserID() + "&postID=" +PreferencesHelper.userManager().getUserInfo().getPostID());
                    startActivity(intent);
                    break;
                case 9://税务提醒 年检提醒
                case 10://税务提醒 保险提醒
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.REPAIR;
                    intent = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                    intent.putExtra("INTENT_APPOINT_ID", message.getInfoID());
                    startActivity(intent);
                    break;
                case 13://洗车完工提醒
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.WASH;
                    intent = new Intent(mContext, WashDetailActivity.class);
                    intent.putExtra("INTENT_WASH_ID", message.getInfoID());
                    intent.putExtra("INTENT_TYPE", WashDetailActivity.TypeEnum.COMPLETE);
                    startActivity(intent);
                    break;
                case 15://洗车提醒
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.WASH;
                    intent = new Intent(mContext, WashMainActivity.class);
                    startActivity(intent);
                    break;
                case 16://会员卡待激活
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.MEMBER;
                    intent = new Intent(mContext, MemberMainActivity.class);
                    intent.putExtra("INTENT_FROM_MSG", true);
                    startActivity(intent);
                    break;
                case 20://订单提醒
                    intent = new Intent(mContext, AllOnlineOrderActivity.class);
                    startActivity(intent);
                    break;
                case 17://续保提醒
                case 19://付款提醒
                    AppApplication.instance().moduleType = Constants.MODULE_TYPE.ORDER;
                    intent = new Intent(mContext, OnlineOrderDetailActivity.class);
                    // The detail screen takes an order object, so only its order ID is filled in,
                    // taken from the message's info ID.
                    M_Order order = new M_Order();
                    order.setOrderID(message.getInfoID());
                    intent.putExtra(OnlineOrderDetailActivity.INTENT_FROM_APPOINT, true);
                    intent.putExtra(OnlineOrderDetailActivity.INTENT_ORDER, order);
                    startActivity(intent);
                    break;
                case 21://询价提醒
                    // Inquiry messages need a server lookup first, because which quote screen
                    // opens depends on the state returned.
                    inquiry_getInquiryState(message.getInfoID());
                    break;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fetch happens only when the fragment has just become visible and nothing is loaded;
        // showing it again after a load keeps the old list.
        if (!hidden && isVisible()) {
            if (ListUtils.isEmpty(messageList)) {
                getNetWorkInfo();
            }
        }
    }

    private void getNetWorkInfo() {
        user_message_list(false);
    }

    /**
     * Loads one page of 20 messages for the current user. A refresh and a load-more differ only in
     * the page number sent and in the isLoadMore flag passed to the adapter.
     */
    private void user_message_list(final boolean isLoadMore) {
        // Refresh always asks for page 1, and load-more asks for the next page. The counter moves
        // before the request, and a failed load-more steps it back.
        page = isLoadMore ? page + 1 : 1;


        PublicManageLogic.user_message_list(mContext, PreferencesHelper.userManager().getUserID(), page, 20, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // The callback can arrive after onDestroyView has nulled the bound views, so this
                // check skips all UI work in that case.
                if (smoothListView != null) {
                    smoothListView.stopRefresh();
                    smoothListView.stopLoadMore();
                    APIM_MessageList messageListAPIModel = (APIM_MessageList) obj;
                    // Each page is appended to the fragment's own list, which the emptiness checks
                    // in initView and onHiddenChanged read.
                    messageList.addAll(messageListAPIModel.getMessageList());
                    fillAdapter(messageListAPIModel.getMessageList(), messageListAPIModel.getMaxpage(), isLoadMore);
                }
            }

            @Override
            public void onFailed() {
                if (isLoadMore) {
                    page--;
                }
                // The refresh and load-more indicators are stopped on failure too, unless the
                // views are already gone.
                if (smoothListView != null) {
                    smoothListView.stopRefresh();
                    smoothListView.stopLoadMore();
                }
            }

            @Override
            public void onFinish() {
                // Closes the progress dialog opened in onStart.
                dismissPd();
            }
        });
    }

    /**
     * Asks the server for the inquiry's state and opens the matching quote screen with the same
     * inquiry ID, showing a progress dialog while it waits.
     */
    private void inquiry_getInquiryState(final String inquiryID) {
        InquiryLogic.inquiry_getInquiryState(inquiryID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_InquiryState inquiryState = (APIM_InquiryState) obj;
                // State "1" opens the quote record, "2" the quote result, and any other value the
                // quote order screen.
                if (inquiryState.getInquiryState().equals("1")) { //已报价
                    Intent intent = new Intent(mContext, QuoteRecordActivity.class);
                    intent.putExtra("INTENT_INQUIRY_ID", inquiryID);
                    startActivity(intent);
                } else if (inquiryState.getInquiryState().equals("2")) { //已成交
                    Intent intent = new Intent(mContext, QuoteResultActivity.class);
                    intent.putExtra("INTENT_INQUIRY_ID", inquiryID);
                    startActivity(intent);
                } else { //未报价
                    Intent intent = new Intent(mContext, QuoteOrderActivity.class);
                    intent.putExtra("INTENT_INQUIRY_ID", inquiryID);
                    startActivity(intent);
                }
                // The module type is set only on success, after the screen has been started.
                AppApplication.instance().moduleType = Constants.MODULE_TYPE.QUOTE;

            }

            @Override
            public void onFailed() {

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
     * @param messageList
     */
    private void fillAdapter(List<M_Message> messageList, int maxpage, boolean isLoadMore) {
        // A null or empty page shows the no-data panel, hides the list and turns load-more off, so
        // no further page is requested.
        if (messageList == null || messageList.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            // More pages exist only while page is below maxpage: with maxpage 3, page 2 keeps
            // load-more on and page 3 turns it off.
            smoothListView.setLoadMoreEnable(page < maxpage ? true : false);
            // Passes isLoadMore so the adapter can tell a follow-on page from a fresh first page.
            messageAdapter.setData(messageList, isLoadMore);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts with no action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        // A new-message broadcast triggers a page-1 reload, the same as pull-to-refresh.
        if ("BROADCAST_NEW_MESSAGE".equals(intent.getAction())) {
            user_message_list(false);
        }
    }

    @Override
    public void onRefresh() {
        user_message_list(false);
    }

    @Override
    public void onLoadMore() {
        user_message_list(true);
    }

    @OnClick(R.id.ll_back)
    public void Onclick(View view) {
        // The back control closes the whole host activity, not only this fragment.
        if (view.getId() == R.id.ll_back) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call drops the view references; network callbacks that
        // arrive later see null views and skip their UI work.
        unbinder.unbind();
    }
}
