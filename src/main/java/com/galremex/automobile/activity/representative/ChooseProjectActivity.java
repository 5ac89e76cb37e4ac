/*
 * Lets the user pick one project from a paged, searchable server list and hands it to
 * ConfirmProjectActivity for confirmation. initData reads the already chosen lists and the
 * INTENT_APPOINT_ID value from the Intent, then loads the filter options and page 1. initListener
 * wires search, clear and row taps, and onViewClicked opens the type and group filter popups.
 * Changing the search name, type or group resets to page 1 through getDataList, whose results
 * fillAdapter shows, while onLoadMore asks for the next page. A tap on a project already in any of
 * the three passed-in lists is refused, and the screen finishes when the confirm-complete
 * broadcast arrives.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.ChooseProjectAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_FilterItem;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_ProjectGroup;
import com.galremex.automobile.model.M_ProjectType;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_ProjectList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the list's refresh and load-more callbacks; only load-more does any work, because
 * refresh is switched off in initView.
 */
public class ChooseProjectActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener{

    public static final String INTENT_PROJECT_LIST = "INTENT_PROJECT_LIST";
    public static final String INTENT_SELECTED_PROJECT_LIST = "INTENT_SELECTED_PROJECT_LIST";
    public static final String INTENT_ONLINE_PROJECT_LIST = "INTENT_ONLINE_PROJECT_LIST";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_M_PROJECT = "INTENT_M_PROJECT";
    /**
     * Read from the INTENT_QUOTE_PROJECT extra and passed on unchanged to ConfirmProjectActivity;
     * this class makes no other use of it.
     */
    private boolean fromQuote;

