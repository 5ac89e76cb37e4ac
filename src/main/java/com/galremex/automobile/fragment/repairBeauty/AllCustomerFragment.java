/*
 * Lists customer records for the module the app is running as, with search by plate text,
 * pull-to-refresh and paging. The tab index comes from the "page_position" argument and is
 * combined with the module type to choose the request type. Lazy loading starts the first fetch
 * only when the list is empty. init sets up the adapter, the column headers, the listeners and a
 * set of broadcast actions. A matching broadcast, a search, or an OK result for REQ_DETAIL reloads
 * page 1 with the current search key. Each response carries one list per module. The list for the
 * current module goes to fillAdapter, and a row tap opens the detail screen for that module.
 */
package com.galremex.automobile.fragment.repairBeauty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.appoint.AppointDetailActivity;
import com.galremex.automobile.activity.member.MemberDetailActivity;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.activity.sell.SellDetailActivity;
import com.galremex.automobile.activity.wash.WashDetailActivity;
import com.galremex.automobile.adapter.AllCustomerAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class AllCustomerFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener
{
    /**
     * Request code that onActivityResult checks: an OK result with this code reloads the first
     * page.
     */
    public static final int REQ_DETAIL = 0x110;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    Unbinder unbinder;

    /**
     * Given to the adapter and read by row clicks through position. fillAdapter clears it when a
     * response is empty, so the next lazy load fetches again.
     */
    private List<M_User> userList = new ArrayList<>();
    /**
     * Current page, starting at 1. A refresh resets it, and a load-more increments it before the
     * request is sent.
     */
    private int page = 1;
    private AllCustomerAdapter allCustomerAdapter;
    /**
     * Tab index, read from the "page_position" argument in onCreate and again in lazyLoad. A
     * missing key yields 0.
     */
    private int pagePosition = 0;

    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Plate search text, empty until the user submits a search. Every later request sends it,
     * including load-more.
     */
    private String key = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly.
        pagePosition = getArguments().getInt("page_position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_all_customer,null);
        unbinder  = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void init()
    {
        initData();
        initView();
        initListener();

        // handleReceiver refreshes the list from page 1 whenever any of these actions arrives.
        registerReceiver(new String[]{"BROADCAST_MEMBER_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_SALE_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_WASH_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_CANCEL_APPOINT_SUCCESS",
                "BROADCAST_SALE_CHARGE_BACK_SUCCESS",
                "BROADCAST_FINISH_REPAIR",
                "BROADCAST_SALE_CHANGE_SAVE_SUCCESS",
                "BROADCAST_SPECIAL_APPLY_SUCCESS"});
    }

    private void initData()
    {
        allCustomerAdapter = new AllCustomerAdapter(mContext,userList,pagePosition);
        mSmoothListView.setAdapter(allCustomerAdapter);
    }

    private void initView()
    {
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);

        // Column 5 starts hidden. Only REPAIR or BEAUTY on tab 1 shows it.
        tvTitle5.setVisibility(View.GONE);

        // REPAIR and BEAUTY label five columns, and the other listed modules label four. A module
        // type not listed here keeps the layout's default text.
        switch (AppApplication.getApp().moduleType) //根据不同版本，显示不同标题和数据
        {
            case REPAIR:
            case BEAUTY:
                tvTitle1.setText("服务日期");
                tvTitle2.setText("项目");
                tvTitle3.setText("客户");
                tvTitle4.setText("车牌");
                tvTitle5.setText("状态");
                break;
            case SELL:
                tvTitle1.setText("服务日期");
                tvTitle2.setText("车牌");
                tvTitle3.setText("销售总额");
                tvTitle4.setText("状态");
                break;
            case WASH:
                tvTitle1.setText("服务日期");
                tvTitle2.setText("车牌");
                tvTitle3.setText("进场时间");
                tvTitle4.setText("状态");
                break;
            case MEMBER:
                tvTitle1.setText("服务日期");
                tvTitle2.setText("车牌");
                tvTitle3.setText("会员类型");
                tvTitle4.setText("状态");
                break;
            case APPOINT:
                tvTitle1.setText("预约日期");
                tvTitle2.setText("车牌");
                tvTitle3.setText("预约业务");
                tvTitle4.setText("状态");
                break;
        }
        if (AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR || AppApplication.getApp().moduleType == Constants.MODULE_TYPE.BEAUTY)
        {
            switch (pagePosition)
            {
                case 0:
                    tvTitle5.setVisibility(View.GONE);
                    break;

                case 1:
                    tvTitle5.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void initListener()
    {
        etCarNum.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
            {
                // Only the search action updates key and reloads. Returning true consumes every
                // editor action, including ones that are not searches.
                if (i == EditorInfo.IME_ACTION_SEARCH)
                {
                    key = etCarNum.getText().toString();
                    onRefresh();
                }
                return true;
            }
        });

        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position 0 is treated as a row ahead of the data, so the first data row
                // (position 1) maps to userList index 0.
                M_User user = userList.get(position - 1);

                Intent intent;
                switch (AppApplication.getApp().moduleType)
                {
                    case REPAIR:
                    case BEAUTY:
                        // In REPAIR or BEAUTY, only tab 1 opens a detail screen. Taps on tab 0 do
                        // nothing.
                        if (pagePosition == 1)
                        {
                            intent = new Intent(mActivity, CustomerDetailMyCustomerActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", user.getAppointID());
                            startActivity(intent);
                        }
                        break;
                    case SELL:
                        intent = new Intent(mActivity,SellDetailActivity.class);
                        intent.putExtra("INTENT_SALE_ID",user.getSaleID());
                        startActivity(intent);
                        break;
                    case WASH:
                        intent = new Intent(mActivity, WashDetailActivity.class);
                        intent.putExtra("INTENT_WASH_ID", user.getWashID());
                        // The wash detail screen is always opened with the COMPLETE type from this
                        // list.
                        intent.putExtra("INTENT_TYPE", WashDetailActivity.TypeEnum.COMPLETE);
                        startActivity(intent);
                        break;
                    case MEMBER:
                        intent = new Intent(mActivity, MemberDetailActivity.class);
                        intent.putExtra("INTENT_MEMBER_ID", user.getMemberID());
                        startActivity(intent);
                        break;
                    case APPOINT:
                        intent = new Intent(mActivity, AppointDetailActivity.class);
                        intent.putExtra("INTENT_APPOINTMENT_ID", user.getAppointmentID());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad()
    {
        // pagePosition is read again here before the first fetch, and the fetch runs only while
        // the list is empty, so revisiting a filled tab does not reload it.
        pagePosition = getArguments().getInt("page_position");
        if (userList.isEmpty())
        {
            getNetWorkInfo();
        }
    }

    private void getNetWorkInfo()
    {
        getDataList(false);
    }

    private void getDataList(boolean isLoadMore)
    {
        // The request type is the tab index, plus one for modules other than REPAIR and BEAUTY.
        // For example, REPAIR tab 1 sends 1, while SELL tab 0 sends 1 and SELL tab 1 sends 2.
        int moduleType = pagePosition;
        if(!(AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR)&&!(AppApplication.getApp().moduleType == Constants.MODULE_TYPE.BEAUTY)){
            moduleType++;
        }
        // The page is advanced before the request, and a failed load-more moves it back.
        page = isLoadMore ? ++page : 1;
        // The current search key is sent with every request, including load-more.
        CommonLogic.all_customer_list(moduleType, page, key, new HttpRequest.AutoCallback()
        {
            @Override
            public void onStart()
            {
                showPd();
            }

            @Override
            public void onSucceed(Object data)
            {
                // onDestroyView unbinds and nulls the views, so a response that arrives after the
                // view is gone is ignored.
                if (mSmoothListView == null)
                    return;
                APIM_UserList apim_userList = (APIM_UserList) data;
                // The response carries a separate list per module, and only the list for the
                // running module is shown. A module type not listed here leaves the screen
                // unchanged.
                switch (AppApplication.getApp().moduleType)
                {
                    case REPAIR:
                    case BEAUTY:
                        fillAdapter(apim_userList.getUserList(), apim_userList.getMaxpage(), isLoadMore);
                        break;
                    case SELL:
                        fillAdapter(apim_userList.getSaleList(), apim_userList.getMaxpage(), isLoadMore);
                        break;
                    case WASH:
                        fillAdapter(apim_userList.getWashList(), apim_userList.getMaxpage(), isLoadMore);
                        break;
                    case MEMBER:
                        fillAdapter(apim_userList.getMemberList(), apim_userList.getMaxpage(), isLoadMore);
                        break;
                    case APPOINT:
                        fillAdapter(apim_userList.getAppointmentList(), apim_userList.getMaxpage(), isLoadMore);
                        break;
                }
            }

            @Override
            public void onFailed()
            {
                // Only a load-more advanced the page, so only that case is stepped back. For
                // example, a failed request for page 3 returns page to 2. A network-error toast is
                // shown either way.
                if (isLoadMore)
                    page--;
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish()
            {
                // If the view is already destroyed, this returns before dismissing the progress
                // dialog or stopping the indicators.
                if (mSmoothListView == null)
                    return;
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    //填充数据到adapter
    private void fillAdapter(List<M_User> list, int maxpage, boolean isLoadMore)
    {
        // An empty result also clears the backing list, so lazyLoad's emptiness check triggers a
        // new fetch later.
        if (ListUtils.isEmpty(list)) //无数据
        {
            userList.clear();
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }
        else //有数据
        {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // For example, page 2 with maxpage 2 turns load-more off, and page 1 with maxpage 2
            // leaves it on.
            mSmoothListView.setLoadMoreEnable(page < maxpage);
            allCustomerAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    public void onRefresh()
    {
        getDataList(false);
    }

    @Override
    public void onLoadMore()
    {
        getDataList(true);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After unbind the bound fields are null, and the request callbacks check mSmoothListView
        // for exactly this.
        unbinder.unbind();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent)
    {
        // A null intent or blank action is ignored. Any other registered action reloads page 1,
        // whichever action it is.
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying REQ_DETAIL reloads. Other request codes and cancelled results
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_DETAIL) { //详情
                onRefresh();
            }
        }
    }
}
