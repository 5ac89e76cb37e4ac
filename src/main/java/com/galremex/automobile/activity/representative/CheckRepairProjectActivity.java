/*
 * Shows one repair project of an appointment and lets a user with edit rights confirm it by
 * signing. initData reads the appointment ID, project ID, repair state, bill type and edit power
 * from the launching Intent. The first initView call finds no project loaded and requests it from
 * the server. The success callback stores the result in projectInfo and calls initView again,
 * which fills the header, the workhour rows, the product lists and the sections for the current
 * state. Tapping confirm opens SignActivity for a result, and the returned signature is sent with
 * the confirm request, which then sets RESULT_OK and closes the screen.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.CheckRepairProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_ProjectInfo;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderRepairProjectView;

/**
 * 维修项目界面
 */

public class CheckRepairProjectActivity extends BaseActivity {
    /**
     * Intent extra keys that callers use to pass the appointment ID, project ID and repair state;
     * the bill type and edit power extras are read with literal keys in initData instead.
     */
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public static final String INTENT_PROJECT_ID = "INTENT_PROJECT_ID";
    public static final String INTENT_REPAIR_STATE = "INTENT_REPAIR_STATE";
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_add)
    RoundTextView rtvAdd;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_workhour_money)
    TextView tvWorkhourMoney;
    @BindView(R.id.tv_workhour_num)
    TextView tvWorkhourNum;
    @BindView(R.id.ll_workhour)
    LinearLayout llWorkhour;
    @BindView(R.id.lv_change)
    FixedListView lvChange;
    @BindView(R.id.tv_workhour_money_change)
    TextView tvWorkhourMoneyChange;
    @BindView(R.id.tv_workhour_num_change)
    TextView tvWorkhourNumChange;
    @BindView(R.id.ll_workhour_change)
    LinearLayout llWorkhourChange;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.lv_recommend)
    FixedListView lvRecommend;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;
    @BindView(R.id.ll_recommand)
    LinearLayout llRecommand;
    /**
     * Both server requests receive appointID, projectID and repairState unchanged, so the info
     * that is shown and the confirmation that is sent refer to the same project and state.
     */
    private String appointID;
    private String projectID;
    private int repairState;
    private CheckRepairProjectAdapter projectAdapter;
    private CheckRepairProjectAdapter changeProjectAdapter;
    /**
     * Null until the info request succeeds; initView checks it to decide between fetching and
     * rendering, so it must be set before initView runs a second time.
     */
    private M_Project projectInfo;
    /**
     * Created and attached to llHeader on the first initView call only, then reused when the
     * render pass calls setData.
     */
    private HeaderRepairProjectView headerRepairProjectView;
    /**
     * Request code that onActivityResult matches to route the returned signature into the confirm
     * request.
     */
    private static final int REQ_SIGN = 272;
    /**
     * A value of 1 hides the confirm button after the state switch has run, whatever the state.
     */
    private int billType;
    /**
     * A value of 0 makes a confirm tap show a permission message instead of opening the signing
     * screen.
     */
    private int editPower;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_check_repair_project);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        projectID = getIntent().getStringExtra(INTENT_PROJECT_ID);
        // A missing extra gives 0, which matches no case below, so the title text is left
        // unchanged and the sign, confirm and cancel-reason views all stay hidden.
        repairState = getIntent().getIntExtra(INTENT_REPAIR_STATE, 0);
        billType = getIntent().getIntExtra("INTENT_BILL_TYPE", 0);
        // Both extras default to 0: bill type 0 leaves the confirm button as the state set it, and
        // edit power 0 blocks confirming.
        editPower = getIntent().getIntExtra("INTENT_EDIT_POWER", 0);
    }

    @Override
    public void initView() {
        // initView runs again after the project loads, so this guard keeps a second header from
        // being created and filled into llHeader.
        if (headerRepairProjectView == null) {
            headerRepairProjectView = new HeaderRepairProjectView(mActivity);
            headerRepairProjectView.fillView("", llHeader);
        }
        // First pass: no data yet, so only the fetch starts; all rendering happens when onSucceed
        // calls back into initView.
        if (projectInfo == null) {
            appoint_repair_project_info();
        } else {
            headerRepairProjectView.setData(projectInfo, repairState);

            // These three views are hidden before the switch so that each state turns on only what
            // it needs; for example, state 4 only sets the title and shows none of them.
            llSign.setVisibility(View.GONE);
            rtvConfirm.setVisibility(View.GONE);
            llCancelReason.setVisibility(View.GONE);
            switch (repairState) {
                case 1:
                    lhTvTitle.setText("维修项目");
                    // Only state 1 checks the signature URL; states 2 and 7 show the signature row
                    // and load the image without checking.
                    if(!StringUtil.isBlank(projectInfo.getSignPic())){
                        llSign.setVisibility(View.VISIBLE);
                        imageManager.loadUrlImage(projectInfo.getSignPic(), ivSign);
                    }
                    break;
                case 2:
                    lhTvTitle.setText("维修项目");
                    llSign.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(projectInfo.getSignPic(), ivSign);
                    llCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(projectInfo.getCancelReason());
                    break;
                case 3:
                    lhTvTitle.setText("维修项目");
                    rtvConfirm.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    lhTvTitle.setText("维修项目");
                    break;
                case 5:
                    // States 5, 6 and 7 use the change-project title, and states 1 to 4 use the
                    // plain project title.
                    lhTvTitle.setText("变更维修项目");
                    rtvConfirm.setVisibility(View.VISIBLE);
                    llCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText(projectInfo.getCancelReason());
                    break;
                case 6:
                    lhTvTitle.setText("变更维修项目");
                    rtvConfirm.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    lhTvTitle.setText("变更维修项目");
                    llSign.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(projectInfo.getSignPic(), ivSign);
                    break;
            }

            llWorkhour.setVisibility(View.VISIBLE);
            // The count is shown with an "x" prefix, so a formatted count of 2 becomes "x"
            // followed by that formatted value.
            tvWorkhourNum.setText("x" + Convert.getMoneyString(projectInfo.getProjectNum()));
            tvWorkhourMoney.setText(Convert.getMoneyString3(projectInfo.getProjectMoney()));

            // A null or empty product list hides the recommend section, and no adapter is created;
            // otherwise a fresh adapter is built on each render pass.
            if (projectInfo.getProductList() == null || projectInfo.getProductList().isEmpty()) {
                llRecommand.setVisibility(View.GONE);
            } else {
                projectAdapter = new CheckRepairProjectAdapter(mContext, projectInfo.getProductList());
                lvRecommend.setAdapter(projectAdapter);
                llRecommand.setVisibility(View.VISIBLE);
            }

            // A flag of 0 hides the whole change section. Any other value shows the changed
            // product list and the changed workhour count and money.
            if (projectInfo.getIsHaveChange() == 0) {
                llChange.setVisibility(View.GONE);
            } else {
                llChange.setVisibility(View.VISIBLE);
                changeProjectAdapter = new CheckRepairProjectAdapter(mContext, projectInfo.getChangeProductList());
                lvChange.setAdapter(changeProjectAdapter);

                llWorkhourChange.setVisibility(View.VISIBLE);
                tvWorkhourNumChange.setText("x" + Convert.getMoneyString2(projectInfo.getChangeProjectNum()));
                tvWorkhourMoneyChange.setText(Convert.getMoneyString3(Double.valueOf(projectInfo.getChangeProjectMoney())));
            }

            tvDate.setText(projectInfo.getAppointTime());
            // This runs after the switch, so bill type 1 overrides states 3, 5 and 6, which would
            // otherwise show the confirm button.
            if (billType == 1) {
                rtvConfirm.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.rtv_add, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                // The permission check comes before the signing screen, so a user without rights
                // never signs and no request is sent.
                if(editPower == 0){
                    ToastUtil.showPowerErrorMessage(mContext, "客户确认");
                    return;
                }

                // The signature comes back through onActivityResult under REQ_SIGN and is not
                // handled here.
                startActivityForResult(new Intent(mContext, SignActivity.class), REQ_SIGN);
                break;
        }
    }

    /**
     * 获取客户预约-维修项目信息
     */
    private void appoint_repair_project_info() {
        // onStart and onFinish show and dismiss the progress dialog. On success the project is
        // stored and initView is called again to render it. On failure only a network toast
        // appears, projectInfo stays null and the screen is left unfilled.
        RepairManageLogic.appoint_repair_project_info(appointID, projectID, repairState, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_ProjectInfo apim = (APIM_ProjectInfo) object;
                projectInfo = apim.getProjectInfo();
                initView();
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
     * Sends the signature together with the same appointment, project and state values that the
     * info request used.
     */
    private void appoint_repair_project_sure(String sign) {
        RepairManageLogic.appoint_repair_project_sure(appointID, projectID, repairState, sign, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // Uses showNoCancelPd rather than the showPd used by the info request.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                // Only states 5 and 6 send a broadcast; other states just return the result to the
                // caller.
                if(repairState == 5){
                    sendBroadcast(new Intent("BROADCAST_CANCEL_PROJECT_SUCCESS"));
                }else if(repairState == 6){
                    sendBroadcast(new Intent("BROADCAST_CHANGE_PRODUCT_SUCCESS"));
                }

               // RESULT_OK tells the launching screen that the confirmation went through before
               // this screen closes.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed signing returns a non-OK result, so nothing is sent and the screen
        // stays open.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQ_SIGN:
                    // The signature is read from the "RETURN_SIGN" extra of the returned Intent
                    // and passed directly to the confirm request.
                    appoint_repair_project_sure( data.getStringExtra("RETURN_SIGN"));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handlers through
        // CheckRepairProjectActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
