/*
 * Lets the user photograph either a driving licence or a VIN, sends the picked photo to a
 * recognition request, and opens a detail screen with what came back. A click on one of two rows
 * sets `type` and calls picOneWithViewFinder. When picked images return, onActivityResult takes
 * the first one's path and, by `type`, calls ocr_vehicle_plate or ocr_vin. Each successful
 * recognition forwards the plate number from the fragment arguments, the recognised data and the
 * picture path to the next activity; an unusable result shows a toast instead. `type`,
 * `licensePicPath` and `plateNum` are shared between the click, the picker result and the request
 * callbacks, so a row click must come before the result.
 */
package com.galremex.automobile.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.car.ScanVehicleDetailActivity;
import com.galremex.automobile.activity.car.ScanVinDetailActivity;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拍摄驾照或VIN码
 */
public class ScanTypeFragment extends BaseFragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    private ArrayList<ImageItem> images = null;    //选中的图片信息
    /**
     * Stays 0 until a row is clicked, and with 0 a returned image starts no recognition request.
     */
    private int type = 0;//1扫描驾照,2扫描VIN码
    /**
     * Filled from the "word" field of the VIN recognition response.
     */
    private String vin = "";
    /**
     * Path of the first picked image for either scan type, forwarded as INTENT_LICENSE_PIC.
     */
    private String licensePicPath = "";
    /**
     * Read from the arguments in onCreate and passed unchanged to whichever detail activity opens.
     */
    private String plateNum = "";
    /**
     * Last vehicle returned by licence recognition, sent whole as INTENT_VEHICLE.
     */
    private M_Vehicle vehicle;

    public ScanTypeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取保存的Arguments
        Bundle bundle = getArguments();
        // The arguments must be set before onCreate; a missing "plateNum" key yields null, which
        // is forwarded as is.
        plateNum = bundle.getString("plateNum");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.auto_fragment_scan_type, null);
        // Binding wires the ll_drive and ll_vin rows to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits until both the view and the host activity exist.
        init();
    }

    private void init() {
        initData();
        initView();
        initListener();
        // Picker setup happens here, so it is done before any row click can call
        // picOneWithViewFinder.
        initImagePickerSingle(false);
    }

    private void initData() {
        // Broadcasts with this action are delivered to handleReceiver.
        registerReceiver(new String[]{"BROADCAST_SCAN_AGAIN"});
    }

    private void initListener() {

    }

    private void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code RESULT_CODE_ITEMS with request REQUEST_CODE_SELECT carries picked
        // images; any other result, including a cancelled picker, is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Only the first selected image is used, even if several come back.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                licensePicPath = images.get(0).path;

                // `type` was set by the row click that started this pick, so it picks the matching
                // request.
                if (type == 1) {
                    ocr_vehicle_plate(licensePicPath);
                }

                if (type == 2) {
                    ocr_vin(licensePicPath);
                }
            }
        }
    }

    /**
     * 识别结果
     *
     * @param path 文件路径
     */
    private void ocr_vehicle_plate(String path) {
        // Progress shows on start. A success counts as recognised only when it is a vehicle with a
        // non-blank VIN; otherwise the user is asked to retry or add it by hand.
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The dialog is closed before navigating; onFinish closes it again.
                dismissPd();
                vehicle = (M_Vehicle) result;
                if (vehicle != null && !StringUtils.isBlank(vehicle.getVin())) {
                    Intent intent = new Intent(mContext, ScanVehicleDetailActivity.class);
                    intent.putExtra("INTENT_PLATE_NUMBER", plateNum);
                    intent.putExtra("INTENT_VEHICLE", vehicle);
                    intent.putExtra("INTENT_LICENSE_PIC", licensePicPath);
                    startActivity(intent);
                } else {
                    ToastUtil.showMessage("未识别成功！请重试或者手动添加。");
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
     * 识别vin码
     *
     * @param path 文件路径
     */
    private void ocr_vin(String path) {
        // The result arrives as a JSON string whose "word" field carries the VIN.
        HttpRequest.ocr_vin(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                dismissPd();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject((String) result);
                    // getString throws when "word" is absent, so such a response lands in the
                    // catch below and shows the same message as a blank VIN.
                    vin = jsonObject.getString("word");
                    if (!StringUtils.isBlank(vin)) {
                        Intent intent = new Intent(mContext, ScanVinDetailActivity.class);
                        intent.putExtra("INTENT_PLATE_NUMBER", plateNum);
                        intent.putExtra("INTENT_VIN", vin);
                        intent.putExtra("INTENT_LICENSE_PIC", licensePicPath);
                        startActivity(intent);
                    } else {
                        ToastUtil.showMessage("未识别到VIN码，请重新识别");
                    }
                } catch (JSONException e) {
                    ToastUtil.showMessage("未识别到VIN码，请重新识别");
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
     * vin码号校验
     */
    private void ValidateVin(String vinCode) {
        // Shows progress while vinCode is checked remotely and reports a network failure with a
        // toast; the success result is not read.
        PublicManageLogic.ValidateVin(vinCode, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {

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
        // Actions that are null or blank are skipped before matching.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_SCAN_AGAIN".equals(intent.getAction())) {

            }
        }
    }

    /**
     * Both rows launch the same picker and differ only in the `type` they set.
     */
    @OnClick({R.id.ll_drive, R.id.ll_vin})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_drive) {
            type = 1;
            picOneWithViewFinder();
        } else if (view.getId() == R.id.ll_vin) {
            type = 2;
            picOneWithViewFinder();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the row click listeners; a second unbind throws from the binding class.
        unbinder.unbind();
    }
}
