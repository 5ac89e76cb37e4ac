/*
 * Displays one recommended car model, with its picture, model name and type name, passed in as a
 * serialized M_Car, and lets the user rescan or confirm it. A returned photo's path goes to an OCR
 * request that yields an M_Vehicle. Its VIN is then posted to scan_car_info, and a successful
 * reply replaces the shared car field and refreshes the same three views. Confirming hands
 * whichever car is current at that moment back to the caller as the "car" extra with RESULT_OK.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.nohttp.rest.Response;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CarInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 智能扫描车型页面
 */
public class AutoTypeActivity extends BaseActivity {
    /**
     * Intent key for the required M_Car; initView dereferences car directly, so the caller must
     * supply it.
     */
    public static final String INTENT_CAR = "INTENT_CAR";
    /**
     * Starts as the car from the intent and is replaced by each successful scan; it is what the
     * confirm click returns.
     */
    private M_Car car;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_autoModelsName)
    TextView tvAutoModelsName;
    @BindView(R.id.tv_carTypeName)
    TextView tvCarTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mobiletype);
    }

    @Override
    public void initData() {
        // 初始默认单选拍照
        initImagePickerSingle(false);

        car = (M_Car) getIntent().getSerializableExtra(INTENT_CAR);
    }

    @Override
    public void initView() {
        llBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        lhTvTitle.setText("推荐车型及参数");

        // 加载图片
        imageManager.loadUrlImage(car.getAutoModelsPic(), ivImage);
        // 车型名称
        tvAutoModelsName.setText(car.getAutoModelsName());
        tvCarTypeName.setText(car.getCarTypeName());
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.tv_rescan, R.id.ll_typeName})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_rescan:// 重新扫描
                picOne();
                break;
            case R.id.ll_typeName:// 确定选择
                intent = new Intent();
                // Sends the current car: the scanned one if a rescan succeeded, otherwise the one
                // received in the intent.
                intent.putExtra("car", car);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code and request code REQUEST_CODE_SELECT are treated as a finished
        // photo pick.
        if(resultCode == ImagePicker.RESULT_CODE_ITEMS){
            // 拍照返回，识别图片
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // The picker returns its selection as a serialized ArrayList of ImageItem under
                // this key; only the first item's path is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                Log.e("ocr_vehicle===***", "===" + images.get(0).path);

                ocr_vehicle(images.get(0).path);
            }
        }
    }

    /**
     * 智能扫描车型照片
     * @param path
     */
    private void ocr_vehicle(final String path) {
        // This request turns the photo into an M_Vehicle, and its success starts scan_car_info.
        // Each request shows and dismisses the progress dialog on its own.
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                // The callback delivers a plain Object, which is cast to M_Vehicle so its VIN can
                // be read.
                M_Vehicle vehicle = (M_Vehicle) o;
                Log.e("ocr_vehicle===###", vehicle.getVin()+"===");

                // 智能扫描车型
                scan_car_info(vehicle.getVin());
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
     * 智能扫描车型
     * @param vin
     */
    private void scan_car_info(String vin){
        final Map<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        // Posts the VIN to the PublicManage base URL plus "scan_car_info" and parses the reply
        // body as APIM_CarInfo.
        HttpRequest.request(Urls.PublicManage + "scan_car_info", params, new HttpRequest.HttpListener<String>() {
            @Override
            public void onStart(int what) {
                showPd();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                APIM_CarInfo apim = JsonUtil.jsonToObject(response.get(), APIM_CarInfo.class);
                // A reply that cannot be parsed ends here with no message, and the previous car
                // stays shown.
                if (apim == null) {
                    return;
                }

                // Status 1 means the lookup succeeded. Any other value shows the server's info
                // text and keeps the current car.
                if (apim.getStatus() == 1) {
                    // 扫描成功
                    car = apim.getCarInfo();
                    Log.e("CarInfo===", apim.getCarInfo().getAutoModelsPic()+"===" + apim.getCarInfo().getAutoModelsName());
                    // 加载图片
                    imageManager.loadUrlImage(car.getAutoModelsPic(), ivImage);
                    // 车型名称
                    tvAutoModelsName.setText(car.getAutoModelsName());
                    tvCarTypeName.setText(car.getCarTypeName());
                } else {
                    ToastUtil.showMessage(apim.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Covers transport failures only; a non-1 status is handled in onSucceed.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish(int what) {
                dismissPd();
            }
        });
    }

}
