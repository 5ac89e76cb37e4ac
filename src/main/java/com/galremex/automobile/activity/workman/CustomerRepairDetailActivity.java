/*
 * Shows one repair work order, named by an appoint ID from the launching intent, and lets the user
 * open related screens, collect parts or mark the repair finished. initView fills the views from
 * appointInfo. While appointInfo is null, initView requests the order instead, and the success
 * callback stores the result and calls initView again. The order is fetched on every onResume, so
 * the screen is repainted each time. The same request, tagged by iHand, also checks the fresh
 * picking state before the parts and finish actions. Finishing calls the end-repair API,
 * broadcasts an action this activity itself listens for, and closes it.
 */
package com.galremex.automobile.activity.workman;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.OriginalConditionActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.apimodel.APIM_AppointInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

public class CustomerRepairDetailActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_autoModelsName)
    TextView tvAutoModelsName;
    @BindView(R.id.iv_carPic)
    ImageView ivCarPic;
    @BindView(R.id.tv_nowMileage)
    TextView tvNowMileage;
    @BindView(R.id.tv_lastMileage)
    TextView tvLastMileage;
    @BindView(R.id.tv_lastTime)
    TextView tvLastTime;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;
    @BindView(R.id.ll_auto_info)
    LinearLayout llAutoInfo;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_appointTime)
    TextView tvAppointTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_serviceName)
    TextView tvServiceName;
    @BindView(R.id.tv_workman_name)
    TextView tvWorkmanName;
    @BindView(R.id.ll_service_project)
    LinearLayout llServiceProject;
    @BindView(R.id.tv_customName)
    TextView tvCustomName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_carNote)
    TextView tvCarNote;
    @BindView(R.id.ll_service_project_from_client)
    LinearLayout llServiceProjectFromClient;
    @BindView(R.id.tv_vehicleState)
    TextView tvVehicleState;
    @BindView(R.id.iv_auto_right)
    ImageView ivAutoRight;
    @BindView(R.id.ll_vehicleState)
    LinearLayout llVehicleState;
    @BindView(R.id.tv_pickingState)
    TextView tvPickingState;
    @BindView(R.id.ll_pickingState)
    LinearLayout llPickingState;
    @BindView(R.id.tv_repairState)
    TextView tvRepairState;
    @BindView(R.id.ll_repairState)
    LinearLayout llRepairState;
    @BindView(R.id.rtv_picking)
    RoundTextView rtvPicking;
    @BindView(R.id.rtv_repair)
    RoundTextView rtvRepair;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rtv_memberCardInfo)
    RoundTextView rtvMemberCardInfo;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.rtv_isNearOut)
    RoundTextView rtvIsNearOut;
    /**
     * Read once from the intent in initData, then sent with every request and every child screen
     * launched here.
     */
    private String appointID;
    /**
     * Null until the first detail response arrives; initView and several click handlers branch on
     * that.
     */
    private M_Appoint appointInfo;
    /**
     * initData may replace this default with null when the extra is absent. Only the value "2" is
     * checked, to hide the bottom actions, and that check also accepts null.
     */
    private String canEdit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_repair_detail);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        canEdit = getIntent().getStringExtra("INTENT_CAN_EDIT");
        // Registering this action lets finishRepair's own broadcast, or one from another screen,
        // close this activity through handleReceiver.
        registerReceiver(new String[]{"BROADCAST_FINISH_REPAIR"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("维修详情");

        llRight.setVisibility(View.VISIBLE);
        // This right-hand text acts as the history button, handled under tv_right in
        // onViewClicked.
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        ivAutoRight.setVisibility(View.VISIBLE);

        // With no data yet, the request is made and nothing else is drawn. Once appointInfo is
        // set, the success callback calls initView again, which then takes the else branch.
        if (appointInfo == null) {
            getNetWorkInfo(0);
        } else {
            tvPlateNumber.setText(appointInfo.getPlateNumber());
            // Empty card text hides the badge; a null value does not equal "", so it takes the
            // visible branch.
            if ("".equals(appointInfo.getMemberCardInfo())) {
                rtvMemberCardInfo.setVisibility(View.GONE);
                rtvMemberCardInfo.setText("");
            } else {
                rtvMemberCardInfo.setVisibility(View.VISIBLE);
                rtvMemberCardInfo.setText(appointInfo.getMemberCardInfo());
            }
            // Only the value 1 shows the badge; any other value hides it.
            if(appointInfo.getIsNearOut() == 1) {
                rtvIsNearOut.setVisibility(View.VISIBLE);
            }else  {
                rtvIsNearOut.setVisibility(View.GONE);
            }

            tvVin.setText(appointInfo.getVin());
            tvAutoModelsName.setText(appointInfo.getAutoModelsName());
            tvCarNote.setText(appointInfo.getCarNote());
            imageManager.loadUrlImage(appointInfo.getCarPic(), ivCarPic);
            tvNowMileage.setText(appointInfo.getNowMileage() + "km");

            // A blank or zero last mileage shows the placeholder and clears the date. A value such
            // as "12345.6" goes through Convert.getNoDigitDistance before "km" is appended, and
            // the date is shown in parentheses only when present.
            if (StringUtil.isBlank(appointInfo.getLastMileage()) || Double.parseDouble(appointInfo.getLastMileage()) == 0) {
                tvLastMileage.setText("无");
                tvLastTime.setText("");
            } else {
                tvLastMileage.setText(Convert.getNoDigitDistance(Double.parseDouble(appointInfo.getLastMileage())) + "km");
                if(!StringUtils.isBlank(appointInfo.getLastTime())) {
                    tvLastTime.setText("(" + appointInfo.getLastTime() + ")");
                }
            }
            // The old-part row is shown only in the repair module; otherwise its visibility stays
            // as the layout set it.
            if(AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
                llReclaim.setVisibility(View.VISIBLE);
                tvReclaim.setText(appointInfo.getOldPartWayName());
            }

            tvInTime.setText(appointInfo.getInTime());
            // The appointment time row appears only for bill type 1 with a non-blank time.
            if (appointInfo.getBillType() == 1
                    && !StringUtil.isBlank(appointInfo.getAppointTime())) {
                tvTime.setVisibility(View.VISIBLE);
                tvAppointTime.setText("（" + appointInfo.getAppointTime() + "）");
            }
            tvServiceName.setText(appointInfo.getServiceName());
            if(StringUtils.isBlank(appointInfo.getPersonName())) {
                tvWorkmanName.setText("无");
            } else {
                tvWorkmanName.setText(appointInfo.getPersonName());
            }
            tvCustomName.setText(appointInfo.getCustomName());
            tvDepartment.setText( "（" + appointInfo.getCustomDivision() + "）");
            // Vehicle state 0 reads as not entered; any other value reads as entered.
            tvVehicleState.setText(appointInfo.getVehicleState() == 0 ? "未录入" : "已录入");
            // Only values -1 to 2 set a label; any other value keeps whatever text was there
            // before.
            switch (appointInfo.getPickingState()) {
                case -1:
                    tvPickingState.setText("无需领取");
                    break;
                case 0:
                    tvPickingState.setText("未领取");
                    break;
                case 1:
                    tvPickingState.setText("部分领取");
                    break;
                case 2:
                    tvPickingState.setText("全部领取");
                    break;
            }
            // Only state 0 gets the dark colour; -1, 1, 2 and any other value are orange.
            if(appointInfo.getPickingState() == 0) {
                tvPickingState.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            } else {
                tvPickingState.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            }
            // State -1 has nothing to open, so the arrow icon is removed; every other state shows
            // the arrow with wider padding.
            if(appointInfo.getPickingState() == -1) {
                tvPickingState.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvPickingState.setCompoundDrawablePadding(4);
            } else {
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.yjt);
                tvPickingState.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        rightDrawable,
                        null);
                tvPickingState.setCompoundDrawablePadding(8);
            }
            // Repair state 0 leaves this label empty, and any non-zero value reads as finished. A
            // non-zero state also hides the bottom bar below, as does canEdit "2"; for example,
            // state 0 with canEdit "1" keeps the bar visible.
            tvRepairState.setText(appointInfo.getRepairState() == 0 ? "" : "维修完成");

            // 维修完成或不能编辑 隐藏底部菜单
            llBottom.setVisibility(appointInfo.getRepairState() != 0 ||
                    "2".equals(canEdit) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Only the finish-repair action is acted on; null intents, empty actions and other actions
        // are ignored.
        if (intent != null) {
            if (!TextUtils.isEmpty(intent.getAction())) {
                if ("BROADCAST_FINISH_REPAIR".equals(intent.getAction())) { // 完成维修
                    finish();
                }
            }
        }
    }

    /**
     * Shows the progress dialog before the request; the request's onFinish dismisses it.
     */
    private void getNetWorkInfo(int iHand) {
        showPd();
        admission_user_appoint_info(iHand);
    }

    /**
     * 接待人获取工单详情
     */
    private void admission_user_appoint_info(final int iHand) {
        // iHand 0 only refreshes the screen, 1 then opens the picking screen, and 2 then asks the
        // user to confirm completion. Each action works on the state just fetched, not on what the
        // screen last showed.
        RepairManageLogic.admission_user_appoint_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_AppointInfo entity = (APIM_AppointInfo) data;
                appointInfo = entity.getAppointInfo();
                // The screen is redrawn first, so it reflects the new order even when the action
                // below stops early.
                initView();

                if(iHand == 1) { // 点击领料
                    if(appointInfo.getPickingState() == -1) {
                        ToastUtil.showMessage("无需领取");
                        return;
                    }
                    Intent intent = new Intent(mContext, PickingActivity.class);
                    intent.putExtra("INTENT_PICK_STATE", appointInfo.getPickingState());
                    intent.putExtra("INTENT_REPAIR_STATE", appointInfo.getRepairState());
                    intent.putExtra("INTENT_APPOINT_ID", appointID);
                    // Tells the picking screen whether the current station is the representative
                    // station.
                    intent.putExtra("INTENT_FROM_REPRESENTATIVE", AppApplication.instance().StationType == Constants.STATION_NAME.REPRESENTATIVE);
                    intent.putExtra("INTENT_CAN_EDIT",  canEdit);
                    startActivity(intent);
                } else if(iHand == 2) { // 维修完成
                    // Completion is offered only when picking state is 2 or -1. For example, state
                    // 1 after tapping finish shows a toast asking for parts to be collected first.
                    // Confirming calls finishRepair, and cancelling does nothing.
                    if(appointInfo.getPickingState() == 2
                            || appointInfo.getPickingState() == -1) { // 全部领取 或 无需领取
                        // 提示完成维修
                        CommonDialog.showYesOrNoDialog(mContext,
                                "确定全部项目已维修完成吗?",
                                "取消",
                                "确定", () -> finishRepair(), () -> {});
                    } else {
                        ToastUtil.showMessage("请先领料");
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
     * Rows that read appointInfo do nothing when tapped before the first response arrives,
     * while appointInfo is still null.
     */
    @OnClick({R.id.ll_back, R.id.ll_auto_info, R.id.ll_vehicleState, R.id.ll_pickingState,
            R.id.ll_repairState, R.id.rtv_picking, R.id.rtv_repair, R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_auto_info:
                if (appointInfo == null) break;
                intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID()); // carid
                startActivity(intent);
                break;
            // This row needs only appointID, so it opens even before the first response.
            case R.id.ll_vehicleState: // 车况录入
                intent = new Intent(mContext, OriginalConditionActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                startActivity(intent);
                break;
            case R.id.ll_pickingState: // 领取配件
            // Both picking controls fetch the order again with iHand 1 rather than opening the
            // picking screen directly.
            case R.id.rtv_picking:
                getNetWorkInfo(1);
                break;
            case R.id.ll_repairState: // 维修记录
                if (appointInfo == null) break;
                intent = new Intent(mContext, RepairProjectActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                intent.putExtra("INTENT_REPAIR_STATE", appointInfo.getRepairState());
                intent.putExtra("INTENT_PICK_STATE", appointInfo.getPickingState());
                intent.putExtra("INTENT_CAN_EDIT", canEdit);
                startActivity(intent);
                break;
            case R.id.rtv_repair: // 完成维修
                // Completion also goes through a fresh fetch with iHand 2, so the picking check
                // uses current data.
                getNetWorkInfo(2);
                break;
            case R.id.tv_right: // 历史记录
                if (appointInfo == null) break;
                intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", appointInfo.getCarID());
                startActivity(intent);
                break;
        }
    }

    /**
     * 完工接口
     */
    private void finishRepair() {
        // Here the progress dialog is shown in onStart, not before the call as in getNetWorkInfo.
        RepairManageLogic.technician_repair_end(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                // Sending the broadcast before finish lets other listeners for this action react.
                // This activity also receives the broadcast, and its handler calls finish.
                Intent intent = new Intent("BROADCAST_FINISH_REPAIR");
                sendBroadcast(intent);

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
    protected void onResume() {
        super.onResume();
        // Fetches the order again on every resume, so changes made in the picking, repair or
        // vehicle screens show on return. Unlike getNetWorkInfo, this call shows no progress
        // dialog first, though onFinish still calls dismissPd.
        admission_user_appoint_info(0);
    }
}
