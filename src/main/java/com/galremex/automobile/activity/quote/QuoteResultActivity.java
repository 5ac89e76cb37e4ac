/*
 * Shows the result of one inquiry and lets the user build a quote from it. inquiry_valuationInfo
 * loads the inquiry named by the launching intent and fills the left index list, the right
 * accessory list and the labor project footer. It then chains the car info and car identity
 * requests and attaches the listeners. Checkbox clicks, identity changes and projects arriving by
 * broadcast all edit shared state and then call moneyChanged to redraw the total. The send action
 * saves the projects and opens the evaluation screen, while the bottom button submits the chosen
 * valuations and projects as an offer and closes this screen.
 */
package com.galremex.automobile.activity.quote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseProjectActivity;
import com.galremex.automobile.adapter.quote.AccessoriesLeftAdapter;
import com.galremex.automobile.adapter.quote.AccessoriesRightAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.M_Valuation;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.model.apimodel.APIM_InquiryOfferInfo;
import com.galremex.automobile.model.apimodel.APIM_ValuationInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FooterAccessoriesProjectListView;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuoteResultActivity extends BaseActivity {
    /**
     * Extra set to true when launching ChooseProjectActivity, marking the project choice as part
     * of a quote.
     */
    public static final String INTENT_QUOTE_PROJECT = "INTENT_QUOTE_PROJECT";
    /**
     * Optional extra naming the organization that owns the inquiry; when blank, initData falls
     * back to the logged-in user's organization, and hasEditPower compares against it.
     */
    public static final String INTENT_ORGANIZE_ID = "INTENT_ORGANIZE_ID";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.tv_quote_record)
    TextView tvQuoteRecord;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.recycler_left)
    ListView recyclerLeft;
    @BindView(R.id.recycler_right)
    ListView recyclerRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_button)
    TextView tvButton;

    /**
     * Read from the launching intent's INTENT_INQUIRY_ID extra and sent with every inquiry request
     * made here.
     */
    private String inquiryID = "";
    /**
     * Filled from the loaded valuation info; both the car info and the car identity requests key
     * on it, so they run only after that load.
     */
    private String carID = "";
    /**
     * Set when the car info request succeeds; inquiry_saveProject needs it to open the evaluation
     * screen and stops with a toast while it is null.
     */
    private M_Car carInfo;
    private List<M_Accessories> accessoriesList = new ArrayList<>();
    /**
     * Holds the loaded accessories plus one synthetic labor entry at the end, so once loaded it is
     * one longer than the accessory list; left position i maps to right row i.
     */
    private List<M_Accessories> accessoriesLeftList = new ArrayList<>();
    /**
     * Total of checked valuations and projects, rebuilt from zero by moneyChanged; the freight
     * amount is shown on its own and never added to it.
     */
    private double money = 0;
    private double freightMoney = 0;
    HeaderAutoBaseView headerAutoBaseView;
    private FooterAccessoriesProjectListView footerView;
    private APIM_ValuationInfo valuationInfo;
    private AccessoriesLeftAdapter leftAdapter;
    private AccessoriesRightAdapter rightAdapter;
    /**
     * Labor and fee projects shown in the footer; replaced by the server list on load, appended to
     * by the project broadcast, and cleared on a confirmed identity change.
     */
    List<M_Project> projectList = new ArrayList<>();
    /**
     * Edit permission from the server, where "0" denies; it starts at "0", so hasEditPower refuses
     * every edit until the valuation info has loaded.
     */
    private String editPower = "0";
    private String organizeID = "";
    /**
     * Identities available for the car; the switcher in the header is only shown when there are
     * two or more.
     */
    private List<M_AutoIdentity> autoIdentityList;
    /**
     * autoIdentity is the identity in force; autoIdentityTemp holds a pick from the chooser until
     * it is applied, so cancelling the confirmation leaves autoIdentity unchanged.
     */
    M_AutoIdentity autoIdentity;
    M_AutoIdentity autoIdentityTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quote_result);
    }

    @Override
    public void initData() {
        // Registers for the broadcast that carries a chosen project back from
        // ChooseProjectActivity; handleReceiver consumes it.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS"});

        leftAdapter = new AccessoriesLeftAdapter(mContext, accessoriesLeftList);

        // Attached now with the empty list and refilled through setData when the valuation info
        // arrives.
        rightAdapter = new AccessoriesRightAdapter(mContext, accessoriesList);
        recyclerRight.setAdapter(rightAdapter);

        inquiryID = getIntent().getStringExtra("INTENT_INQUIRY_ID");
        organizeID = getIntent().getStringExtra(INTENT_ORGANIZE_ID);
        if (StringUtil.isBlank(organizeID))
            organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();


        // Starts the load chain; everything depending on carID or the valuation info runs from its
        // success callback.
        inquiry_valuationInfo();
        // Must exist before the valuation load succeeds, since that callback writes the identity
        // ID and agreement name into it.
        autoIdentity = new M_AutoIdentity();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("询价结果");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        // The header and footer are built in code and attached to the layout container and the
        // right list; the footer starts with the current, still empty project list.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        footerView = new FooterAccessoriesProjectListView(mActivity);
        footerView.fillView("", recyclerRight);
        footerView.setData(projectList);

    }

    @Override
    public void initListener() {
        // Picking a left index entry highlights it and scrolls the right list to the row at the
        // same position.
        leftAdapter.setOnItemClick((data, position) -> {
            leftAdapter.setSelection(position);
            recyclerRight.setSelection(position);
        });

        // The clicked accessory's valuations are looked up in accessoriesList, the list the right
        // adapter was built on.
        rightAdapter.setItemCheckboxClickListener((accessories, position, valuation, subPosition) -> {
            List<M_Valuation> valuationList = accessoriesList.get(position).getValuationList();

            // Only one valuation per accessory can be checked; clicking toggles it
            for (int i = 0; i < valuationList.size(); i++) {
                if (i == subPosition) {
                    valuationList.get(i).setChecked(!valuationList.get(i).isChecked());
                } else {
                    valuationList.get(i).setChecked(false);
                }
            }
            // The total is recomputed before the list redraws, so both reflect the new choice.
            moneyChanged();

            rightAdapter.notifyDataSetChanged();
        });

        headerAutoBaseView.setOnChooseAutoIdentityClickListener(() -> {
            if (!hasEditPower("切换车辆身份"))
                return;
            CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
                @Override
                public void onChoose(M_AutoIdentity identity) {
                    autoIdentityTemp = identity;
                    // With projects already added the switch must be confirmed, because the
                    // projects get cleared; with none it applies at once.
                    if (!ListUtils.isEmpty(projectList)) {
                        showChangeAutoIdentityDialog();
                    } else {
                        autoIdentity = autoIdentityTemp;
                        headerAutoBaseView.setAutoIdentity(autoIdentity.getAgreementName());

                        // The server is told of the new identity; the callback only shows and
                        // hides the progress dialog.
                        inquiry_changeIdentity();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        });

        footerView.setOnAddProjectClickListener(() -> {
            if (!hasEditPower("添加项目"))
                return;

            // ChooseProjectActivity receives the current projects and reports a pick back through
            // the BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS broadcast rather than a result.
            Intent i = new Intent(mContext, ChooseProjectActivity.class);
            i.putExtra("INTENT_APPOINT_ID", inquiryID);
            i.putExtra("INTENT_PROJECT_LIST", (Serializable) projectList);
            i.putExtra(INTENT_QUOTE_PROJECT, true);
            startActivity(i);
        });
    }

    /**
     * 改变车辆身份提示框
     */
    void showChangeAutoIdentityDialog() {
        // The confirm callback applies the pending identity, notifies the server, then empties the
        // projects and redraws the footer and total; the other callback does nothing, leaving the
        // pending pick unused.
        CommonDialog.showYesOrNoDialog(mContext, "更改车辆身份后， 需重新添加项目。确认切换身份?", "取消", "确认切换", () -> {
            autoIdentity = autoIdentityTemp;
            headerAutoBaseView.setAutoIdentity(autoIdentity.getAgreementName());

            inquiry_changeIdentity();


            projectList.clear();
            footerView.setData(projectList);
            moneyChanged();
        }, () -> {

        });
    }

    /**
     * Sends the current autoIdentity's ID for this inquiry, so callers must set autoIdentity
     * first; success and failure are not acted on here.
     */
    void inquiry_changeIdentity() {
        InquiryLogic.inquiry_changeIdentity(inquiryID, autoIdentity.getAutoIdentityDOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onSucceed(Object data) {

            }

            @Override
            public void onFailed() {

            }
        });
    }


    /**
     * Loads the identities for carID using the logged-in user's organization, not organizeID.
     */
    private void get_car_identity() {
        PublicManageLogic.get_car_identity(carID, PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_AutoIdentityList model = (APIM_AutoIdentityList) data;
                autoIdentityList = model.getAutoIdentityList();
                // A single identity leaves nothing to switch to, so the chooser stays hidden
                // unless the list holds two or more.
                if (!ListUtils.isEmpty(autoIdentityList) && autoIdentityList.size() > 1) {
                    headerAutoBaseView.showAutoIdentity(true);
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void inquiry_valuationInfo() {
        InquiryLogic.inquiry_valuationInfo(inquiryID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onSucceed(Object data) {
                // The whole response is kept, because moneyChanged and inquiry_saveProject read
                // its accessory list and bill fields later.
                valuationInfo = (APIM_ValuationInfo) data;
                editPower = valuationInfo.getEditPower();

                for (M_Accessories accessories : valuationInfo.getAccessoriesList()) {
                    accessoriesLeftList.add(accessories);
                }

                // A synthetic last entry for the labor and fee quote is appended, so the left
                // index has one entry past the accessories, pointing at the project footer.
                M_Accessories accessories = new M_Accessories();
                accessories.setAccessoriesName("工时/工费\n报价");
                accessories.setSelected(false);
                accessoriesLeftList.add(accessories);

                // The left adapter is rebuilt on the filled list and only now attached to the left
                // list; initListener runs at the end of this callback so the new adapter gets its
                // click handler.
                leftAdapter = new AccessoriesLeftAdapter(mContext, accessoriesLeftList);
                recyclerLeft.setAdapter(leftAdapter);
                rightAdapter.setData(valuationInfo.getAccessoriesList());

                // Each server project starts with its working price equal to its real price and
                // its price way taken from its settlement way; a missing or empty list is replaced
                // by a new list so broadcasts can append to it.
                projectList = valuationInfo.getPojectOfferList();
                if (!ListUtils.isEmpty(projectList)) {
                    for (M_Project project : projectList) {
                        project.setPriceWay(project.getSettlementWay());
                        project.setProjectMoney_new(project.getProjectMoney_real());
                    }
                    footerView.setData(projectList);
                } else {
                    projectList = new ArrayList<>();
                }

                // carID and the identity come from this response, which is why the car info and
                // identity requests are chained after it.
                carID = valuationInfo.getCarID();
                autoIdentity.setAutoIdentityDOID(valuationInfo.getAutoIdentityDOID());
                autoIdentity.setAgreementName(valuationInfo.getAgreementName());
                freightMoney = valuationInfo.getFreightAmount();
                tvFreightMoney.setText("另需运费：" + Convert.getMoneyString3(freightMoney));
                moneyChanged();

                // These two requests run independently; neither waits for the other.
                inquiry_carInfo();
                get_car_identity();
                initListener();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 根据carID获取车辆信息
     */
    private void inquiry_carInfo() {
        InquiryLogic.inquiry_carInfo(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object data) {
                APIM_CarInfo model = (APIM_CarInfo) data;
                carInfo = model.getCarInfo();
                // The header gets the car data and the agreement name from the loaded valuation
                // info, not from a later identity switch.
                headerAutoBaseView.setData(model.getCarInfo());
                headerAutoBaseView.setAutoIdentity(valuationInfo.getAgreementName());
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Builds a reduced payload: for each accessory, a new object with its ID and the ID of its
     * first checked valuation only; accessories without a checked valuation are left out.
     * Accessory X with B checked and Y with none give one entry, X with B.
     */
    private void inquiry_offerAdd() {
        List<M_Accessories> accessories1List = new ArrayList<>();
        for (M_Accessories accessories : accessoriesList) {
            for (M_Valuation valuation : accessories.getValuationList()) {
                if (valuation.isChecked()) {
                    M_Accessories accessories1 = new M_Accessories();
                    M_Valuation valuation1 = new M_Valuation();

                    accessories1.setAccessoriesID(accessories.getAccessoriesID());
                    List<M_Valuation> v1 = new ArrayList<>();
                    valuation1.setValuationID(valuation.getValuationID());
                    v1.add(valuation1);
                    accessories1.setValuationList(v1);
                    accessories1List.add(accessories1);
                    break;
                }
            }
        }

        // Working prices are copied into the real prices so the server receives the edited
        // amounts; this happens before the empty-selection check below.
        if (!ListUtils.isEmpty(projectList)) {
            for (M_Project project : projectList) {
                project.setProjectMoney_real(project.getProjectMoney_new());
            }
        }


        // With no valuation checked, no request is made.
        if (ListUtils.isEmpty(accessories1List)) {
            ToastUtil.showMessage("请选择询价配件");
            return;
        }

        InquiryLogic.inquiry_offerAdd(inquiryID, accessories1List, projectList,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }

                    @Override
                    public void onSucceed(Object data) {
                        // Announces the new offer, opens the order screen for the inquiry and
                        // closes this one.
                        sendBroadcast(new Intent("BROADCAST_INQUIRY_OFFER_ADD_SUCCESS"));

                        Intent i = new Intent(mContext, QuoteOrderActivity.class);
                        i.putExtra("INTENT_INQUIRY_ID", inquiryID);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * Recomputes the total from scratch: each checked valuation's price times its accessory's
     * count, plus each project's working price times its count. One checked valuation at 120 on an
     * accessory counted 2 and one project at 50 counted 3 give 240 + 150 = 390. It reads
     * valuationInfo, so the load must have succeeded.
     */
    private void moneyChanged() {

        money = 0;
        for (M_Accessories accessories : valuationInfo.getAccessoriesList()) {
            if (!ListUtils.isEmpty(accessories.getValuationList())) {
                for (M_Valuation valuation : accessories.getValuationList()) {
                    if (valuation.isChecked()) {
                        money += valuation.getPrice() * accessories.getAccessoriesNum();
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(projectList)) {
            for (M_Project project : projectList) {
                money += project.getProjectMoney_new() * project.getProjectNum();
            }
        }
        tvMoney.setText(Convert.getMoneyString3(money));
    }


    /**
     * Saves the projects for the inquiry, then on success packs the accessories, projects and bill
     * fields into an APIM_InquiryOfferInfo for the evaluation screen; this screen stays open.
     */
    private void inquiry_saveProject() {
        InquiryLogic.inquiry_saveProject(inquiryID, projectList, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_InquiryOfferInfo model = new APIM_InquiryOfferInfo();
                model.setAccessoriesOfferList(valuationInfo.getAccessoriesList());
                if (!ListUtils.isEmpty(projectList)) {
                    for (M_Project project : projectList) {
                        project.setProjectMoney_real(project.getProjectMoney_new());
                    }
                }
                model.setPojectOfferList(projectList);
                model.setGroupID(valuationInfo.getGroupID());
                model.setBillCode(valuationInfo.getBillCode());
                model.setCreatedTime(valuationInfo.getCreatedTime());
                model.setInquiryID(inquiryID);

                Intent i = new Intent(mContext, EvaluateOrderActivity.class);
                i.putExtra("INTENT_INQUIRY_INFO", model);
                // The project save has already succeeded when this check runs; without car info
                // the evaluation screen is not opened.
                if (carInfo == null) {
                    ToastUtil.showMessage("车辆信息未加载，请稍后重试");
                    return;
                }
                // The car info carries the identity currently in force, which after a switch
                // differs from the one loaded with the inquiry.
                carInfo.setMemberCardInfo(autoIdentity.getAgreementName());
                i.putExtra("INTENT_CAR_INFO", carInfo);
                startActivity(i);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Each matching broadcast appends the one project carried in its project extra, with its
        // real price set to its working price, then redraws the footer and total.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS".equals(intent.getAction())) {
                M_Project project = (M_Project) intent.getSerializableExtra("project");
                project.setProjectMoney_real(project.getProjectMoney_new());
                projectList.add(project);
                footerView.setData(projectList);
                moneyChanged();
            }
        }
    }

    /**
     * Returns false with a toast when the inquiry belongs to an organization other than the
     * user's, or when editPower is "0"; the organization toast is skipped for a blank tip, and any
     * other editPower value allows the edit.
     */
    private boolean hasEditPower(String errorTip) {
        if (!organizeID.equals(PreferencesHelper.userManager().getUserInfo().getOrganizeOID())) {
            if (!StringUtil.isBlank(errorTip))
                ToastUtil.showPowerErrorMessage(mContext, errorTip);
            return false;
        }
        if (editPower.equals("0")) {
            ToastUtil.showPowerErrorMessage(mContext, errorTip);
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.tv_quote_record, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                if (!hasEditPower("发送估价单"))
                    return;
                // With no projects, one dialog callback scrolls both lists to the labor section so
                // projects can be added, and the other goes ahead without them.
                if (ListUtils.isEmpty(projectList)) {
                    CommonDialog.showYesOrNoDialog(mContext, "未添加工时/工费项目，是否立即添加？", "无项目", "立即添加", () -> {
                        // The last left entry is the synthetic labor entry, and the right list
                        // goes to the row just past the accessory rows; with 3 accessories both
                        // land on position 3.
                        leftAdapter.setSelection(accessoriesLeftList.size() - 1);
                        recyclerLeft.setSelection(accessoriesLeftList.size() - 1);
                        recyclerRight.setSelection(accessoriesList.size());
                    }, () -> {
                        inquiry_saveProject();
                    });
                } else {
                    inquiry_saveProject();
                }
                break;
            case R.id.tv_quote_record:
                // Viewing the quote record needs no edit permission.
                Intent intent = new Intent(mContext, QuoteRecordActivity.class);
                intent.putExtra("INTENT_INQUIRY_ID", inquiryID);
                startActivity(intent);
                break;
            case R.id.tv_button:
                if (!hasEditPower("生成报价单"))
                    return;
                // As with sending, an empty project list first asks whether to add projects or to
                // submit the offer without them.
                if (ListUtils.isEmpty(projectList)) {
                    CommonDialog.showYesOrNoDialog(mContext, "未添加工时/工费项目，是否立即添加？", "无项目", "立即添加", () -> {
                        leftAdapter.setSelection(accessoriesLeftList.size() - 1);
                        recyclerLeft.setSelection(accessoriesLeftList.size() - 1);
                        recyclerRight.setSelection(accessoriesList.size());
                    }, () -> {
                        inquiry_offerAdd();
                    });
                } else {
                    inquiry_offerAdd();
                }


                break;
        }
    }

}
