/*
 * Hosts the H5 work calendar in a web view and links it to the native module screens through
 * broadcasts. Each load rebuilds the URL from the logged-in user, the chosen store, the current
 * module's code and the fragment's date. That date field is the shared state: arguments or today
 * seed it, a change-date broadcast replaces it and reloads the page, and a day picked on the page
 * overwrites it before the look-detail broadcast goes out.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.util.ActivityCollector;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.view.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 工作日历：H5 日历页（Urls.WORK_CALENDAR）。
 * Shown as a tab of the module hosts (no arguments) or inside WorkCalendarActivity
 * ("INTENT_HIDE_HEAD" true, "date" the day to open). A day picked on the page is sent as the
 * current module's BROADCAST_*_CALENDAR_LOOK_DETAIL with a "date" extra; in a host the tab then
 * switches back to the module page (BROADCAST_CHANGE_TAB, page 1), in WorkCalendarActivity the
 * screen closes.
 */
public class WorkFragment extends BaseFragment {

    /**
     * Argument key; when true the header is hidden, and a picked day closes the hosting activity
     * instead of switching tabs.
     */
    public static final String INTENT_HIDE_HEAD = "INTENT_HIDE_HEAD";

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    MyWebView webView;

    Unbinder unbinder;

    /**
     * Read once in initData; besides hiding the header, it picks between the two repair/beauty
     * actions in lookDetailAction.
     */
    private boolean hideHead = false;
    //日历当前日期 yyyy-MM-dd
    private String date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here, after ButterKnife has bound the views in onCreateView, because initView
        // uses them at once.
        init();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        // The module hosts create this fragment without arguments.
        Bundle args = getArguments();
        if (args != null) {
            hideHead = args.getBoolean(INTENT_HIDE_HEAD, false);
            date = args.getString("date");
        }
        // A blank or missing date falls back to today in yyyy-MM-dd, so the URL always carries a
        // date.
        if (StringUtil.isBlank(date)) {
            date = DateUtil.now_yyyy_MM_dd();
        }

        // The module page's title sends its date here before switching to this tab.
        registerReceiver(new String[]{"BROADCAST_CHANGE_CALENDAR_DATE"});
    }

    private void initView() {
        llHead.setVisibility(hideHead ? View.GONE : View.VISIBLE);
        tvTitle.setText("工作日历");

        // The page reaches lookDetailFromJs through this object.
        webView.setJavascriptInterface(new JsApi());
        // Cache is cleared and turned off, so every load, including reloads after a date change,
        // fetches the page afresh.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        loadCalendar();
    }

    /**
     * Loads the calendar page for the logged-in user, the chosen store, the current module and
     * the current date.
     */
    private void loadCalendar() {
        // A store chosen in the header wins; a blank one falls back to the user's own store, as in
        // PurchaseOrderInnerFragment.
        String organizeID = PreferencesHelper.userManager().getChangedOrgID();
        if (StringUtil.isBlank(organizeID)) {
            organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        }
        // Values are appended as they are; for example, in the beauty module the query carries
        // type=2 and the date in yyyy-MM-dd.
        String url = Urls.WORK_CALENDAR
                + "?serviceUserID=" + PreferencesHelper.userManager().getUserID()
                + "&organizeID=" + organizeID
                + "&type=" + moduleCode()
                + "&date=" + date
                + "&url=" + Urls.BASIC_URL
                + "&imgUrl=" + Urls.IMG_URL;
        webView.loadUrl(url);
    }

    /**
     * 模块类型编码：维修、订单 1，美容 2，洗车 3，预约 4，销售 5，会员 6，其他 0
     */
    private int moduleCode() {
        // REPAIR and ORDER share code 1, so the page cannot tell them apart; any module type not
        // listed gives 0.
        switch (AppApplication.instance().moduleType) {
            case REPAIR:
            case ORDER:
                return 1;
            case BEAUTY:
                return 2;
            case WASH:
                return 3;
            case APPOINT:
                return 4;
            case SELL:
                return 5;
            case MEMBER:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * The broadcast a picked day goes out as, by module. Repair and beauty share one module page
     * (RepairBeautyFragment, listening for the 美容钟表 action) in the host, while the repair
     * management screen that opens WorkCalendarActivity listens for the 保养钟表 action.
     */
    private String lookDetailAction() {
        switch (AppApplication.instance().moduleType) {
            case REPAIR:
            case BEAUTY:
                // With the header hidden the repair action goes out, otherwise the repair-beauty
                // one; for example, REPAIR inside a host sends
                // BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL.
                return hideHead ? Constants.BROADCAST_REPAIR_CALENDAR_LOOK_DETAIL
                        : Constants.BROADCAST_REPAIR_BEAUTY_CALENDAR_LOOK_DETAIL;
            case WASH:
                return Constants.BROADCAST_WASH_CALENDAR_LOOK_DETAIL;
            case ORDER:
                return Constants.BROADCAST_ORDER_CALENDAR_LOOK_DETAIL;
            case APPOINT:
                return Constants.BROADCAST_APPOINT_CALENDAR_LOOK_DETAIL;
            case MEMBER:
                return Constants.BROADCAST_MEMBER_CALENDAR_LOOK_DETAIL;
            case SELL:
                return Constants.BROADCAST_SELL_CALENDAR_LOOK_DETAIL;
            default:
                // Module types without an action get null, which lookDetail treats as sending
                // nothing.
                return null;
        }
    }

    /**
     * 查看某天的详情
     */
    private void lookDetail(String day) {
        // Storing the day first means that a later change-date broadcast carrying that same day is
        // ignored by handleReceiver and does not reload the page.
        date = day;
        String action = lookDetailAction();
        if (action != null) {
            Intent intent = new Intent(action);
            intent.putExtra("date", day);
            mActivity.sendBroadcast(intent);
        }

        // The finish or tab switch happens even when no look-detail action was sent.
        if (hideHead) {
            mActivity.finish();
        } else {
            Intent intent = new Intent(Constants.BROADCAST_CHANGE_TAB);
            intent.putExtra("page", 1);
            mActivity.sendBroadcast(intent);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction()))
            return;

        if ("BROADCAST_CHANGE_CALENDAR_DATE".equals(intent.getAction())) {
            String day = intent.getStringExtra("date");
            // Reloads only for a non-blank date that differs from the current one, so an echo of
            // the day just picked costs no reload.
            if (!StringUtil.isBlank(day) && !day.equals(date)) {
                date = day;
                loadCalendar();
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ActivityCollector.finishAllExceptHome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and the back-click listener set up by
        // WorkFragment_ViewBinding.
        unbinder.unbind();
    }

    class JsApi {

        /**
         * 页面点击某天：{"date":"yyyy-MM-dd"}
         */
        @JavascriptInterface
        public void lookDetailFromJs(JSONObject param, CompletionHandler handler) throws JSONException {
            // getString throws JSONException when the page sends no date, and lookDetail is then
            // never reached.
            lookDetail(param.getString("date"));
        }
    }
}
