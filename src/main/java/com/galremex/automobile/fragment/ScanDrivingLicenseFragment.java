/*
 * Runs a two-step screen keyed on iStep: step 1 shows a scan prompt, and step 2 shows the car
 * found from a photographed license. In step 1 the bottom button opens a single-image picker. The
 * photo then goes through vehicle OCR, and the VIN read from it is first validated and then used
 * to look up the car. A successful lookup stores mCar, sets iStep to 2 and redraws. In step 2 the
 * bottom button broadcasts mCar and closes the host activity, and "scan again" returns to step 1.
 */
package com.galremex.automobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;

public class ScanDrivingLicenseFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_oil)
    TextView tvCarOil;
    @BindView(R.id.tv_scan_again)
    TextView tvScanAgain;
    @BindView(R.id.ll_scan_result)
    LinearLayout llScanResult;
    @BindView(R.id.rtv_btn_bottom)
    RoundTextView rtvBtnBottom;

    private M_Car mCar;

    /**
     * Only 1 and 2 are used, and initView draws nothing for any other value.
     */
    private int iStep=1;//1：初始化扫描，2：扫描结果信息

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_fragment_scan_patente, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    private void init() {
        initData();
        initView();
        initListener();

        // The picker is set up once here, so later picOne calls reuse that setup.
        initImagePickerSingle(false);
    }

    /**
     * Redraws the whole screen from iStep, so every change of step must be followed by a call to
     * this method.
     */
    private void initView(){
        if (iStep == 1){
            llScan.setVisibility(View.VISIBLE);
            llScanResult.setVisibility(View.GONE);
            rtvBtnBottom.setText("立即扫描");
            tvCarType.setText("");
            // Clearing the text here means a later step 2 with a null mCar shows empty fields
            // instead of an old car.
            tvCarOil.setText("");
        }else if (iStep == 2){
            llScan.setVisibility(View.GONE);
            llScanResult.setVisibility(View.VISIBLE);
            rtvBtnBottom.setText("确认无误");
            if(null != mCar){
                imageManager.loadCircleImage(mCar.getAutoModelsPic(), ivCar);
                tvCarType.setText(mCar.getAutoModelsName());
                tvCarOil.setText(mCar.getCarTypeName());
            }
        }
    }

    private void initData(){

    }

    private void initListener(){

    }

    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null
                && requestCode == REQUEST_CODE_SELECT) {
            //添加图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");//这个是缩放压缩后的图片
            // Expects at least one picked item, and only the first one is sent to OCR.
            String path = images.get(0).path;
            ocr_vehicle_plate(path);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //-----------------------------------------------------------OCR识别 begin----------------------------------------------------------/

    private void ocr_vehicle_plate(final String path) {
        // Sends the image to vehicle recognition, and a VIN in the result starts the
        // validate-then-lookup chain.
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object datas) {
                dismissPd();

                M_Vehicle vehicle = (M_Vehicle) datas;
                // With no vehicle or a blank VIN, the screen stays on step 1 and shows a toast.
                if (vehicle == null || StringUtils.isBlank(vehicle.getVin())) {
                    ToastUtil.showMessage("未识别成功！请重试或者手动添加。");
                } else {
                    ValidateVin(vehicle.getVin());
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

    private void ValidateVin(final String vin){
        // This is the second stage of the chain. Only a successful validation goes on to the car
        // lookup, and a failure leaves the screen unchanged apart from hiding the progress dialog.
        PublicManageLogic.ValidateVin(vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                scan_car_info(vin);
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

    private void scan_car_info(final String vin){
        PublicManageLogic.scan_car_info(mContext, vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                // A successful lookup is the only place where step 2 is entered.
                APIM_CarInfo m = (APIM_CarInfo) obj;
                mCar = m.getCarInfo();
                iStep = 2;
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

    //-----------------------------------------------------------OCR识别 end----------------------------------------------------------/

    @OnClick({R.id.tv_scan_again, R.id.rtv_btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_btn_bottom:
                // The same button acts by step: in step 1 it opens the picker, and in step 2 it
                // confirms the car.
                if(iStep == 1)//立即扫描
                {
                    picOne();
                }
                else if(iStep == 2)//确认无误
                {
                    // The chosen car is sent by broadcast before the activity finishes, so
                    // receivers get it even though the screen closes.
                    Intent intent = new Intent("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS");
                    intent.putExtra("car", mCar);
                    mActivity.sendBroadcast(intent);

                    mActivity.finish();
                }
                break;

            case R.id.tv_scan_again:
                // Goes back to step 1 but keeps mCar, which the next successful lookup replaces.
                iStep=1;//扫码逻辑
                initView();
                break;
        }
    }
}
