/*
 * Runs the first-visit reception form for a customer whose plate number arrives in an M_User
 * intent extra. The representative fills in name, phone, car model, car kind, mileage and service
 * type; in the repair module they also set an old-part recovery way and a VIN, then confirm to
 * create the reception record on the server. Picker data for service types, car kinds and ignore
 * reasons is fetched on first tap and cached in paired lists: model objects plus display names in
 * the same order. Each picker callback maps the chosen index back into an ID field. The car model
 * arrives through the BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS broadcast, the phone and plate through
 * activity results, and the VIN from a manual dialog or from OCR of a driving-licence photo.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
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
import com.yanzhenjie.nohttp.rest.Response;
import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_IgnoreReason;
import com.galremex.automobile.model.M_OldPartWay;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_OldPartWayList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerDetailFirstActivity extends BaseActivity {

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_carModel)
    TextView tvCarModel;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.et_nowMileage)
    EditText etNowMileage;
    @BindView(R.id.tv_serviceType)
    RoundTextView tvServiceType;
    @BindView(R.id.tv_reclaim)
    TextView tvReclaim;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_ignore)
    RoundTextView tvIgnore;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_typeName)
    RelativeLayout llTypeName;
    @BindView(R.id.ll_reclaim)
    LinearLayout llReclaim;

    /**
     * Request codes for the plate editor and the phone lookup screen; onActivityResult tells the
     * two results apart by these values.
     */
    private static final int REQ_EDIT_NUMBER = 0x120;
    private static final int REQ_EDIT_PHONE = 0x121;
    /**
     * Last plate accepted from the plate editor. It starts null, so the first non-blank result is
     * always applied.
     */
    private String plateno;
    /**
     * Set only in handleReceiver, so it stays null until a model is chosen. The reception checks
     * refuse to submit while the car-model text still shows its placeholder, which keeps
     * admission_first_user_receive from reading a null car.
     */
    private M_Car car;
    /**
     * Replaced in initData by the caller's extra; supplies the displayed plate number and the
     * admission ID sent with both ignore and receive requests.
     */
    private M_User m = new M_User();
    /**
     * True makes tv_ignore ask for an ignore reason and call the server; false turns it into a
     * plain close button.
     */
    private boolean isEnter;        //是否接待客户
    /**
     * Parallel to serviceTypes: the name at index i in serviceTypes belongs to the model at index
     * i here, which the picker callback relies on. serviceID stays null until a choice is made.
     */
    private List<M_ServiceType> serviceTypeList = new ArrayList<>();
    private String serviceID;
    /**
     * Empty means a new customer; it holds an existing customer's ID only after the phone lookup
     * found one.
     */
    private String userID = "";
    /**
     * Holds the VIN dialog currently shown, so at most one is open at a time.
     */
    private Dialog addVinDialog;
    /**
     * Sent as the vin field. It can come from the chosen car, the VIN dialog or OCR, and is
     * cleared when the server reports a duplicate VIN.
     */
    private String mVin = ""; //vin码
    /**
     * Ignore reason names in the same order as ignoreReasonList; the selected name itself is sent
     * to the server.
     */
    private ArrayList<String> ignoreReasons = new ArrayList<>();
    private ArrayList<String> serviceTypes = new ArrayList<>();
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<>();
    /**
     * Car kind names in the same order as carTypeList, so a picker index maps directly to a
     * carKindID.
     */
    private ArrayList<String> carType = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();
    private String carKindID = "";
    private ArrayList<ImageItem> images = null;     //行驶证照片
    /**
     * Sent as oldPartWayID; may be preset by get_oldPartWay before the user touches the picker.
     */
    private String oldPartWayID = "";       //旧件回收ID
    private List<M_OldPartWay> oldPartWayList = new ArrayList<>();
    private ArrayList<String> oldPartWay = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_customer_detail_first);
    }

    @Override
    public void initData() {
        initImagePickerSingle(false);
        // The caller must pass INTENT_M_USER, because initView reads its plate number right away.
        m = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isEnter = getIntent().getBooleanExtra("INTENT_IS_ENTER", false);
        // Registers for the car-model selection broadcast that handleReceiver consumes.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        // Outside reception mode the ignore button only closes the screen, so its label is changed
        // to match.
        if (!isEnter)
            tvIgnore.setText("关闭");
        tvPlateNumber.setText(m.getPlateNumber());
        // Shows the moment the form was opened; this value is not put into the submitted map.
        tvInTime.setText(DateTimeUtil.getCurrentTime2());

        // Only the repair module shows the old-part row, and it fetches the recovery ways at once
        // so a default can be preset.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.REPAIR) {
            llReclaim.setVisibility(View.VISIBLE);
            //获取旧件回收方式
            get_oldPartWay();
        }
    }

    @Override
    public void initListener() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Caps the name at 20 characters. For example, pasting text that makes it 23
                // characters with the cursor at 23 cuts it to the first 20 and moves the cursor to
                // 20. The setText call fires this listener again, but the length is then 20, so it
                // does not loop.
                Editable editable = etUserName.getText();
                if (editable.length() > 20) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 20);
                    etUserName.setText(newStr);
                    editable = etUserName.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                // The index comes from the carType names, built in the same order as carTypeList
                // in user_car_kind.
                carKindID = carTypeList.get(index).getCarKindID();
            }
        });
    }

    /***
     * 选择服务类型弹窗
     */

    private void ShowServiceTypePickerView() {
        CommonDialog.showPickerView(mContext, serviceTypes, tvServiceType, "请选择服务类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                // Stores the ID; the visible text is updated by the picker through the
                // tvServiceType target, and that text is what the reception checks read.
                serviceID = serviceTypeList.get(index).getServiceTypeID();
            }
        });
    }

    /***
     * 选择忽略原因弹窗
     */

    private void ShowIgnoreReasonPickerView() {
        // No target view is given, so choosing a reason shows nothing on screen and immediately
        // sends the ignore request.
        CommonDialog.showPickerView(mContext, ignoreReasons, null, "请选择忽略原由", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                // The reason's display name is sent, not its ID.
                admission_user_ignore(ignoreReasons.get(index));
            }
        });
    }

    /***
     * 获取服务类型列表
     */

    private void getServiceTypeList() {
        RepairManageLogic.service_type_list(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_CommonParamList commonParamList = (APIM_CommonParamList) object;
                // The model list is replaced while names are appended, so the two lists line up on
                // a first fetch. The click handler only fetches while the model list is empty.
                serviceTypeList = commonParamList.getServiceTypeList();
                for (M_ServiceType serviceType : serviceTypeList) {
                    serviceTypes.add(serviceType.getServiceTypeName());
                }
                // The picker opens straight after a successful fetch, so the first tap both loads
                // the data and shows the choices.
                ShowServiceTypePickerView();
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

    /***
     * 获取忽略原因列表
     */

    private void getIgnoreReasonList() {

        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_IgnoreReasonList list = (APIM_IgnoreReasonList) object;
                ignoreReasonList = list.getIgnoreReasonList();
                for (M_IgnoreReason ignoreReason : ignoreReasonList) {
                    ignoreReasons.add(ignoreReason.getIgnoreReasonName());
                }
                ShowIgnoreReasonPickerView();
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

    /***
     * 获取旧件回收方式
     */

    private void get_oldPartWay() {
        // Runs in the background with no progress dialog. A failure leaves the row with no choices
        // and oldPartWayID empty.
        PublicManageLogic.get_oldPartWay(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_OldPartWayList apim_oldPartWayList = (APIM_OldPartWayList) object;
                oldPartWayList = apim_oldPartWayList.getOldPartWayList();
                for (M_OldPartWay me : oldPartWayList) {
                    oldPartWay.add(me.getOldPartWayName());
                    // Presets the option named 托修放弃 as the default, both its ID and its label. A
                    // submit without touching the row therefore still sends an old-part way.
                    if ("托修放弃".equals(me.getOldPartWayName())) {
                        oldPartWayID = me.getOldPartWayID();
                        tvReclaim.setText(me.getOldPartWayName());
                    }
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

    /***
     * 查询用户车辆类别
     */

    private void user_car_kind() {

        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // Uses the non-cancel progress dialog variant, unlike the other requests in this
                // screen.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_WashList list = (APIM_WashList) object;
                carTypeList = list.getCarKindList();
                for (M_Wash wash : carTypeList) {
                    carType.add(wash.getCarKindName());
                }
                // Names are appended before the emptiness check. An empty result only shows a
                // toast, and the next tap fetches again because carTypeList is still empty.
                if (ListUtils.isEmpty(carTypeList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarTypePickerView();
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

    /***
     * 行驶证ocr识别
     */

    private void ocr_vehicle(String path) {
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                M_Vehicle vehicle = (M_Vehicle) object;
                // Compares the OCR plate with the shown plate after removing hyphens, so a
                // displayed "A-12345" matches an OCR result of "A12345". Only a matching licence
                // opens the VIN dialog, prefilled with the recognised VIN.
                if (!vehicle.getPlate_num().equals(tvPlateNumber.getText().toString().replace("-", ""))) {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                } else {
                    showAddVinDialog(vehicle.getVin());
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

    /***
     * 忽略
     */

    private void admission_user_ignore(String ignoreReason) {
        // On success it broadcasts close-input and ignore-success to other screens, then finishes.
        // On failure the screen stays open with only a network toast.
        RepairManageLogic.admission_user_ignore(m.getAdmissionID(), ignoreReason, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                sendBroadcast(new Intent("BROADCAST_RECEIVE_IGNORE_SUCCESS"));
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

    /***
     * 选择旧件回收弹窗
     */

    private void showOldPartWayPickerView() {
        CommonDialog.showPickerView(mContext, oldPartWay, tvReclaim, "请选择旧件回收", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                // The index follows oldPartWay names, built in the same order as oldPartWayList,
                // and replaces any preset default.
                oldPartWayID = oldPartWayList.get(index).getOldPartWayID();
            }
        });
    }

    /***
     * 首次进店接待并创建接待信息
     */

    private void admission_first_user_receive() {
        // Builds the request from the form state. Untouched fields go out as their defaults:
        // userID empty for a new customer, carKindID empty, and oldPartWayID either empty or the
        // preset way.
        Map<String, String> map = new HashMap<>();
        map.put("serviceUserID", PreferencesHelper.userManager().getUserID());
        map.put("admissionID", m.getAdmissionID());
        map.put("serviceType", serviceID);
        // Mileage is sent as typed; this screen checks only that it is not blank.
        map.put("nowMileage", etNowMileage.getText().toString());
        map.put("userID", userID);
        map.put("userName", etUserName.getText().toString());
        // The plate is sent as displayed, hyphens included.
        map.put("plateNumber", tvPlateNumber.getText().toString());
        map.put("telephone", etTelephone.getText().toString());
        map.put("carModel", car.getAutoModelsName());
        map.put("autoModelsOID", car.getAutoModelsOID());
        map.put("carSeriesID", car.getCarSeriesID());
        // A car type named 其他 is sent as an empty carTypeID, matching how handleReceiver leaves
        // that type name out of the model label.
        map.put("carTypeID", "其他".equals(car.getCarTypeName()) ? "" : car.getCarTypeID());
        map.put("carKindID", carKindID);
        map.put("vin", mVin);
        map.put("oldPartWayID", oldPartWayID);
        HttpRequest.request(Urls.RepairManage + "admission_first_user_receive", map, new HttpRequest.HttpListener<String>() {
            @Override
            public void onStart(int what) {
                showPd();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                CommonResult result = JsonUtil.jsonToObject(response.get(), CommonResult.class);
                // A response that cannot be parsed is dropped with no message; onFinish still
                // closes the progress dialog.
                if (result == null)
                    return;
                // Status 1 means success. It then broadcasts group creation with the new
                // appointment ID and plate, closes the input screen, opens the customer detail
                // screen for that appointment, broadcasts receive-success and finishes.
                if (result.getStatus() == 1) {
                    Intent intent = new Intent("BROADCAST_CREATE_GROUP");
                    intent.putExtra("appointID", result.getAppointID());
                    intent.putExtra("plateNo", tvPlateNumber.getText().toString());
                    sendBroadcast(intent);
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    Intent intent1 = new Intent(mContext, CustomerDetailMyCustomerActivity.class);
                    intent1.putExtra("INTENT_APPOINT_ID", result.getAppointID());
                    startActivity(intent1);
                    sendBroadcast(new Intent("BROADCAST_RECEIVE_SUCCESS"));
                    finish();
                } else {
                    ToastUtil.showMessage(result.getInfo());
                    // Clearing the VIN after a duplicate-VIN message means that, in the repair
                    // module, the next reception tap opens the VIN dialog again instead of
                    // resubmitting the same VIN.
                    if (result.getInfo().contains("VIN重复")) {
                        mVin = "";
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish(int what) {
                dismissPd();
            }
        });
    }

    /**
     * One click handler for the form's buttons and rows; it dispatches on the clicked view's ID.
     */
    @OnClick({2131296719, 2131297672, 2131297583, 2131296477, 2131297365, 2131297469, 2131297648, 2131297690,
            2131297367, 2131296828})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_telephone://客户联系方式编辑
                // The phone field opens a lookup screen instead of editing in place; the outcome
                // is handled in onActivityResult under REQ_EDIT_PHONE.
                startActivityForResult(new Intent(mContext, ViewCustomerActivity.class), REQ_EDIT_PHONE);
                break;
            case R.id.tv_plateNumber://车牌号编辑, the plate comes back as REQ_NUMBER
                // Passes the current plate to the editor with hyphens removed.
                startActivityForResult(new Intent(mContext, ParknoActivity.class)
                        .putExtra("plateNumber", tvPlateNumber.getText().toString().replace("-", "")), REQ_EDIT_NUMBER);
                break;
            case R.id.tv_carModel://车型选择
                // The chosen model comes back only through the broadcast handled in
                // handleReceiver, not as an activity result.
                startActivity(new Intent(mContext, ChooseAutoTypeActivity.class));
                break;
            case R.id.tv_carType://车辆类别选择
                // Loads car kinds on the first tap and reuses the cached list after that; the same
                // pattern applies to service types and ignore reasons.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_serviceType://服务类别选择
                if (ListUtils.isEmpty(serviceTypeList))
                    getServiceTypeList();
                else
                    ShowServiceTypePickerView();
                break;
            case R.id.tv_ignore:
                if (!isEnter) {
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    finish();
                } else {
                    if (ListUtils.isEmpty(ignoreReasonList))
                        getIgnoreReasonList();
                    else
                        ShowIgnoreReasonPickerView();
                }
                break;
            case R.id.ll_reclaim://旧件回收
                // Uses whatever get_oldPartWay has loaded, so an empty list gives an empty picker.
                showOldPartWayPickerView();
                break;
            case R.id.tv_receptionUser://接待
                // Checks run in order and the first failure shows a toast and stops. Picker fields
                // are checked by comparing their text with the exact placeholder strings, so these
                // texts must stay in step with the layout and the picker titles.
                if (StringUtil.isBlank(etUserName.getText().toString())) {
                    ToastUtil.showMessage("请填写客户姓名");
                    return;
                } else if (StringUtil.isBlank(etTelephone.getText().toString())) {
                    ToastUtil.showMessage("请填写客户联系方式");
                    return;
                } else if (StringUtil.isBlank(tvPlateNumber.getText().toString())) {
                    ToastUtil.showMessage("请输入车牌号");
                    return;
                } else if ("选择车型".equals(tvCarModel.getText().toString())) {
                    ToastUtil.showMessage("请选择车型");
                    return;
                } else if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
                    ToastUtil.showMessage("请选择车辆类别");
                    return;
                } else if (StringUtil.isBlank(etNowMileage.getText().toString())) {
                    ToastUtil.showMessage("请输入当前里程");
                    return;
                } else if ("请选择服务类别".equals(tvServiceType.getText().toString())) {
                    ToastUtil.showMessage("请选择服务类别");
                    return;
                } else if (AppApplication.getApp().moduleType == Constants.MODULE_TYPE.REPAIR && StringUtils.isBlank(mVin)) {
                    showAddVinDialog("");
                } else {
                    // Submits only after the user confirms; cancelling leaves the form unchanged.
                    CommonDialog.showYesOrNoDialog(mContext, "确认接待该客户？", "取消", "确认", new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            admission_first_user_receive();
                        }
                    }, null);
                }
                break;
        }
    }

    private void showAddVinDialog(String prefilledVin) {
        // Any earlier VIN dialog is closed first, so an OCR result can replace a dialog that is
        // still open.
        if (addVinDialog != null) {
            addVinDialog.dismiss();
            addVinDialog = null;
        }

        addVinDialog = CommonDialog.showAddVinDialog(mContext, prefilledVin, new CommonDialog.OnSacnCallback() {
            @Override
            public void onScanClick() {
                // Takes a licence photo. The result goes through onActivityResult to ocr_vehicle,
                // which reopens this dialog with the recognised VIN.
                picOneWithViewFinder();
            }
        }, new CommonDialog.OnInputCallback() {
            @Override
            public void onInput(String vin) {
                addVinDialog.dismiss();
                // Stores the entered VIN as given; this screen does not check its format.
                mVin = vin;
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null) {
            if (!StringUtils.isBlank(intent.getAction())) {
                if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
                    M_Car carTemp = (M_Car) intent.getSerializableExtra("car");
                    // Ignores a null car, and a car equal to the current one as defined by
                    // M_Car.equals, so a repeated broadcast does not overwrite a VIN typed since.
                    if (carTemp != null && !carTemp.equals(car)) {
                        car = carTemp;
                        // The car's own VIN replaces the current one only when it is not blank.
                        if (!StringUtil.isBlank(car.getVin()))
                            mVin = car.getVin();
                        // Builds the label from model and type: model X with type Y shows "X Y",
                        // while type 其他 or an empty type shows just "X".
                        if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName())) {
                            tvCarModel.setText(car.getAutoModelsName());
                        } else {
                            tvCarModel.setText(car.getAutoModelsName() + " " + car.getCarTypeName());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the plate editor and the phone lookup arrive with RESULT_OK; the licence
        // photo arrives with the image picker's own result code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_NUMBER) {
                // A blank plate, or one equal to the last accepted plate, leaves the display
                // unchanged.
                String editNo = data.getStringExtra("REQ_NUMBER");
                if (!StringUtils.isBlank(editNo)) {
                    if (!editNo.equals(plateno)) {
                        plateno = editNo;
                        tvPlateNumber.setText(editNo);
                    }
                }
            } else if (requestCode == REQ_EDIT_PHONE) {//客户联系方式编辑
                // A found customer fills name and phone, locks the name field and links the record
                // through userID. Otherwise userID is cleared and the name is unlocked, so the
                // form describes a new customer.
                if (data.getBooleanExtra("isFind", false)) {//通过手机号从数据库查找到客户
                    M_User user = (M_User) data.getSerializableExtra("M_User");
                    etUserName.setText(user.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephone.setText(user.getTelephone());
                    userID = user.getUserID();
                } else {
                    userID = "";
                    etTelephone.setText(data.getStringExtra("telephone"));
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//行驶证拍照保存
            // Only the first selected image is sent to OCR as the driving-licence photo.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }
}
