/*
 * The three intent strings are read into fields by initData, and initView fills the views from
 * those fields, so it relies on them being set. A confirm tap rewrites vin with the normalised
 * text and then chains two requests: ValidateVin first, then scan_car_info started from its
 * success. Each request shows the progress dialog in onStart and hides it in onFinish. Both
 * requests and the vehicle handed to the next screen read the same vin field.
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
 * VIN码识别结果: shows the photo (INTENT_LICENSE_PIC) and the VIN read from it (INTENT_VIN), which
 * can be corrected. On confirm the VIN is validated and the car models for it are looked up:
 * found → CarLeftInfoActivity to pick one, none → CarLeftNoDataActivity.
 */
public class ScanVinDetailActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.et_vin)
    EditText etVin;

    /**
     * All three come straight from the intent and may be null when an extra is missing; initView
     * allows for that.
     */
    private String plateNum;
    private String vin;
    private String licensePic;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_scan_vin_detail);
    }

    @Override
    public void initData() {
        plateNum = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        vin = getIntent().getStringExtra("INTENT_VIN");
        licensePic = getIntent().getStringExtra("INTENT_LICENSE_PIC");

        // Closed when the car is chosen, or when the list screen asks for a new scan.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS", "BROADCAST_SCAN_AGAIN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("VIN码信息");

        // A blank path skips loading, so the image view is never asked to load an empty file.
        if (!StringUtil.isBlank(licensePic)) {
            imageManager.loadLocalImage(licensePic, ivLicense);
        }
        // Without the null check, string concatenation would make the plate line read "车牌号: null".
        tvPlateNumber.setText("车牌号: " + (plateNum == null ? "" : plateNum));
        etVin.setText(vin == null ? "" : vin);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Spaces are removed and letters upper-cased, so " lsvab 1234" becomes
                // "LSVAB1234". The result replaces the field, so this normalised value is what
                // both requests send.
                vin = etVin.getText().toString().replace(" ", "").toUpperCase();
                // Input made only of spaces is empty after the replace, so it stops here with a
                // toast and no request is made.
                if (StringUtil.isBlank(vin)) {
                    ToastUtil.showMessage("请输入车架号");
                    return;
                }
                ValidateVin();
                break;
        }
    }

    /**
     * vin码号校验; a refused VIN is reported by the dao.
     */
    private void ValidateVin() {
        // The model lookup starts only from onSucceed, so no other outcome of this request reaches
        // scan_car_info.
        PublicManageLogic.ValidateVin(vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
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

    /**
     * Looks up the car models for the normalised vin and opens the next screen with a new vehicle
     * that holds only the vin and the plate number.
     */
    private void scan_car_info() {
        PublicManageLogic.scan_car_info(mContext, vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_CarList carList = (APIM_CarList) result;
                // Any status other than 1 counts as a refusal: the server's info text is shown and
                // no screen opens.
                if (carList.getStatus() != 1) {
                    ToastUtil.showMessage(carList.getInfo());
                    return;
                }
                // The next screens read the VIN (and owner) from a vehicle, as after a licence scan.
                M_Vehicle vehicle = new M_Vehicle();
                vehicle.setVin(vin);
                vehicle.setPlate_num(plateNum);

                Intent intent;
                // The pick list opens only when isClear is 1 and the list has entries. For
                // example, isClear 0 with three entries, or isClear 1 with an empty list, both
                // open CarLeftNoDataActivity.
                if (carList.getIsClear() == 1 && !ListUtils.isEmpty(carList.getScanCarInfo())) {
                    intent = new Intent(mContext, CarLeftInfoActivity.class);
                } else {
                    intent = new Intent(mContext, CarLeftNoDataActivity.class);
                }
                // The plate number travels twice, inside the vehicle and as its own extra. This
                // screen does not finish here, so it stays open beneath the next one until one of
                // the registered broadcasts closes it.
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
        // A null intent or one without an action is ignored; both registered actions finish the
        // screen in the same way.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())
                || "BROADCAST_SCAN_AGAIN".equals(intent.getAction())) {
            finish();
        }
    }
}