    @BindView(R.id.tv_left)                 TextView tvLeft;
    @BindView(R.id.ll_back)                 LinearLayout llBack;
    @BindView(R.id.iv_search)               ImageView ivSearch;
    @BindView(R.id.et_search)               EditText etSearch;
    @BindView(R.id.tv_type)                 TextView tvType;
    @BindView(R.id.ll_type)                 LinearLayout llType;
    @BindView(R.id.tv_group)                TextView tvGroup;
    @BindView(R.id.ll_group)                LinearLayout llGroup;
    @BindView(R.id.rl_no_data)              RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)          SmoothListView mSmoothListView;
    @BindView(R.id.search_iv_delete)        ImageView searchIvDelete;


    /**
     * Arrow icons for the filter labels: up while a popup is open, down after it is cancelled.
     */
    private Drawable drawableUp, drawableDown;
    /**
     * Value of the INTENT_APPOINT_ID extra; it is sent with every list request and forwarded to
     * ConfirmProjectActivity.
     */
    private String appointID;

    private ChooseProjectAdapter chooseProjectAdapter;
    /**
     * The list handed to the adapter; row taps index into it.
     */
    private List<M_Project> projectList = new ArrayList<>();
    private List<M_ProjectType> projectTypeList = new ArrayList<>();
    private List<M_ProjectGroup> projectGroupList = new ArrayList<>();
    /**
     * Popup entries built when the common parameters arrive. Index 0 of each is the "-1" catch-all
     * entry, so a popup position maps directly onto these lists.
     */
    private List<M_FilterItem> filterTypeList = new ArrayList<>();
    private List<M_FilterItem> filterGroupList = new ArrayList<>();
    /**
     * Last page requested. getDataList sets or advances it, and fillAdapter compares it with the
     * server's maxpage.
     */
    private int page = 1;
    private String name = "";
    /**
     * Filter keys sent with each request. "-1" matches the key of the catch-all entry added in
     * getCommonParamList, so the first load uses that entry's key.
     */
    private String projectType = "-1";
    private String projectGroup = "-1";

    /**
     * Projects chosen before this screen opened, taken from three Intent extras; a row whose
     * projectID matches any of them cannot be picked.
     */
    private List<M_Project> selectOnlineProjectList = new ArrayList<>();
    private List<M_Project> selectProjectList = new ArrayList<>();
    private List<M_Project> selectedProjectList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_choose_project);
    }

    @Override
    public void initData() {

        // These assignments replace the empty lists created at declaration.
        selectOnlineProjectList = (List<M_Project>)getIntent().getSerializableExtra(INTENT_ONLINE_PROJECT_LIST);
        selectProjectList = (List<M_Project>) getIntent().getSerializableExtra(INTENT_PROJECT_LIST);
        selectedProjectList = (List<M_Project>) getIntent().getSerializableExtra(INTENT_SELECTED_PROJECT_LIST);
        drawableUp = getResources().getDrawable(R.mipmap.arrow_up);
        drawableDown = getResources().getDrawable(R.mipmap.arrow_down);

        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        fromQuote = getIntent().getBooleanExtra("INTENT_QUOTE_PROJECT",false);

        // Lets handleReceiver close this screen once the confirm-complete broadcast is sent.
        registerReceiver(new String[]{"BROADCAST_CONFIRM_PROJECT_COMPLETE"});

        chooseProjectAdapter = new ChooseProjectAdapter(mContext, projectList);
        mSmoothListView.setAdapter(chooseProjectAdapter);
        // Loads the filter options, then page 1 with the default "-1" keys and an empty name.
        getCommonParamList();
        getDataList(false);

    }

    @Override
    public void initView() {
        mSmoothListView.setSmoothListViewListener(this);
        // Pull-to-refresh stays off. fillAdapter turns load-more on later, and only when more
        // pages exist.
        mSmoothListView.setRefreshEnable(false);
        mSmoothListView.setLoadMoreEnable(false);
        etSearch.setHint("请输入项目编号/项目名称");
    }

    @Override
    public void initListener() {

        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is shifted by one before indexing projectList, so a tap at position 1
                // reads the first project.
                M_Project model = projectList.get(position - 1);
                //判断本地是否已选项目是否存在
                if (!ListUtils.isEmpty(selectProjectList)) {
                    for (M_Project m_project : selectProjectList) {
                        if (m_project.getProjectID().equals(model.getProjectID())) {
                            ToastUtil.showMessage("已添加该项目, 不可重复添加");
                            return;
                        }
                    }
                }
                //判断本地是否已选项目是否存在
                if (!ListUtils.isEmpty(selectedProjectList)) {
                    for (M_Project m_project : selectedProjectList) {
                        if (m_project.getProjectID().equals(model.getProjectID())) {
                            ToastUtil.showMessage("已添加该项目, 不可重复添加");
                            return;
                        }
                    }
                }
                //判断在线项目是否存在
                if (!ListUtils.isEmpty(selectOnlineProjectList)) {
                    for (M_Project m_project : selectOnlineProjectList) {
                        if (m_project.getProjectID().equals(model.getProjectID())) {
                            ToastUtil.showMessage("已添加该项目, 不可重复添加");
                            return;
                        }
                    }
                }

                // This screen stays open here; it finishes on the
                // BROADCAST_CONFIRM_PROJECT_COMPLETE broadcast or on the back button.
                Intent intent = new Intent(mActivity, ConfirmProjectActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                intent.putExtra(INTENT_M_PROJECT, model);
                intent.putExtra("INTENT_QUOTE_PROJECT",fromQuote);
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This only toggles the clear icon; typing alone never starts a search.
                if(!"".equals(s.toString())){
                    searchIvDelete.setVisibility(View.VISIBLE);
                }else{
                    searchIvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchIvDelete.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Clearing also resets name and reloads page 1 at once, because the text watcher
                // above never triggers a search.
                etSearch.setText("");
                name = "";
                getDataList(false);
                searchIvDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action copies the text into name and reloads page 1.
                // Returning true for every action consumes them all.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    name = etSearch.getText().toString();
                    getDataList(false);
                }
                return true;
            }
        });
    }

    private void getCommonParamList() {
        PublicManageLogic.common_param_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object result) {
                APIM_CommonParamList data = (APIM_CommonParamList) result;
                // The type list depends on the app's module type. BEAUTY and REPAIR each get their
                // own list, and any other value gets the general one.
                if(AppApplication.instance().moduleType == Constants.MODULE_TYPE.BEAUTY){
                    projectTypeList = data.getProjectTypeList_MR();
                } else if(AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR){
                    projectTypeList = data.getProjectTypeList_WX();
                } else {
                    projectTypeList = data.getProjectTypeList();
                }

                // Each filter list is led by a "-1" entry that matches the default key. Entries
                // are appended, and getCommonParamList is called only from initData, so each list
                // is built once.
                filterTypeList.add(new M_FilterItem("-1", "全部类别"));
                for (M_ProjectType item : projectTypeList) {
                    filterTypeList.add(new M_FilterItem(item.getProjectTypeID(), item.getProjectTypeName()));
                }
                projectGroupList = data.getProjectGroupList();
                filterGroupList.add(new M_FilterItem("-1", "全部类型"));
                for (M_ProjectGroup item : projectGroupList) {
                    filterGroupList.add(new M_FilterItem(item.getProjectGroupID(), item.getProjectGroupName()));
                }
            }

            // On failure the filter lists stay empty, so the popups have no entries.
            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }

        });
    }

    /**
     * A load-more call requests the next page. Any other call resets to page 1, so with size 20
     * page 3 covers rows 41 to 60. The page counter is moved before the request, and a failed
     * load-more steps it back.
     */
    private void getDataList(final boolean isLoadMore) {
        // The page expression updates the field before the call: with page at 2, a load-more sends
        // 3, and any other call sends 1.
        RepairManageLogic.choose_project_list(appointID, name, projectType, projectGroup,
                isLoadMore ? ++page : (page = 1), 20, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        APIM_ProjectList list = (APIM_ProjectList) result;
                        fillAdapter(list.getProjectList(), list.getMaxpage(), isLoadMore);
                    }

                    @Override
                    public void onFailed() {
                        if (isLoadMore) {
                            page--;
                        }
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        // Ends both list loading states and hides the progress dialog shown in
                        // onStart.
                        mSmoothListView.stopRefresh();
                        mSmoothListView.stopLoadMore();
                        dismissPd();
                    }
                });
    }

    /**
     * Shows the returned rows or the no-data view, and passes isLoadMore through to the adapter's
     * setData.
     */
    private void fillAdapter(List<M_Project> list, int maxpage, boolean isLoadMore) {
        // A null or empty page shows the no-data view, hides the list and turns off load-more.
        if (list == null || list.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
            return;
        }
        rlNoData.setVisibility(View.GONE);
        mSmoothListView.setVisibility(View.VISIBLE);
        // Load-more stays on while pages remain: page 2 with a maxpage of 3 enables it, and page 3
        // of 3 disables it.
        mSmoothListView.setLoadMoreEnable(page < maxpage);
        chooseProjectAdapter.setData(list, isLoadMore);
    }

    /**
     * Left empty because refresh is disabled in initView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        getDataList(true);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {

        // Ignores intents without an action; only the confirm-complete action finishes the screen.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
        if ("BROADCAST_CONFIRM_PROJECT_COMPLETE".equals(intent.getAction())) finish();
    }

    @OnClick({R.id.ll_back, R.id.ll_type, R.id.ll_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_type:
                // The arrow flips up when the popup opens and turns back down only in onCancel.
                tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                CommonDialog.showPopupListView(mContext, llType, filterTypeList, new CommonDialog.PopClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Position indexes filterTypeList, whose entry 0 is the "-1" catch-all.
                        // Picking any entry sets projectType to its key and reloads page 1,
                        // keeping name and projectGroup.
                        M_FilterItem item = filterTypeList.get(position);
                        tvType.setText(item.getValue());
                        projectType = item.getKey();
                        getDataList(false);
                    }

                    @Override
                    public void onCancel() {
                        tvType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    }
                });
                break;
            case R.id.ll_group:
                tvGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                CommonDialog.showPopupListView(mContext, llType, filterGroupList, new CommonDialog.PopClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Same as the type filter: the chosen key replaces projectGroup and page 1
                        // reloads with the current name and projectType.
                        M_FilterItem item = filterGroupList.get(position);
                        tvGroup.setText(item.getValue());
                        projectGroup = item.getKey();
                        getDataList(false);
                    }

                    @Override
                    public void onCancel() {
                        tvGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the annotated view fields and the click handler after the base onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
