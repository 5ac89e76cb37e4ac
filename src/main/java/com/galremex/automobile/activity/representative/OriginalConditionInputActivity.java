/*
 * Lets a user record a vehicle's original condition for one appointment: a note, a customer note
 * and photos picked with a limit of nine. initData reads the IDs from the launching intent and
 * loads the saved notes and pictures, and onResume refreshes the project confirmation state, which
 * sets the dispatch button's look and what a click on it does. The pre-project row and the
 * dispatch button both reset the upload state and start uploadImage. uploadImage walks
 * selectImageList one item at a time, joins the resulting URLs into pics and calls
 * appoint_vehicle_save. The action type passed to uploadImage picks the next screen: 1 opens the
 * pre-project screen and 2 opens person dispatch for a result. A broadcast from the car-type
 * chooser sends the chosen model to the server.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_VehicleInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImagePickerAdapter;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:原始车况录入页面
 */
public class OriginalConditionInputActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.et_customerNote)
    EditText etCustomerNote;
    @BindView(R.id.tv_check_state)
    TextView tvCheckState;
    @BindView(R.id.rl_pre_project)
    RelativeLayout rlPreProject;
    @BindView(R.id.tv_dispatch)
    RoundTextView tvDispatch;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * The one list of photos on screen, mixing server URLs loaded by appoint_vehicle_info with
     * local paths from the picker; it is handed to setImages after every change, and uploadImage
     * reads it by index.
     */
    private ArrayList<ImageItem> selectImageList;
    private ImagePickerAdapter imagePickerAdapter;
    /**
     * Used for the adapter, for initImagePickerMulti and for each picMulti call, so all three
     * apply the same limit.
     */
    private int maxImgCount = 9;//允许选择图片最大数
    /**
     * Comma-joined URL string built at the end of an uploadImage pass and sent by
     * appoint_vehicle_save; it stays empty until a pass completes.
     */
    private String pics = "";
    private String appointID;
    /**
     * URLs collected in list order during one upload pass; callers clear it and reset uploadIndex
     * to 0 first, or results from an earlier pass would be joined in again.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * Index of the next photo to process; the upload recursion stops when it equals the list size.
     */
    private int uploadIndex = 0;
    /**
     * Stays 0 until check_projectState_info succeeds, so a dispatch click before the first
     * response gets the no-project message.
     */
    private int projectState;//维修项目确认状态（0：无；1：已确认，2：待确认）
    /**
     * Read only when projectState is 1.
     */
    private int projectExists;//是否存在待派工项目（0：不存在，1：存在）
    private String activityID;
    private String activityTypeID;
    private String carID;
    private String carKindID;

    /**
     * A RESULT_OK returned under this request code closes this screen as well.
     */
    public static final int REQ_DISPATCH_PERSON = 0X110;
    public static final String INTENT_ACTIVITY_ID = "INTENT_ACTIVITY_ID";
    public static final String INTENT_ACTIVITY_TYPE_ID = "INTENT_ACTIVITY_TYPE_ID";
    public static final String INTENT_CAR_ID = "INTENT_CAR_ID";
    public static final String INTENT_CAR_KIND_ID = "INTENT_CAR_KIND_ID";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_originalcondition);
    }

    @Override
    public void initData() {
        // Lets handleReceiver get the car-type chooser's success broadcast.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});// 注册接收广播

        // Every server call on this screen is keyed on this ID, read under a literal key rather
        // than one of the constants above.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        activityID = getIntent().getStringExtra(INTENT_ACTIVITY_ID);
        activityTypeID = getIntent().getStringExtra(INTENT_ACTIVITY_TYPE_ID);
        carID = getIntent().getStringExtra(INTENT_CAR_ID);
        carKindID = getIntent().getStringExtra(INTENT_CAR_KIND_ID);

        // Runs after the IDs are read because the request needs appointID.
        appoint_vehicle_info();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("原始车况录入");

        selectImageList = new ArrayList<ImageItem>();
        imagePickerAdapter = new ImagePickerAdapter(this, selectImageList, maxImgCount);
        imagePickerAdapter.setOnItemClickListener(this);
        // Photos are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imagePickerAdapter);
        initImagePickerMulti(maxImgCount);
    }

    // 获取预计项目状态
    private void check_projectState_info() {
        // No progress dialog here because this call runs on every resume.
        RepairManageLogic.check_projectState_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                // Both values are kept for onViewClicked, which decides what a dispatch click does
                // from them.
                projectState = commonResult.getProjectState();
                projectExists = commonResult.getProjectExists();

                // Maps 0, 1 and 2 to a label and a color; any other value leaves the previous text
                // in place.
                if(projectState == 0){
                    tvCheckState.setText("无");
                    tvCheckState.setTextColor(getResources().getColor(R.color.font_black_333));
                }else if(projectState == 1){
                    tvCheckState.setText("已确认");
                    tvCheckState.setTextColor(getResources().getColor(R.color.theme_orange));
                }else if(projectState == 2){
                    tvCheckState.setText("待确认");
                    tvCheckState.setTextColor(getResources().getColor(R.color.theme_red));
                }

                // Only state 1 gets the active colors; the button stays clickable in all states,
                // and onViewClicked explains why dispatch is refused.
                if(projectState == 1){
                    tvDispatch.setTextColor(ColorUtil.getColor(R.color.font_black_1D1D26));
                    tvDispatch.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                }else{
                    tvDispatch.setTextColor(ColorUtil.getColor(R.color.white));
                    tvDispatch.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_1D1D26_trans30));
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

    /**
     * Loads the saved notes and pictures; it runs on start and again after every successful save,
     * so the screen shows what the server stored.
     */
    private void appoint_vehicle_info(){
        RepairManageLogic.appoint_vehicle_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_VehicleInfo vehicleInfoResult = (APIM_VehicleInfo) result;
                M_Vehicle vehicleInfo = vehicleInfoResult.getVehicleInfo();
                etNote.setText(vehicleInfo.getNote());
                etCustomerNote.setText(vehicleInfo.getCustomerNote());

                // Pictures arrive as one comma-separated string, e.g. "a.jpg,b.jpg" becomes two
                // ImageItems with those paths; a blank value leaves the current list as it is.
                if(!StringUtils.isBlank(vehicleInfo.getPics())){
                    List<String> asList = Arrays.asList(vehicleInfo.getPics().split(","));
                    if(asList != null && !asList.isEmpty()){
                        ArrayList<ImageItem> imagePathList = new ArrayList<>();
                        for (String s : asList) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = s;
                            imagePathList.add(imageItem);
                        }

                        // Replacing rather than appending keeps a reload after a save from
                        // duplicating the photos.
                        selectImageList.clear();
                        selectImageList.addAll(imagePathList);//赋值图片集合

                        //图片展示
                        imagePickerAdapter.setImages(selectImageList);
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
     * Sends pics, so it must only run after uploadImage has built that string; action 1 opens the
     * pre-project screen, 2 opens person dispatch, and any other value only saves and reloads.
     */
    private void appoint_vehicle_save(int actionType) {
        RepairManageLogic.appoint_vehicle_save(appointID, pics,
                etNote.getText().toString(),
                etCustomerNote.getText().toString(),
                activityID, activityTypeID, carKindID,
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        // Reloads so the local photo list is replaced by the pictures the server
                        // saved.
                        appoint_vehicle_info();

                        if(actionType == 1){
                            Intent intent = new Intent(mContext, PreProjectAddActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", appointID);
                            intent.putExtra("INTENT_CAR_ID", carID);
                            // These values are passed on unchanged from this screen's own
                            // launching intent.
                            intent.putExtra("INTENT_AGREEMENT_NAME", getIntent().getStringExtra("INTENT_AGREEMENT_NAME"));
                            intent.putExtra("INTENT_CAR_NUM", getIntent().getStringExtra("INTENT_CAR_NUM"));
                            intent.putExtra("INTENT_VIN", getIntent().getStringExtra("INTENT_VIN"));
                            intent.putExtra("INTENT_MILEAGE", getIntent().getStringExtra("INTENT_MILEAGE"));
                            startActivity(intent);
                        } else if(actionType == 2){
                            Intent intent = new Intent(mContext, DispatchPersonActivity.class);
                            intent.putExtra("INTENT_APPOINT_ID", appointID);
                            // The result comes back to onActivityResult, where RESULT_OK closes
                            // this screen.
                            startActivityForResult(intent,REQ_DISPATCH_PERSON);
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
     * @info 验证车型是否存在
     */
    private void get_carModel_isExists() {
        // Gate before adding projects: 1 means a car model is on file and the upload and save with
        // action 1 go ahead; any other value asks the user to complete the model first.
        RepairManageLogic.get_carModel_isExists(carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;

                if (commonResult.getIsExists() == 1) {
                    // Same reset as in onViewClicked so the pass starts from the first photo with
                    // no leftover URLs.
                    uploadIndex = 0;
                    urlPath.clear();
                    uploadImage(uploadIndex, 1);
                } else {
                    // Confirming opens the chooser with the plate number; a successful choice
                    // arrives through the receiver registered in initData.
                    CommonDialog.showYesOrNoDialog(mContext, "请先完善车辆款型数据后再添加项目", "取消", "确定", () -> {
                        Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                        intent.putExtra("INTENT_PLATE_NUMBER", getIntent().getStringExtra("INTENT_CAR_NUM"));
                        startActivity(intent);
                    }, () -> {});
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

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents without an action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }

        String action = intent.getAction();

        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(action)) { // 车型选择成功之后的广播
            M_Car carModel = (M_Car) intent.getSerializableExtra("car");
            if (carModel != null) {
                // All three model IDs must be non-blank before the update is sent; otherwise a
                // data-incomplete message is shown.
                if (!StringUtil.isBlank(carModel.getAutoModelsOID()) && !StringUtil.isBlank(carModel.getCarSeriesID()) && !StringUtil.isBlank(carModel.getCarTypeID())) {
                    update_auto_model(carModel);
                } else {
                    ToastUtil.showMessage("车辆款型数据不完整");
                }
            }
        }

    }

    /**
     * @info 更新车辆款型
     */
    private void update_auto_model(M_Car carModel) {
        // Sends the chosen model for this car behind a non-cancelable dialog, and on success
        // broadcasts BROADCAST_UPDATE_AUTO_MODEL_SUCCESS to other listeners.
        RepairManageLogic.update_auto_model(carID,
                carModel.getAutoModelsOID(), carModel.getCarSeriesID(), carModel.getCarTypeID(),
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
                    public void onSucceed(Object result) {
                        OriginalConditionInputActivity.this.sendBroadcast(new Intent("BROADCAST_UPDATE_AUTO_MODEL_SUCCESS"));
                        ToastUtil.showMessage("车辆款型数据更新成功");
                    }

                    @Override
                    public void onFailed() {

                    }
                });

    }

    private void uploadImage(int index, int actionType){
        if(uploadIndex == selectImageList.size()){
            // Closes the upload dialog before the save shows its own.
            dismissPd();
            pics = ListUtils.join(urlPath, ",");
            appoint_vehicle_save(actionType);
        }else{
            String selectPath = selectImageList.get(index).path;

            if(selectPath.startsWith("http://")){
                urlPath.add(selectPath);
                uploadIndex ++;
                uploadImage(uploadIndex, actionType);
            }else{
                CommonLogic.uploadPic(selectImageList.get(index).path, true, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        // onFinish does nothing, so this dialog stays up across the chain until
                        // the end or a failure closes it.
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        CommonResult uploadResult = (CommonResult) result;

                        urlPath.add(uploadResult.getUrl());
                        uploadIndex ++;
                        uploadImage(uploadIndex, actionType);
                    }

                    @Override
                    public void onFailed() {
                        // A failed upload ends the chain without saving; urlPath keeps its partial
                        // contents until the next reset.
                        dismissPd();
                        ToastUtil.showNetErrorMessage();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // -1 opens the multi-picker with the current list and limit; any other position previews
        // the photos from that one.
        if (position == -1) {
            picMulti(maxImgCount, selectImageList);
        } else {
            previewPic(imagePickerAdapter, position);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.rl_pre_project, R.id.tv_dispatch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_pre_project:
                // Modules other than BEAUTY check the car model first; BEAUTY skips the check and
                // goes straight to upload and save with action 1.
                if (AppApplication.instance().moduleType != Constants.MODULE_TYPE.BEAUTY) {
                    get_carModel_isExists();
                } else {
                    uploadIndex = 0;
                    urlPath.clear();
                    uploadImage(uploadIndex, 1);
                }
                break;
            case R.id.tv_dispatch:
                // Example: state 1 with projectExists 1 but one photo shows the photo message and
                // uploads nothing; two or more photos start the pass with action 2.
                switch (projectState){
                    case 0:
                        ToastUtil.showMessage("无可派工的项目");
                        break;
                    case 1:
                        if(projectExists == 0){
                            ToastUtil.showMessage("无可派工的项目");
                            return;
                        }

                        // Counts every photo in the list, whether local or already on the server.
                        if(selectImageList.size() < 2){
                            ToastUtil.showMessage("请添加至少两张照片，必须有车辆正面照（必须包含车牌号）、仪表盘公里数");
                            return;
                        }

                        uploadIndex = 0;
                        urlPath.clear();
                        uploadImage(uploadIndex, 2);
                        break;
                    case 2:
                        ToastUtil.showMessage("当前尚有待确认维修项目");
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes RESULT_CODE_ITEMS and RESULT_CODE_BACK and request codes REQUEST_CODE_SELECT
        // and REQUEST_CODE_PREVIEW must match those used by picMulti and previewPic. A picker
        // result appends to the list, while a preview result replaces the whole list, since items
        // may have been removed.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // A missing extra leaves the list unchanged.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selectImageList.addAll(images);
                    imagePickerAdapter.setImages(selectImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selectImageList.clear();
                    selectImageList.addAll(images);
                    imagePickerAdapter.setImages(selectImageList);
                }
            }
        } else if(resultCode == RESULT_OK){
            // Dispatch finished with RESULT_OK, so this screen closes too.
            if(requestCode == REQ_DISPATCH_PERSON){
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a state change made on another screen is picked
        // up.
        check_projectState_info();
    }

}
