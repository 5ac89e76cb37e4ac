/*
 * Lets a service representative review and extend one appointment's project and product lists,
 * then submit the offline items still waiting for confirmation. The INTENT_FROM extra picks the
 * mode. Opened from RepairProgressActivity, the screen adds service items to a repair in progress.
 * Otherwise it is a pre-check entry screen that loads the appointment's existing lists and offers
 * maintenance advice looked up by VIN. Callbacks from RepairManageLogic and PublicManageLogic fill
 * the shared list fields, push them into the five adapters and call hideOrShow. Chosen items come
 * back as broadcasts or activity results, and submitting runs validation, an optional oil-fitment
 * check, a confirm dialog and one of two add requests.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.im.ChatActivity;
import com.galremex.automobile.adapter.representative.GoodsAdapter;
import com.galremex.automobile.adapter.representative.ProjectAdapter;
import com.galremex.automobile.adapter.representative.QuoteProjectProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_AppointProject;
import com.galremex.automobile.model.M_InquiryDetail;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.model.apimodel.APIM_AppointProject;
import com.galremex.automobile.model.apimodel.APIM_AppointRepairProjectAdd;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_OilAttr;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.MaintainProposalView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PreProjectAddActivity extends BaseActivity {
    @BindView(R.id.rtv_del)
    RoundTextView rtvDel;
    @BindView(R.id.rtv_customer_confirm)
    RoundTextView rtvCustomerConfirm;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.ll_wait_choose_product)
    LinearLayout llWaitChooseProduct;
    @BindView(R.id.tv_wait_choose_product_num)
    TextView tvWaitChooseProductNum;
    @BindView(R.id.ll_offline_project)
    LinearLayout llOfflineProject;
    @BindView(R.id.tv_offline_title)
    TextView tvOfflineTitle;
    @BindView(R.id.tv_set_offline_hour)
    TextView tvSetOfflineHour;
    @BindView(R.id.tv_add_project)
    RoundTextView tvAddProject;
    @BindView(R.id.lv_offline_project)
    FixedListView lvOfflineProject;
    @BindView(R.id.ll_offline_product)
    LinearLayout llOfflineProduct;
    @BindView(R.id.tv_add_product)
    RoundTextView tvAddProduct;
    @BindView(R.id.lv_offline_product)
    FixedListView lvOfflineProduct;
    @BindView(R.id.ll_online_project)
    LinearLayout llOnlineProject;
    @BindView(R.id.tv_set_online_hour)
    TextView tvSetOnlineHour;
    @BindView(R.id.lv_online_project)
    FixedListView lvOnlineProject;
    @BindView(R.id.ll_online_product)
    LinearLayout llOnlineProduct;
    @BindView(R.id.lv_online_product)
    FixedListView lvOnlineProduct;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.ll_agreement_name)
    LinearLayout llAgreementName;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_inquiry)
    LinearLayout llInquiry;
    @BindView(R.id.ll_offline_product_title)
    LinearLayout llOfflineProductTitle;
    @BindView(R.id.view_no_data_show)
    View viewNoDataShow;
    @BindView(R.id.lv_quote)
    FixedListView lvQuote;
    @BindView(R.id.ll_auto_maintain_proposal)
    LinearLayout llAutoMaintainProposal;

    /**
     * Working copies of the appointment's items. Offline lists are the ones added to, deleted from
     * and submitted. Online lists change only through the hour screen and the wait-choose screen.
     */
    private List<M_Project> offlineProjectList = new ArrayList<>();
    private List<M_Project> onlineProjectList = new ArrayList<>();
    private List<M_Product> offlineProductList = new ArrayList<>();
    private List<M_Product> onlineProductList = new ArrayList<>();
    /**
     * Cleared and refilled from the adapters' checked entries on each delete press, so they hold
     * only the latest selection.
     */
    private List<M_Project> delProjectList = new ArrayList<>();
    private List<M_Product> delProductList = new ArrayList<>();
    /**
     * Taken from intent extras in initData and null when the caller passed none. They are
     * forwarded to the chooser screens, and the product lists also join the oil check.
     */
    private List<M_Project> selectedProjectList = new ArrayList<>();
    private List<M_Product> selectedOfflineProductList = new ArrayList<>();
    private List<M_Product> selectedOnlineProductList = new ArrayList<>();
    /**
     * Parent entries returned by WaitChooseProductActivity, each carrying its chosen replacement.
     * It stays null until that screen returns RESULT_OK and is handed back to it on the next open.
     */
    private List<M_Product> virtualProductParentList;
    /**
     * Chosen replacement products. When online projects exist, submit requires its size to equal
     * productNum. It is first filled from online products flagged isAdapter == 1, then rebuilt
     * from virtualProductParentList.
     */
    private List<M_Product> virtualProductList = new ArrayList<>();
    private ArrayList<ImageItem> images = new ArrayList<>();

    private ProjectAdapter onlineProjectAdapter;
    private ProjectAdapter offlineProjectAdapter;
    private GoodsAdapter onlineProductAdapter;
    private GoodsAdapter offlineProductAdapter;
    private QuoteProjectProductAdapter quoteProjectProductAdapter;

    /**
     * Set once the wait-choose screen returns, so a successful appoint_project_add goes on to
     * replace_virtual_product.
     */
    private boolean reChoose;
    private String appointID;
    private String from;
    private String groupID;
    private String AgreementName;
    private String carNum;
    private String carID;
    /**
     * Number of products waiting to be chosen, from get_choose_productNum; it is 0 until that
     * response arrives.
     */
    private int productNum;
    private int billType;
    private M_Appoint appointInfo;
    /**
     * Set when submit finds no confirmed offline project and passed to PreProjectConfirmActivity;
     * nothing here sets it back to false.
     */
    private boolean offlineNoConfirmedProject;
    /**
     * The open VIN/mileage dialog, dismissed before a new one is shown so only one is open at a
     * time.
     */
    private Dialog dialog;

    public static final String INTENT_CAR_NUM = "INTENT_CAR_NUM";
    public static final String INTENT_FROM = "INTENT_FROM";
    public static final String INTENT_AGREEMENT_NAME = "INTENT_AGREEMENT_NAME";
    public static final String INTENT_VIN = "INTENT_VIN";
    public static final String INTENT_CAR_ID = "INTENT_CAR_ID";
    public static final String INTENT_MILEAGE = "INTENT_MILEAGE";
    /**
     * Request codes for startActivityForResult. They must stay distinct because onActivityResult
     * dispatches on them.
     */
    private static final int REQ_SET_OFFINE_HOUR = 288;
    private static final int REQ_SET_ONLINE_HOUR = 272;
    private static final int REQ_MAINTAIN = 289;
    private static final int REQ_INQUIRY_ADD = 290;
    private static final int REQ_CHOOSE = 304;
    /**
     * Products picked on the maintenance filter screen, merged into the offline products by
     * compareRepeat.
     */
    private List<M_Product> maintainProductList=new ArrayList<>();
    private String mVin;
    private String mileage;
    private MaintainProposalView maintainProposalView;
    /**
     * Inquiry orders shown in lvQuote: loaded with the appointment's project list and appended to
     * when InquiryOrderListActivity returns one.
     */
    private List<M_InquiryDetail> selectInquiryList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_preproject);
    }

    @Override
    public void initData() {
        // Unchecked casts: each extra is expected to be a serializable list of that model, and a
        // missing extra leaves the field null.
        selectedProjectList = (List<M_Project>)getIntent().getSerializableExtra("INTENT_SELECTED_PROJECT_LIST");
        selectedOfflineProductList = (List<M_Product>)getIntent().getSerializableExtra("INTENT_SELECT_OFFLINE_PRODUCTS");
        selectedOnlineProductList = (List<M_Product>)getIntent().getSerializableExtra("INTENT_SELECT_ONLINE_PRODUCTS");

        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        from = getIntent().getStringExtra(INTENT_FROM);
        AgreementName = getIntent().getStringExtra(INTENT_AGREEMENT_NAME);
        carNum = getIntent().getStringExtra(INTENT_CAR_NUM);
        billType = getIntent().getIntExtra("INTENT_BILL_TYPE", 0);
        mVin = getIntent().getStringExtra(INTENT_VIN);
        mileage = getIntent().getStringExtra(INTENT_MILEAGE);
        carID = getIntent().getStringExtra(INTENT_CAR_ID);

        // Each adapter starts with an empty list and is filled later through setData once data
        // arrives.
        onlineProjectAdapter = new ProjectAdapter(mContext, new ArrayList<M_Project>());
        onlineProjectAdapter.setOnline(true);
        lvOnlineProject.setAdapter(onlineProjectAdapter);

        offlineProjectAdapter = new ProjectAdapter(mContext, new ArrayList<M_Project>());
        offlineProjectAdapter.setJustLookAlternative(true);
        lvOfflineProject.setAdapter(offlineProjectAdapter);

        onlineProductAdapter = new GoodsAdapter(mContext, new ArrayList<M_Product>());
        onlineProductAdapter.setOnline(true);
        lvOnlineProduct.setAdapter(onlineProductAdapter);

        offlineProductAdapter = new GoodsAdapter(mContext, new ArrayList<M_Product>());
        lvOfflineProduct.setAdapter(offlineProductAdapter);

        quoteProjectProductAdapter=new QuoteProjectProductAdapter(mContext,new ArrayList<M_InquiryDetail>());
        lvQuote.setAdapter(quoteProjectProductAdapter);

        // Actions handled in handleReceiver: a chosen project, a chosen product list and customer
        // confirmation.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS",
                "BROADCAST_CHOOSE_PRODUCT_COMPLETE_SUCCESS","BROADCAST_CUSTOMER_CONFIRM_SUCCESS"});

        // In repair mode the existing lists are not loaded, so only items added here are shown.
        // Appointment info is fetched in both modes because group creation and the maintenance
        // query read it.
        if (!RepairProgressActivity.class.getSimpleName().equals(from)){
            appoint_project_list();
        }
        admission_user_appoint_info();

    }

    @Override
    public void initView() {
        // Only pre-check mode builds the maintenance proposal view, so maintainProposalView stays
        // null in repair mode.
        if (RepairProgressActivity.class.getSimpleName().equals(from)){
            lhTvTitle.setText("新增服务项目");
            tvOfflineTitle.setText("服务新增");
        }else {
            lhTvTitle.setText("预检录入");
            tvOfflineTitle.setText("预检新增");
            maintainProposalView = new MaintainProposalView(mActivity);
            maintainProposalView.fillView("", llAutoMaintainProposal);
            maintainProposalView.setContent("点击获取养护建议", getResources().getColor(R.color.font_blue_1E7BFC));
            maintainProposalView.setListener(true);
            // Without a VIN the server is first asked whether the car has one; get_vin_isExists
            // requests the oil info itself when it does.
            if (StringUtils.isBlank(mVin)){
                get_vin_isExists();
            }else {
                fnSvr_GetOilInfo();
            }
        }
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        rtvCustomerConfirm.setVisibility(View.GONE);
        llSubmit.setVisibility(View.VISIBLE);
        tvAgreementName.setText(AgreementName);
        tvCarNum.setText(carNum);
    }

    @Override
    public void initListener() {
        // Null in repair mode, where no maintenance advice is offered, so no listener is attached.
        if (maintainProposalView!=null){
            maintainProposalView.setOnClickListener(new MaintainProposalView.OnClickListener() {
                @Override
                public void onClick() {
                    //show提示dialog
                    if (StringUtils.isBlank(mVin)) {
                        showAddVinMileageDialog("", 1);
                    } else {
                        showNoCancelPd();
                        fnSvr_GetMaintenance();
                    }
                }
            });
        }
    }

    /**
     * Replaces any open VIN/mileage dialog with a new one. Scanning hands off to
     * picOneWithViewFinder from the base class. On input, a non-blank VIN is saved through
     * update_vin first, which runs the maintenance query only after the server accepts it; a blank
     * VIN runs the query at once.
     */
    private void showAddVinMileageDialog(String vin, int type) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = CommonDialog.showAddVinMileageDialog(mContext, type, vin, -1, 0,
                new CommonDialog.OnSacnMaintainCallback() {
                    @Override
                    public void onScanClick(String tag) {
                        picOneWithViewFinder();
                    }
                }, new CommonDialog.OnMaintainCallback() {
                    @Override
                    public void onInput(String mileage, String vin) {
                        dialog.dismiss();
                        if (!StringUtils.isBlank(vin)) {
                            //修改vin码
                            update_vin(vin);
                        } else {
                            showPd();
                            fnSvr_GetMaintenance();
                        }
                    }
                });
    }

    /**
     * 判断vin码是否有效
     */
    private void get_vin_isExists() {
        // Only isExists == 1 is acted on: the returned VIN is stored and the oil info fetched. Any
        // other value leaves mVin blank, so a later tap on the proposal view opens the VIN dialog.
        RepairManageLogic.get_vin_isExists(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                if (result.getIsExists() == 1) {
                    mVin = result.getVin();
                    //获取机油信息
                    fnSvr_GetOilInfo();
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void fnSvr_GetOilInfo() {
        // Failure is silent here. Without a response fillAmoutReal stays 0 and submit skips the
        // oil check.
        RepairManageLogic.fnSvr_GetOilInfo("", mVin, false, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                APIM_OilAttr apim_oilAttr = (APIM_OilAttr) o;
                // The same oil attributes feed both the proposal view and getData, which sets
                // fillAmoutReal and message for use at submit.
                maintainProposalView.setData(apim_oilAttr.getOilInfo().getOilAttr());
                getData(apim_oilAttr.getOilInfo().getOilAttr());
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
     * 获取车辆驾保养建议
     */
    private void fnSvr_GetMaintenance() {
        // appointInfo comes from admission_user_appoint_info. Until that response has arrived,
        // the query is not sent.
        if (appointInfo == null) {
            // Callers show a progress dialog before calling, so it has to be closed on this early
            // return as well.
            dismissPd();
            ToastUtil.showNetErrorMessage();
            return;
        }
        // The request combines the VIN, the mileage from the intent and the vehicle identifiers
        // held in appointInfo.
        RepairManageLogic.fnSvr_GetMaintenance("", mVin, mileage,
                appointInfo.getPlateNumber(), appointInfo.getAutoModelsOID(), appointInfo.getCarSeriesID(),
                appointInfo.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object o) {
                        APIM_MaintainList maintainList = (APIM_MaintainList) o;
                        // When the server flags it, the number of queries left for this vehicle is
                        // shown.
                        if (maintainList.isPromptings()) {
                            ToastUtil.showMessage("当前车辆剩余" + maintainList.getLeftCount() + "次查询次数");
                        }
                        // An absent result or empty list disables the proposal view: its listener
                        // is cleared, so later taps do nothing.
                        if (maintainList.getInterFaceResult() == null ||
                                ListUtils.isEmpty(maintainList.getInterFaceResult().getMaintainList())) {
                            //无保养建议
                            maintainProposalView.setContent("未查到匹配养护建议", getResources().getColor(R.color.font_black_999));
                            maintainProposalView.setOnClickListener(null);
                            maintainProposalView.setListener(false);
                            ToastUtil.showMessage("未查到匹配养护建议");
                        } else {
                            List<M_Oil> oilList = new ArrayList<>();
                            List<M_OilInfo> maintainListNew = maintainList.getInterFaceResult().getMaintainList();
                            // A single entry whose comment is "无需保养" means no extra advice. Oil
                            // data is not read, but the filter screen still opens with that list.
                            if (maintainListNew.size() == 1 && "无需保养".equals(maintainListNew.get(0).getComment())) {
                                maintainProposalView.setContent("当前里程无额外养护建议", getResources().getColor(R.color.font_black_999));
                                ToastUtil.showMessage("当前里程无额外养护建议");
                            } else {
                                //取出机油数据
                                for (int i = 0; i < maintainListNew.size(); i++) {
                                    // Only the first entry whose item is "机油" is used. With none,
                                    // oilList stays empty and getData leaves fillAmoutReal
                                    // unchanged.
                                    if ("机油".equals(maintainListNew.get(i).getItem())) {
                                        oilList = maintainListNew.get(i).getOilAttr();
                                        break;
                                    }
                                }
                                maintainProposalView.setData(oilList);
                                getData(oilList);
                            }
                            //跳转到筛选页面
                            Intent intent = new Intent(mContext, MaintainProposalProductFilterActivity.class);
                            intent.putExtra(INTENT_MILEAGE, mileage);
                            intent.putExtra(INTENT_VIN, mVin);
                            intent.putExtra("INTENT_MAINTAIN", (Serializable) maintainListNew);
                            intent.putExtra("INTENT_IS_SELECT", true);
                            intent.putExtra("INTENT_APPOINT_INFO", appointInfo);
                            // The result returns under REQ_MAINTAIN, and its selected products are
                            // merged into the offline products by compareRepeat.
                            startActivityForResult(intent, REQ_MAINTAIN);
                        }
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }

    /**
     * Text summary of the required oil, shown in the fitment dialog when judge_oil_isSuit reports
     * a mismatch.
     */
    private String message = "";
    /**
     * Oil fill amount parsed from the oil data; 0 means not known, and submit runs
     * judge_oil_isSuit only when it is above 0.
     */
    private double fillAmoutReal;

    /**
     * Walks the oil attributes. An entry with a non-blank fill amount sets fillAmoutReal; any
     * other entry adds spec, type or grade according to its desc label, and later entries
     * overwrite earlier ones of the same kind. For example, amount "4" with spec "5W-30", grade
     * "SN" and type "synthetic" builds "4.0L 5W-30SN级别synthetic机油".
     */
    private void getData(List<M_Oil> oilAttr) {
        String spec = "";
        String type1 = "";
        String grade1 = "";
        for (M_Oil oil : oilAttr) {
            if (!StringUtils.isBlank(oil.getFillAmoutReal())) {
                // parseDouble throws NumberFormatException on non-numeric text. When no entry
                // carries an amount, the field keeps its previous value.
                fillAmoutReal = Double.parseDouble(oil.getFillAmoutReal());
            } else {
                if ("规格".equals(oil.getDesc())) {
                    spec = oil.getSpec();
                } else if ("类型".equals(oil.getDesc())) {
                    type1 = oil.getType();
                } else if ("级别".equals(oil.getDesc())) {
                    grade1 = oil.getGrade();
                }

            }
        }
        message = fillAmoutReal + "L " + spec + grade1 + "级别" + type1 + "机油";
    }

    /**
     * 更新vin码
     */
    private void update_vin(final String vin) {
        // Progress opens at start and is closed in each branch rather than in onFinish. On status
        // 1, the chained fnSvr_GetMaintenance keeps it open until its own onFinish.
        RepairManageLogic.update_vin(carID, vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                if (result.getStatus() == 1) {
                    mVin  = vin;
                    // Broadcasts the new VIN under the "vin" extra so that registered receivers
                    // can update.
                    Intent intent = new Intent("BROADCAST_UPDATE_VIN");
                    intent.putExtra("vin", vin);
                    sendBroadcast(intent);
                    fnSvr_GetMaintenance();
                } else {
                    dismissPd();
                }

            }

            @Override
            public void onFailed() {
                dismissPd();
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void disableOperation() {
        tvAddProject.setVisibility(View.GONE);
        tvAddProduct.setVisibility(View.GONE);
        rtvCustomerConfirm.setVisibility(View.GONE);
        llSubmit.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        tvSetOnlineHour.setEnabled(false);
        tvSetOfflineHour.setEnabled(false);
    }

    /**
     * Appends the server's lists to the list fields, which are empty at this point; it runs once
     * per appoint_project_list response.
     */
    private void setNetData(APIM_AppointProject appointProject) {
        onlineProjectList.addAll(appointProject.getAppointProject().getOnlineProjectList());
        onlineProjectAdapter.setData(onlineProjectList);

        offlineProjectList.addAll(appointProject.getAppointProject().getProjectList());
        //非备选商品默认选中
        for (M_Project project : offlineProjectList) {
            // Projects without products are skipped. Only non-alternative products are
            // preselected, the same rule handleReceiver applies to newly chosen projects.
            if (project.getProductList() == null || project.getProductList().isEmpty()) continue;
            for (M_Product product : project.getProductList()) {
                if (product.isAlternative()) continue;
                product.setSelect(true);
            }
        }
        offlineProjectAdapter.setData(offlineProjectList);

        onlineProductList.addAll(appointProject.getAppointProject().getOnlineProductList());
        onlineProductAdapter.setData(onlineProductList);

        offlineProductList.addAll(appointProject.getAppointProject().getProductList());
        offlineProductAdapter.setData(offlineProductList);

        // Each inquiry is copied into a new detail object, with its inquiry project and product
        // lists set as the plain project and product lists.
        for (M_InquiryDetail inquiryDetail:appointProject.getInquiryList()){
            M_InquiryDetail M_InquiryDetail=new M_InquiryDetail();
            M_InquiryDetail.setInquiryCode(inquiryDetail.getInquiryCode());
            M_InquiryDetail.setProjectList(inquiryDetail.getInquiryProjectList());
            M_InquiryDetail.setProductList(inquiryDetail.getInquiryProductList());
            selectInquiryList.add(M_InquiryDetail);
            quoteProjectProductAdapter.setData(selectInquiryList);
        }
        // Runs before get_choose_productNum, so productNum is still 0 here; visibility is
        // refreshed again once that count arrives.
        hideOrShow();
    }

    private void appoint_project_list() {
        // Shows progress while loading. On success it chains get_choose_productNum, which needs
        // the online product adapter already filled by setNetData.
        RepairManageLogic.appoint_project_list(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_AppointProject apiAppointProject = (APIM_AppointProject) o;
                setNetData(apiAppointProject);
                get_choose_productNum();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Reads how many products still await a choice. Online products flagged isAdapter == 1 count
     * as already chosen and are added to virtualProductList, and the label shows the remainder:
     * productNum 3 with one flagged product shows 2.
     */
    private void get_choose_productNum() {
        RepairManageLogic.get_choose_productNum(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                productNum = result.getProductNum();
                // The wait-choose row is only ever shown here, never hidden; with a count of 0 it
                // keeps its layout visibility.
                if (productNum > 0) {
                    llWaitChooseProduct.setVisibility(View.VISIBLE);
                }
                int adapterNum = 0;
                for (M_Product product : onlineProductAdapter.getData()) {
                    if (product.getIsAdapter() == 1) {
                        adapterNum++;
                        virtualProductList.add(product);
                    }
                }
                tvWaitChooseProductNum.setText("" + (productNum - adapterNum));
                hideOrShow();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Looks up the customer's chat group. With none it asks whether to create one, and with one it
     * asks whether to join; cancelling either dialog does nothing.
     */
    private void get_IMGroupID() {
        RepairManageLogic.get_IMGroupID(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                groupID = result.getGroupID();
                if (StringUtils.isBlank(groupID)) {
                    CommonDialog.showYesOrNoDialog(mContext, "确认创建群聊？",
                            "取消", "确认", () -> {
                                // The plate number is needed for the failure broadcast in
                                // IM_autoCreateGroup, and a blank one stops before any request.
                                String plateNumber = appointInfo.getPlateNumber();

                                if (StringUtil.isBlank(plateNumber)) {
                                    ToastUtil.showMessage("获取车牌号失败");
                                } else {
                                    IM_autoCreateGroup(plateNumber);
                                }
                            }, null);
                } else {
                    CommonDialog.showYesOrNoDialog(mContext, "当前客户已有群聊，是否加入？",
                            "取消", "确认", () -> {
                                goToChat();
                            }, null);
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 自动建群
     */
    private void IM_autoCreateGroup(String plateNo) {
        PublicManageLogic.IM_autoCreateGroup(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                // Status 1 sends a success broadcast, stores the new group ID and opens the chat.
                // Any other status sends a failure broadcast carrying the plate number.
                if (result.getStatus() == 1) {
                    sendBroadcast(new Intent("BROADCAST_CREATE_GROUP_SUCCESS"));
                    groupID = result.getGroupID();
                    goToChat();
                } else {
                    Intent intent = new Intent("BROADCAST_CREATE_GROUP_FAIL");
                    intent.putExtra("plateNo", plateNo);
                    // Setting the component makes this an explicit broadcast, delivered only to
                    // that receiver class in this package.
                    intent.setComponent(new ComponentName("com.galremex.automobile", "com.galremex.automobile.Receiver.IMFailReceiver"));
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    private void goToChat() {
        ChatActivity.startGroupChat(mContext, groupID);
    }

    /**
     * Stores the appointment info read by fnSvr_GetMaintenance and by group creation; until it
     * arrives, those paths find it null.
     */
    private void admission_user_appoint_info() {
        RepairManageLogic.admission_user_appoint_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object o) {
                APIM_AppointInfo appointInfo1 = (APIM_AppointInfo) o;
                appointInfo = appointInfo1.getAppointInfo();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Recomputes every section's visibility from the four item lists and productNum, and refreshes
     * the hour totals of non-empty project lists. Call it after any change to those lists.
     */
    private void hideOrShow() {
        if (ListUtils.isEmpty(onlineProjectList)) {
            llOnlineProject.setVisibility(View.GONE);
        } else {
            llOnlineProject.setVisibility(View.VISIBLE);
            calculateHour(onlineProjectList, tvSetOnlineHour);
        }
        if (ListUtils.isEmpty(offlineProjectList)) {
            llOfflineProject.setVisibility(View.GONE);
        } else {
            llOfflineProject.setVisibility(View.VISIBLE);
            calculateHour(offlineProjectList, tvSetOfflineHour);
        }
        // The online product section also appears when only pending choices exist (productNum >
        // 0), and the offline product title follows the same rule.
        if (ListUtils.isEmpty(onlineProductList) && productNum == 0) {
            llOnlineProduct.setVisibility(View.GONE);
            llOfflineProductTitle.setVisibility(View.GONE);
        } else {
            llOnlineProduct.setVisibility(View.VISIBLE);
            llOfflineProductTitle.setVisibility(View.VISIBLE);
        }
        if (ListUtils.isEmpty(offlineProductList)) {
            llOfflineProduct.setVisibility(View.GONE);
        } else {
            llOfflineProduct.setVisibility(View.VISIBLE);
        }
        // The empty placeholder ignores productNum and inquiries and appears only when all four
        // lists are empty.
        if (ListUtils.isEmpty(onlineProjectList) && ListUtils.isEmpty(offlineProjectList)
                && ListUtils.isEmpty(onlineProductList) && ListUtils.isEmpty(offlineProductList)) {
            viewNoDataShow.setVisibility(View.VISIBLE);
        } else {
            viewNoDataShow.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the need times through BigDecimal built from decimal strings so binary rounding does
     * not show: 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
     */
    private void calculateHour(List<M_Project> projectList, TextView view) {
        double hour = 0.0;
        for (M_Project project : projectList) {
            hour = new BigDecimal(Double.toString(hour)).add(new BigDecimal(Double.toString(project.getNeedTime()))).doubleValue();
        }
        view.setText("预计耗时：" + hour + "小时");
    }

    /**
     * The right-hand title text doubles as the edit state, with "编辑" meaning not editing. Entering
     * edit mode shows delete and hides add and submit. Leaving restores add and submit but keeps
     * customer confirm hidden.
     */
    private void changeEdit() {
        if ("编辑".equals(tvRight.getText().toString())) {
            tvRight.setText("完成");
            tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            offlineProjectAdapter.setEdit(true);
            offlineProductAdapter.setEdit(true);
            rtvDel.setVisibility(View.VISIBLE);
            rtvCustomerConfirm.setVisibility(View.GONE);
            llSubmit.setVisibility(View.GONE);
            tvAddProject.setVisibility(View.GONE);
            tvAddProduct.setVisibility(View.GONE);
        } else {
            tvRight.setText("编辑");
            tvRight.setTextColor(ColorUtil.getColor(R.color.font_black_1D1D26));
            offlineProjectAdapter.setEdit(false);
            offlineProductAdapter.setEdit(false);
            rtvDel.setVisibility(View.GONE);
            tvAddProject.setVisibility(View.VISIBLE);
            tvAddProduct.setVisibility(View.VISIBLE);
            llSubmit.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sends only the offline items that the adapters report as waiting for confirmation; the mode
     * decides which add request is used.
     */
    private void commit() {
        CommonDialog.showYesOrNoDialog(mContext, "是否确认提交？",
                "取消", "确定",
                new CommonDialog.OnYesCallback() {
                    @Override
                    public void onYesClick() {
                        M_AppointProject appointProject = new M_AppointProject();
                        appointProject.setProjectList(offlineProjectAdapter.getWaitConfirmData());
                        appointProject.setProductList(offlineProductAdapter.getWaitConfirmData());
                        //调用接口
                        if (RepairProgressActivity.class.getSimpleName().equals(from)) {
                            appoint_repair_project_add(appointProject);
                        } else {
                            appoint_project_add(appointProject, false);
                        }
                    }
                }, null);
    }

    /**
     * Merges incoming products into offlineProductList. An existing entry with the same product
     * ID, new price and state has the incoming quantity added; otherwise the incoming object
     * itself is appended. Example: existing A x2 plus incoming A x1 and B x1 gives A x3 and B x1.
     * The adapter and section visibility are refreshed afterwards.
     */
    private void compareRepeat(List<M_Product> productList) {
        for (M_Product product : productList) {
            boolean isRepeat = false;
            for (M_Product product_1 : offlineProductList) {
                if (product.getProductID().equals(product_1.getProductID())
                        && product.getProductMoney_new() == product_1.getProductMoney_new() && product.getState() == product_1.getState()) {
                    product_1.setProductNum(product_1.getProductNum() + product.getProductNum());
                    isRepeat = true;
                }
            }
            if (!isRepeat) {
                offlineProductList.add(product);
            }
        }
        offlineProductAdapter.setData(offlineProductList);
        hideOrShow();
    }

    private void appoint_project_add(M_AppointProject appointProject, final boolean isDel) {
        // The payload is sent as JSON built from the model object.
        RepairManageLogic.appoint_project_add(appointID, JsonUtil.objectToJson(appointProject), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                if (isDel) {
                    offlineProjectList.removeAll(delProjectList);
                    offlineProductList.removeAll(delProductList);
                    offlineProjectAdapter.setData(offlineProjectList);
                    offlineProductAdapter.setData(offlineProductList);
                    hideOrShow();
                    changeEdit();
                }else {
                    // When the appointment has no online items, entries tied to an inquiry
                    // (non-blank inquiry ID) are removed from the payload before deciding whether
                    // the confirm screen is needed.
                    if (ListUtils.isEmpty(onlineProductAdapter.getData()) && ListUtils.isEmpty(onlineProjectAdapter.getData())){
                        List<M_Project> projectList = new ArrayList<>();
                        List<M_Product> productList = new ArrayList<>();
                        for (M_Project project:appointProject.getProjectList()){
                            if (StringUtils.isBlank(project.getInquiryID())){
                                projectList.add(project);
                            }
                        }
                        for (M_Product product:appointProject.getProductList()){
                            if (StringUtils.isBlank(product.getInquiryID())){
                                productList.add(product);
                            }
                        }
                        appointProject.setProjectList(projectList);
                        appointProject.setProductList(productList);
                        // commit sets only the offline lists on this payload, so the decision
                        // rests on the filtered offline lists; with nothing left, the screen
                        // closes directly.
                        if (ListUtils.isEmpty(appointProject.getProjectList()) && ListUtils.isEmpty(appointProject.getProductList())
                                && ListUtils.isEmpty(appointProject.getOnlineProductList()) && ListUtils.isEmpty(appointProject.getOnlineProjectList())){
                            setResult(RESULT_OK);
                            sendBroadcast(new Intent("BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS"));
                            finish();
                        }else {
                            // The GUIDs returned by the add request travel with the payload to
                            // PreProjectConfirmActivity.
                            appointProject.setProjectGuids(result.getProjectGuids());
                            appointProject.setProductGuids(result.getProductGuids());
                            Intent intent = new Intent(mContext, PreProjectConfirmActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", appointID);
                            intent.putExtra("INTENT_APPOINT_PROJECT", appointProject);
                            intent.putExtra("INTENT_OFFLINE_NO_CONFIRMED_PROJECT", offlineNoConfirmedProject);
                            startActivity(intent);
                            setResult(RESULT_OK);
                            sendBroadcast(new Intent("BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS"));
                            finish();
                        }
                    }else{
                        // With online items, replacement products are sent only if choices are
                        // pending and the wait-choose screen has returned during this visit.
                        if (productNum>0 && reChoose){
                            replace_virtual_product();
                        }else {
                            setResult(RESULT_OK);
                            sendBroadcast(new Intent("BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS"));
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Sends only those parents whose chosen product has state 0. With none, it finishes at once
     * with the same result and broadcast as a successful request would give.
     */
    private void replace_virtual_product() {
        List<M_Product> product=new ArrayList<>();
        for (M_Product virtualProduct:virtualProductParentList){
            if (virtualProduct.getChoosedProduct().getState()==0){
                product.add(virtualProduct);
            }
        }
        if (ListUtils.isEmpty(product)){
            setResult(RESULT_OK);
            sendBroadcast(new Intent("BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS"));
            finish();
            return;
        }
        RepairManageLogic.replace_virtual_product(appointID, product, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                setResult(RESULT_OK);
                sendBroadcast(new Intent("BROADCAST_COMMIT_CONFIRM_PREPROJECT_SUCCESS"));
                finish();
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Repair-mode add. On success, unless billType is 1, the payload's lists are replaced by those
     * the server returned (or empty lists) and PreProjectConfirmActivity opens with the mode
     * extra. In either case the screen finishes with RESULT_OK and, unlike appoint_project_add,
     * sends no broadcast.
     */
    private void appoint_repair_project_add(M_AppointProject appointProject) {
        RepairManageLogic.appoint_repair_project_add(appointID, JsonUtil.objectToJson(appointProject),
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object o) {
                        if (billType != 1) {
                            APIM_AppointRepairProjectAdd appointRepairProjectAdd = (APIM_AppointRepairProjectAdd) o;
                            appointProject.setProjectList(ListUtils.isEmpty(appointRepairProjectAdd.getProjectList()) ? new ArrayList<M_Project>() : appointRepairProjectAdd.getProjectList());
                            appointProject.setProductList(ListUtils.isEmpty(appointRepairProjectAdd.getProductList()) ? new ArrayList<M_Product>() : appointRepairProjectAdd.getProductList());
                            Intent intent = new Intent(mContext, PreProjectConfirmActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", appointID);
                            intent.putExtra("INTENT_APPOINT_PROJECT", appointProject);
                            intent.putExtra(INTENT_FROM, from);
                            startActivity(intent);
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {
                        dismissPd();
                    }
                });
    }

    /**
     * Sends the fill amount and every collected product to the server. isSuit 1 leads to the usual
     * commit dialog. Any other value shows a fitment dialog with message and the server's
     * added-oil value; its confirm builds the same payload as commit and submits without a second
     * dialog, and its cancel does nothing.
     */
    private void judge_oil_isSuit(List<M_Product> productList) {
        RepairManageLogic.judge_oil_isSuit(fillAmoutReal, productList, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                if (result.getIsSuit() == 1) {
                    commit();
                } else {
                    CommonDialog.showPreProjectAddConfirmDialog(mContext, result.getIsSuit(), message, result.getAddedOil(),
                            new CommonDialog.OnYesCallback() {
                                @Override
                                public void onYesClick() {
                                    M_AppointProject appointProject = new M_AppointProject();
                                    appointProject.setProjectList(offlineProjectAdapter.getWaitConfirmData());
                                    appointProject.setProductList(offlineProductAdapter.getWaitConfirmData());
                                    //调用接口
                                    if (RepairProgressActivity.class.getSimpleName().equals(from)) {
                                        appoint_repair_project_add(appointProject);
                                    } else {
                                        appoint_project_add(appointProject, false);
                                    }
                                }
                            }, new CommonDialog.OnNoCallback() {
                                @Override
                                public void onNoClick() {

                                }
                            });
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Handles the three actions registered in initData. A chosen project has its non-alternative
     * products preselected and is appended, a product list is merged by compareRepeat, and
     * customer confirmation closes the screen.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            Log.d(getClass().getName(), "[onReceive] action:" + intent.getAction());
            if ("BROADCAST_CHOOSE_PROJECT_COMPLETE_SUCCESS".equals(intent.getAction())) {
                M_Project project = (M_Project) intent.getSerializableExtra("project");
                if (project.getProductList() != null && !project.getProductList().isEmpty()) {
                    for (M_Product product : project.getProductList()) {
                        if (product.isAlternative()) continue;
                        product.setSelect(true);
                    }
                }
                offlineProjectList.add(project);
                offlineProjectAdapter.setData(offlineProjectList);
                hideOrShow();
            } else if ("BROADCAST_CHOOSE_PRODUCT_COMPLETE_SUCCESS".equals(intent.getAction())) {
                List<M_Product> productList = (List<M_Product>) intent.getSerializableExtra("productList");
                compareRepeat(productList);
            } else if ("BROADCAST_CUSTOMER_CONFIRM_SUCCESS".equals(intent.getAction())) {
                finish();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are connected only once this runs.
        ButterKnife.bind(this);
    }

    /**
     * One click handler for every listed view, dispatched by view ID.
     */
    @OnClick({R.id.tv_submit,
            R.id.rtv_del,
            R.id.rtv_customer_confirm,
            R.id.tv_ask,
            R.id.ll_wait_choose_product,
            R.id.ll_back,
            R.id.tv_set_online_hour,
            R.id.tv_set_offline_hour,
            R.id.tv_add_project,
            R.id.tv_add_product,
            R.id.ll_right,
            R.id.rtv_pick
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://提交
                // Validation depends on whether the appointment has online projects. Without them,
                // pre-check mode needs waiting offline projects when none are confirmed, and
                // waiting projects or products otherwise; repair mode needs waiting projects or
                // products.
                if (ListUtils.isEmpty(onlineProjectList)) {
                    if (!RepairProgressActivity.class.getSimpleName().equals(from)) {
                        if (ListUtils.isEmpty(offlineProjectAdapter.getConfirmedData())) {
                            if (ListUtils.isEmpty(offlineProjectAdapter.getWaitConfirmData())) {
                                ToastUtil.showMessage("无待确认项目");
                                return;
                            }
                        } else {
                            //无待确认商品和项目
                            if (ListUtils.isEmpty(offlineProjectAdapter.getWaitConfirmData()) && ListUtils.isEmpty(offlineProductAdapter.getWaitConfirmData())) {
                                ToastUtil.showMessage("无待确认项目或商品");
                                return;
                            }
                        }
                        // Remembered for the confirm screen that appoint_project_add may open.
                        if (ListUtils.isEmpty(offlineProjectAdapter.getConfirmedData())) {
                            offlineNoConfirmedProject = true;
                        }
                    }
                    if (RepairProgressActivity.class.getSimpleName().equals(from)) {
                        //无待确认商品和项目
                        if (ListUtils.isEmpty(offlineProjectAdapter.getWaitConfirmData()) && ListUtils.isEmpty(offlineProductAdapter.getWaitConfirmData())) {
                            ToastUtil.showMessage("无待确认项目或商品");
                            return;
                        }
                    }
                } else {
                    // With online projects and no pending choices, waiting offline items are
                    // required. With pending choices, every one must be chosen: productNum 2 with
                    // one chosen shows the prompt.
                    if (productNum == 0) {
                        //无待确认商品和项目
                        if (ListUtils.isEmpty(offlineProjectAdapter.getWaitConfirmData()) && ListUtils.isEmpty(offlineProductAdapter.getWaitConfirmData())) {
                            ToastUtil.showMessage("无待确认项目或商品");
                            return;
                        }
                    } else {
                        if (ListUtils.isEmpty(virtualProductList) || productNum != virtualProductList.size()) {
                            ToastUtil.showMessage("请选择待选商品");
                            return;
                        }
                    }
                }
                //已获取机油加注量时校验机油是否适配
                if (fillAmoutReal > 0) {
                    // The check covers both adapters' products plus the product lists passed in
                    // the intent, which may be null and are added only when non-empty.
                    List<M_Product> oilProductList = new ArrayList<>();
                    oilProductList.addAll(onlineProductAdapter.getData());
                    oilProductList.addAll(offlineProductAdapter.getData());
                    if(!ListUtils.isEmpty(selectedOnlineProductList)){
                        oilProductList.addAll(selectedOnlineProductList);
                    }
                    if(!ListUtils.isEmpty(selectedOfflineProductList)){
                        oilProductList.addAll(selectedOfflineProductList);
                    }
                    if (ListUtils.isEmpty(oilProductList)) {
                        commit();
                    } else {
                        judge_oil_isSuit(oilProductList);
                    }
                } else {
                    commit();
                }
                break;
            case R.id.rtv_del://删除
                // Deletion is local only: checked entries are removed from the offline lists
                // without any server request, and edit mode is then left.
                delProjectList.clear();
                delProductList.clear();
                delProjectList.addAll(offlineProjectAdapter.getCheckedForDelData());
                delProductList.addAll(offlineProductAdapter.getCheckedForDelData());
                boolean isProjectListNull = ListUtils.isEmpty(delProjectList);
                boolean isProductListNull = ListUtils.isEmpty(delProductList);
                if (isProjectListNull && isProductListNull) {
                    ToastUtil.showMessage("请勾选要删除的项目或商品");
                } else {
                    offlineProjectList.removeAll(delProjectList);
                    offlineProductList.removeAll(delProductList);
                    offlineProjectAdapter.setData(offlineProjectList);
                    offlineProductAdapter.setData(offlineProductList);
                    hideOrShow();
                    changeEdit();
                }
                break;
            case R.id.rtv_customer_confirm://客户确认
                break;
            case R.id.tv_ask://询问
                get_IMGroupID();
                break;
            case R.id.ll_wait_choose_product://待选商品
                // virtualProductParentList is null until that screen has returned once; its result
                // comes back under REQ_CHOOSE.
                Intent intent = new Intent(mContext, WaitChooseProductActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                intent.putExtra("INTENT_CAR_ID", getIntent().getStringExtra("INTENT_CAR_ID"));
                intent.putExtra("INTENT_PRODUCT_LIST", (Serializable) virtualProductParentList);
                startActivityForResult(intent, REQ_CHOOSE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_set_online_hour:
                // The current list is passed, and the edited list returned under the matching
                // request code replaces its contents.
                Intent intent1 = new Intent(mContext, SetHourActivity.class);
                intent1.putExtra("INTENT_PROJECT_LIST", (Serializable) onlineProjectList);
                startActivityForResult(intent1, REQ_SET_ONLINE_HOUR);
                break;
            case R.id.tv_set_offline_hour:
                Intent intent2 = new Intent(mContext, SetHourActivity.class);
                intent2.putExtra("INTENT_PROJECT_LIST", (Serializable) offlineProjectList);
                startActivityForResult(intent2, REQ_SET_OFFINE_HOUR);
                break;
            case R.id.tv_add_project:
                // The type sent is 3 in repair mode and 1 otherwise. Chosen projects come back
                // through the project broadcast, not as a result.
                Intent intent3 = new Intent(mContext, ChooseProjectActivity.class);
                intent3.putExtra("INTENT_APPOINT_ID", appointID);
                intent3.putExtra("INTENT_TYPE", appointID);
                if (RepairProgressActivity.class.getSimpleName().equals(from)){
                    intent3.putExtra("INTENT_TYPE", 3);
                }else {
                    intent3.putExtra("INTENT_TYPE", 1);
                }
                intent3.putExtra("INTENT_PROJECT_LIST", (Serializable) offlineProjectAdapter.getData());
                intent3.putExtra("INTENT_SELECTED_PROJECT_LIST", (Serializable) selectedProjectList);
                intent3.putExtra("INTENT_ONLINE_PROJECT_LIST", (Serializable) onlineProjectAdapter.getData());
                startActivity(intent3);
                break;
            case R.id.tv_add_product:
                // The type sent is 4 in repair mode and 2 otherwise. Chosen products come back
                // through the product broadcast and are merged by compareRepeat.
                Intent intent4 = new Intent(mContext, ChooseProductActivity.class);
                intent4.putExtra("INTENT_APPOINT_ID", appointID);
                if (RepairProgressActivity.class.getSimpleName().equals(from)) {
                    intent4.putExtra("INTENT_TYPE", 4);
                } else {
                    intent4.putExtra("INTENT_TYPE", 2);
                }
                intent4.putExtra("INTENT_SELECT_PRODUCTS", (Serializable) offlineProductAdapter.getData());
                intent4.putExtra("INTENT_SELECT_OFFLINE_PRODUCTS", (Serializable) selectedOfflineProductList);
                intent4.putExtra("INTENT_SELECT_ONLINE_PRODUCTS", (Serializable) selectedOnlineProductList);
                startActivity(intent4);
                break;
            case R.id.ll_right:
                changeEdit();
                break;
            case R.id.rtv_pick://选择询价单
                // The chosen inquiry comes back under REQ_INQUIRY_ADD and is appended to
                // selectInquiryList.
                Intent pick = new Intent(mContext, InquiryOrderListActivity.class);
                pick.putExtra("INTENT_APPOINT_ID", appointID);
                pick.putExtra("INTENT_INQUIRY_LIST", (Serializable) selectInquiryList);
                startActivityForResult(pick, REQ_INQUIRY_ADD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled, so cancelling a child screen leaves everything
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SET_ONLINE_HOUR) {
                List<M_Project> onlineProjectListNew = (List<M_Project>) data.getSerializableExtra("INTENT_PROJECT_LIST");
                // The contents are replaced in place, and hideOrShow recomputes the hour total
                // from the new need times.
                onlineProjectList.clear();
                onlineProjectList.addAll(onlineProjectListNew);
                onlineProjectAdapter.setData(onlineProjectList);
                hideOrShow();
            } else if (requestCode == REQ_SET_OFFINE_HOUR) {
                List<M_Project> offlineProjectListNew = (List<M_Project>) data.getSerializableExtra("INTENT_PROJECT_LIST");
                offlineProjectList.clear();
                offlineProjectList.addAll(offlineProjectListNew);
                offlineProjectAdapter.setData(offlineProjectList);
                hideOrShow();
            } else if (requestCode == REQ_MAINTAIN) {
                maintainProductList = (List<M_Product>) data.getSerializableExtra("INTENT_SELECT_PRODUCTS");
                compareRepeat(maintainProductList);
            } else if (requestCode == REQ_CHOOSE) {
                // Rebuilds the online products. Previously chosen replacements (isAdapter == 1)
                // are removed from a copy and the newly chosen products appended. The loop
                // iterates the adapter's list while removing from the copy, so the removal does
                // not disturb it. Example: productNum 3 with 3 chosen leaves a label of 0.
                virtualProductParentList = (List<M_Product>) data.getSerializableExtra("virtualProductParentList");
                virtualProductList = new ArrayList<>();
                for (M_Product parent : virtualProductParentList) {
                    virtualProductList.add(parent.getChoosedProduct());
                }
                List<M_Product> products = new ArrayList<>();
                products.addAll(onlineProductAdapter.getData());
                for (M_Product product : onlineProductAdapter.getData()) {
                    if (product.getIsAdapter() == 1) {
                        products.remove(product);
                    }
                }
                products.addAll(virtualProductList);
                onlineProductAdapter.setData(products);
                onlineProductList.clear();
                onlineProductList.addAll(onlineProductAdapter.getData());
                tvWaitChooseProductNum.setText("" + (productNum - virtualProductList.size()));
                // Marks that a successful appoint_project_add should be followed by
                // replace_virtual_product.
                reChoose = true;
                hideOrShow();
            }else if (REQ_INQUIRY_ADD==requestCode){
                M_InquiryDetail selectInquiryDetail = (M_InquiryDetail) data.getSerializableExtra("selectInquiryDetail");
                selectInquiryList.add(selectInquiryDetail);
                quoteProjectProductAdapter.setData(selectInquiryList);
            }
        }
    }


}
