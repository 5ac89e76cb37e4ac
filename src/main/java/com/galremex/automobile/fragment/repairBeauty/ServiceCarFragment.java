/*
 * Shows a paged, searchable list of vehicles fetched from RepairManageLogic.inRepair_car_list for
 * the current organization and for a status code taken from the fragment arguments. lazyLoad,
 * pull-to-refresh, load-more, the search key, the clear button and six registered broadcasts all
 * lead into inRepair_car_list. That method resets or advances the shared page counter and passes
 * each result page to fillAdapter. fillAdapter switches between the list and the empty
 * placeholder, and enables load-more while pages remain. Tapping a row sets the app-wide module
 * type from the row's project name and opens the customer detail screen for that appointment.
 */
package com.galremex.automobile.fragment.repairBeauty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.CustomerDetailMyCustomerActivity;
import com.galremex.automobile.adapter.representative.ServiceCarAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.LazyFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceCarFragment extends LazyFragment implements SmoothListView.ISmoothListViewListener {

    public static final String INTENT_CAN_EDIT = "INTENT_CAN_EDIT";

    @BindView(R.id.et)
    EditText et; //车牌检索
    @BindView(R.id.iv_delete)
    ImageView ivDelete; //清理搜索
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;

    private ServiceCarAdapter serviceCarAdapter; //在修车辆列表

    /**
     * Status sent with every list request. It is read from the "type" argument in lazyLoad and
     * again on every broadcast that handleReceiver gets.
     */
    private int state; //参数状态码
    /* 当前页码 */
    private int page = 1;
    /**
     * Backing list given to the adapter when it is built, and indexed directly by row clicks.
     * While it is empty, lazyLoad fetches the first page.
     */
    private List<M_User> userList = new ArrayList<>();

    /**
     * Organization sent with each request. It starts from the stored user info and is replaced by
     * the "organizeID" extra of BROADCAST_CHANGE_ORGANIZE.
     */
    private String organizeOID;

    private String strSearch = ""; //车牌模糊搜索

    /**
     * Set in onCreateView and released in onDestroyView. After that the bound view fields are
     * null, which the request callbacks check for.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_in_service_car, null);
        // Fills the four @BindView fields from the freshly inflated layout.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

        // The status is refreshed on every lazyLoad, but the fetch runs only while userList is
        // empty, so a list that is already filled is not reloaded.
        state = getArguments().getInt("type");
        if(ListUtils.isEmpty(userList)) {
            inRepair_car_list(false);
        }
    }

    @Override
    protected void init() {

        // initData attaches the adapter before initView hooks up the refresh callbacks that cause
        // it to be filled.
        initData();
        initView();
        initListener();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Each of these six actions is routed to handleReceiver, which reloads the list from page
        // one.
        registerReceiver(new String[]{
                "BROADCAST_FINISH_REPAIR",
                "BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS",
                "BROADCAST_REPAIR_CHANGE_END",
                "BROADCAST_CHANGE_ORGANIZE",
                "BROADCAST_SPECIAL_APPLY_SUCCESS",
                "BROADCAST_DISPATCH_PERSON_SUCCESS"
        });
        organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        serviceCarAdapter = new ServiceCarAdapter(mContext, userList);
        mSmoothListView.setAdapter(serviceCarAdapter);
    }


    /**
     * 初始化视图
     */
    private void initView() {

        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setRefreshEnable(true);
        // Load-more stays off until fillAdapter learns from maxPage that more pages exist.
        mSmoothListView.setLoadMoreEnable(false);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        /* 车牌搜索监听 */
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon shows only while the field holds non-blank text.
                ivDelete.setVisibility(StringUtil.isBlank(s.toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        et.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the keyboard's search action starts a query. Returning false for any other
            // action leaves it to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                strSearch = et.getText().toString().trim();
                inRepair_car_list(false);
                return true;
            }
            return false;
        });

        /* 删除按钮的监听 */
        ivDelete.setOnClickListener((View view) -> {
            // inRepair_car_list reads the field itself, so clearing the text first makes the
            // reload fetch page one with an empty filter.
            et.setText("");
            inRepair_car_list(false);
        });

        /* 在修车辆item 监听器 */
        mSmoothListView.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {

            // The click position is reduced by one before indexing userList, so position 1 maps to
            // the first entry.
            M_User user = userList.get(i - 1);
            Intent intent = new Intent(mActivity, CustomerDetailMyCustomerActivity.class);
            intent.putExtra("INTENT_APPOINT_ID", user.getAppointID());
            // A project name equal to this literal switches the app-wide moduleType to BEAUTY. Any
            // other name, including null, selects REPAIR before the detail screen opens.
            if("\u7f8e\u5bb9".equals(user.getProjectName())) {
                AppApplication.getApp().moduleType = Constants.MODULE_TYPE.BEAUTY;
            } else {
                AppApplication.getApp().moduleType = Constants.MODULE_TYPE.REPAIR;
            }

            startActivity(intent);
        });
    }

    /**
     * 在修车辆列表
     */
    private void inRepair_car_list(boolean isMore) {

        // The filter is read from the field on every call, so refresh and load-more keep whatever
        // text is currently typed.
        strSearch = et.getText().toString();
        // Load-more advances the page and everything else restarts it. For example, page 2 with
        // isMore becomes 3, and a refresh sets 1.
        page = isMore ? page + 1 : 1;
        RepairManageLogic.inRepair_car_list(organizeOID, state, strSearch, page, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

                showPd();
            }

            @Override
            public void onSucceed(Object object) {

                APIM_UserList apim_userList = (APIM_UserList) object ;
                List<M_User> userList = apim_userList.getUserList();
                int maxPage = apim_userList.getMaxpage();
                // onDestroyView can clear the bindings before the reply arrives. In that case the
                // page is dropped instead of touching null views.
                if (mSmoothListView != null) {
                    fillAdapter(userList, maxPage, isMore);
                }
            }

            @Override
            public void onFailed() {

                // Undoes the advance so a retry asks for the same page, for example 3 back to 2. A
                // failed refresh needs no undo because it always restarts at 1.
                if (isMore) {
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

                // Hides the progress dialog and stops both list indicators, whichever gesture
                // started the request.
                dismissPd();
                if (mSmoothListView != null) {
                    mSmoothListView.stopRefresh();
                    mSmoothListView.stopLoadMore();
                }
            }
        });
    }

    /**
     * 填充在修车辆列表Adapter
     */
    private void fillAdapter(List<M_User> list, int maxPage, boolean isMore) {

        // An empty page hides the list, shows the placeholder and disables load-more.
        if (ListUtils.isEmpty(list)) {
            userList.clear();
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        }else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            // Load-more stays available only below the last page. For example, page 2 of maxPage 3
            // keeps it on, and page 3 of 3 turns it off.
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            serviceCarAdapter.setData(list, isMore);
        }
    }

    /**
     * 接收广播后的处理
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {

        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {

            // The status is read again from the arguments before any reload, so every branch below
            // sends the current "type".
            state = getArguments().getInt("type");
            if ("BROADCAST_FINISH_REPAIR".equals(intent.getAction())) {

                inRepair_car_list(false);
            }
            if ("BROADCAST_REPAIR_COMMIT_BALANCE_SUCCESS".equals(intent.getAction())) {

                inRepair_car_list(false);
            }
            if ("BROADCAST_REPAIR_CHANGE_END".equals(intent.getAction())) {

                inRepair_car_list(false);
            }
            if ("BROADCAST_CHANGE_ORGANIZE".equals(intent.getAction())) {

                // The organization is switched before the reload so the request already uses the
                // new ID.
                organizeOID = intent.getStringExtra("organizeID");
                inRepair_car_list(false);
            }
            if ("BROADCAST_SPECIAL_APPLY_SUCCESS".equals(intent.getAction())) {

                inRepair_car_list(false);
            }
            if ("BROADCAST_DISPATCH_PERSON_SUCCESS".equals(intent.getAction())) {

                inRepair_car_list(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views. Callbacks still in flight then see mSmoothListView as null and
        // skip list updates.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {

        // Pull-to-refresh always restarts from page one with the current filter.
        inRepair_car_list(false);
    }

    @Override
    public void onLoadMore() {

        // Requests the next page. onFailed moves the counter back if this fails.
        inRepair_car_list(true);
    }
}
