/*
 * Takes the plate, the licence photo path and the OCR result from the intent and shows them. Only
 * the VIN and owner fields can be edited. On confirm, the edited values are copied into the same
 * vehicle object, and two requests run in a chain: ValidateVin first, then scan_car_info only if
 * it succeeds. That vehicle and the plate are passed on to the next screen, and this screen closes
 * when either registered broadcast arrives.
 */
package com.galremex.automobile.activity.car;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CarList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

/**
 * 行驶证识别结果: shows the licence photo (INTENT_LICENSE_PIC) and what OCR read (INTENT_VEHICLE);
 * VIN and owner can be corrected. On confirm the VIN is validated and the car models for it are
 * looked up: found → CarLeftInfoActivity to pick one, none → CarLeftNoDataActivity.
 */
public class ScanVehicleDetailActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_engine_num)
    TextView tvEngineNum;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.tv_issue_date)
    TextView tvIssueDate;

    private String plateNum;
    private String licensePic;
    private M_Vehicle vehicle;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_scan_vehicle_detail);
    }

    @Override
    public void initData() {
        plateNum = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        licensePic = getIntent().getStringExtra("INTENT_LICENSE_PIC");
        vehicle = (M_Vehicle) getIntent().getSerializableExtra("INTENT_VEHICLE");
        // A missing OCR result becomes an empty vehicle, so its getters return null, which text()
        // then shows as "".
        if (vehicle == null) {
            vehicle = new M_Vehicle();
        }
        // The customer's plate comes first; the one read from the licence fills in when there is
        // none.
        if (StringUtil.isBlank(plateNum)) {
            plateNum = vehicle.getPlate_num();
        }

        // Closed when the car is chosen, or when the list screen asks for a new scan.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS", "BROADCAST_SCAN_AGAIN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("行驶证信息");

        if (!StringUtil.isBlank(licensePic)) {
            imageManager.loadLocalImage(licensePic, ivLicense);
        }
        tvPlateNumber.setText("车牌号: " + text(plateNum));
        etVin.setText(text(vehicle.getVin()));
        etOwner.setText(text(vehicle.getOwner()));
        tvModel.setText("品牌型号: " + text(vehicle.getModel()));
        tvVehicleType.setText("车辆类型: " + text(vehicle.getVehicle_type()));
        tvEngineNum.setText("发动机号: " + text(vehicle.getEngine_num()));
        tvRegisterDate.setText("注册日期: " + text(vehicle.getRegister_date()));
        tvIssueDate.setText("发证日期: " + text(vehicle.getIssue_date()));
    }

    @Override
    public void initListener() {

    }

    /**
     * Turns null into "" so labels never read "null"; for example, "品牌型号: " + text(null) gives
     * "品牌型号: ".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.ll_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Only space characters are removed before upper-casing; for example, " lsv 12a "
                // becomes "LSV12A".
                String vin = etVin.getText().toString().replace(" ", "").toUpperCase();
                if (StringUtil.isBlank(vin)) {
                    ToastUtil.showMessage("请输入车架号");
                    return;
                }
                // The edits are written into vehicle before the requests, because both the
                // requests and the next screen read from this object.
                vehicle.setVin(vin);
                vehicle.setOwner(etOwner.getText().toString().trim());
                ValidateVin();
                break;
        }
    }

    /**
     * vin码号校验; a refused VIN is reported by the dao.
     */
    private void ValidateVin() {
        PublicManageLogic.ValidateVin(vehicle.getVin(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The car lookup runs only after validation succeeds; a failure does nothing here.
                scan_car_info();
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

    private void scan_car_info() {
        PublicManageLogic.scan_car_info(mContext, vehicle.getVin(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_CarList carList = (APIM_CarList) result;
                // Any status other than 1 shows the server's info text and opens no screen.
                if (carList.getStatus() != 1) {
                    ToastUtil.showMessage(carList.getInfo());
                    return;
                }
                Intent intent;
                // Both conditions are needed: for example, isClear == 1 with an empty list still
                // opens the no-data screen.
                if (carList.getIsClear() == 1 && !ListUtils.isEmpty(carList.getScanCarInfo())) {
                    intent = new Intent(mContext, CarLeftInfoActivity.class);
                } else {
                    intent = new Intent(mContext, CarLeftNoDataActivity.class);
                }
                // The vehicle travels as a Serializable extra along with the plate chosen in
                // initData.
                intent.putExtra("INTENT_VEHICLE", vehicle);
                intent.putExtra("INTENT_PLATE_NUMBER", plateNum);
                startActivity(intent);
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
    protected void handleReceiver(Context context, Intent intent) {
        // Intents with no action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())
                || "BROADCAST_SCAN_AGAIN".equals(intent.getAction())) {
            // Either action closes this screen, so going back does not return to an outdated scan
            // result.
            finish();
        }
    }
}
