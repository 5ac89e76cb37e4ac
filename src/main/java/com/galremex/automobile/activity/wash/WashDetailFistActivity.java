/*
 * Lets a service user finish the first reception of a car-wash customer and either dispatch the
 * car to a drying group or ignore or close the reception. The launching intent supplies the
 * customer and an enter flag. The car model arrives by broadcast after ChooseAutoTypeActivity, and
 * the customer's identity comes back as a result from ViewCustomerActivity. Car kinds, drying
 * stations, drying groups and ignore reasons are fetched from the server on first tap, cached in
 * paired model and name lists, and offered in picker dialogs. checkIsCompleted recolours the
 * dispatch button whenever model, kind or group changes, and washAdmissionFirstReceive checks the
 * same three fields before submitting the collected record and finishing.
 */
package com.galremex.automobile.activity.wash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_IgnoreReason;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_IgnoreReasonList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class WashDetailFistActivity extends BaseActivity {

    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_wash_station)
    TextView tvWashStation;
    @BindView(R.id.tv_wash_group)
    TextView tvWashGroup;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.tv_carModel)
    TextView tvCarModel;
    @BindView(R.id.et_nowMileage)
    EditText etNowMileage;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ignore)
    RoundTextView tvIgnore;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Customer passed in by the launching intent. initView dereferences it at once, so the intent
     * must carry INTENT_M_USER. Its admission ID is sent with both the ignore and the dispatch
     * requests.
     */
    private M_User mUser;
    /**
     * Last car received by broadcast, null until a model is chosen. handleReceiver compares
     * incoming cars against it with equals, so a repeated broadcast of the same car changes
     * nothing.
     */
    private M_Car car;

    /**
     * When false, the ignore button is relabelled as a close button. Tapping it then only
     * broadcasts and finishes, without asking for a reason.
     */
    private boolean isEnter;
    /**
     * Request code for the customer lookup screen; onActivityResult acts only on results carrying
     * it.
     */
    private static final int REQ_EDIT_PHONE = 0x121;
    /**
     * Empty until the lookup returns a found customer, and reset to empty when it does not. It is
     * sent with both the price request and the dispatch request.
     */
    private String userID = "";
    /**
     * The four name lists run parallel to the four model lists below. A picker position indexes
     * both lists of a pair, so each list must be filled in the same order as its partner.
     */
    private ArrayList<String> ignoreReasons = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    private ArrayList<String> carLocations = new ArrayList<>();
    private ArrayList<String> carGroups = new ArrayList<>();
    /**
     * Each model list is replaced whole on a successful fetch. While a list is empty, tapping its
     * field fetches it again instead of opening the picker.
     */
    private List<M_Wash> carTypeList = new ArrayList<>();
    private List<M_Wash> carLocationList = new ArrayList<>();
    private List<M_Wash> carGroupList = new ArrayList<>();
    private List<M_IgnoreReason> ignoreReasonList = new ArrayList<>();

    /**
     * IDs chosen in the pickers. Each stays empty until its picker is used and is copied into the
     * submitted wash record.
     */
    private String carKindID = "";
    private String carLocationID = "";
    private String carGroupID = "";
    private String serviceUserID = "";
    /**
     * Price returned for the chosen car kind. It stays 0 until a kind is chosen and keeps its
     * previous value if a later price request fails.
     */
    private double money;
    /**
     * Copied from a received car only when the car's value is non-blank, so a later car with a
     * blank VIN or owner keeps the earlier value.
     */
    private String vin = "";
    private String carOwner = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_wash_detail_first);
    }

    @Override
    public void initData() {
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isEnter = getIntent().getBooleanExtra("INTENT_IS_ENTER", false);
        serviceUserID = PreferencesHelper.userManager().getUserID();
        // Listens for the model chosen in ChooseAutoTypeActivity; handleReceiver processes it.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        if(!isEnter) {
            tvIgnore.setText("关闭");
        }
        // Keeps the token after the first space. A value of the form "<day> <time>" shows only
        // "<time>", and a value without a space is shown whole.
        tvInTime.setText(mUser.getInTime().contains(" ")?mUser.getInTime().split(" ")[1]:mUser.getInTime());
        tvName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");
        tvPlateNumber.setText(mUser.getPlateNumber());
        // The name field starts out holding the plate number; a customer found by phone lookup
        // replaces it.
        etUserName.setText(mUser.getPlateNumber());

        // At charge stations the whole button row is hidden, so neither dispatch nor ignore can be
        // reached.
        if(AppApplication.getApp().StationType == Constants.STATION_NAME.CHARGE) {
            llBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        etUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Caps the name at 20 characters. If a paste makes it 25 long with the caret at
                // 25, the text is cut to the first 20 and the caret moves to min(25, 20) = 20. The
                // setText call fires this watcher again, but the length is then 20, so it does not
                // recurse further.
                Editable editable = etUserName.getText();
                int len = editable.length();

                if (len > 20) {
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
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the dispatch button's colours after every edit of the name.
                checkIsCompleted();
            }
        });
        // Holds the parent from intercepting from finger-down until finger-up, so dragging inside
        // the multi-line note scrolls its text rather than the page. Returning false leaves the
        // EditText's own touch handling (focus, cursor) in place.
        etNote.setOnTouchListener((v, event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick targets to onViewClicked; the views
        // are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * 车辆类型
     */
    private void user_car_kind() {
        // Shows a non-cancellable progress dialog for the request. On success it replaces the kind
        // list, appends each name to carType and opens the picker, or toasts when the server
        // returns no kinds. onFinish closes the dialog whether the request succeeded or failed.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_WashList apim_washList = (APIM_WashList) result;
                carTypeList = apim_washList.getCarKindList();
                for (M_Wash wash : carTypeList) {
                    carType.add(wash.getCarKindName());
                }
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

    /**
     * 干车工位
     */
    private void dry_car_location() {
        // Same flow as the car-kind fetch, for drying stations: replace the list, append names,
        // then open the picker or toast if the list is empty.
        WashManageLogic.dry_car_location(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_WashList apim_washList = (APIM_WashList) result;
                carLocationList = apim_washList.getCarLocationList();
                for (M_Wash wash : carLocationList) {
                    carLocations.add(wash.getCarLocationName());
                }
                if (ListUtils.isEmpty(carLocationList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarLocationPickerView();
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
     * 干车小组
     */
    private void dry_car_group() {
        // Drying groups are requested for the current user's organize OID, so the choices depend
        // on the logged-in user's organisation.
        WashManageLogic.dry_car_group(mContext, PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_WashList apim_washList = (APIM_WashList) result;
                carGroupList = apim_washList.getCarGroupList();
                for (M_Wash wash : carGroupList) {
                    carGroups.add(wash.getCarGroupName());
                }
                if (ListUtils.isEmpty(carGroupList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarGroupPickerView();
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
     * 忽略原由列表
     */
    private void ignoreReason_list() {
        // Same flow for ignore reasons. Success replaces the reason list, appends names and opens
        // the reason picker, which submits the ignore as soon as a reason is chosen.
        WashManageLogic.ignoreReason_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_IgnoreReasonList apim_ignoreReasonList = (APIM_IgnoreReasonList) result;
                ignoreReasonList = apim_ignoreReasonList.getIgnoreReasonList();
                for (M_IgnoreReason reason : ignoreReasonList) {
                    ignoreReasons.add(reason.getIgnoreReasonName());
                }
                if (ListUtils.isEmpty(ignoreReasonList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showIgnoreReasonPickerView();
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

    @OnClick({R.id.et_telephone, R.id.ll_back, R.id.tv_carModel, R.id.tv_carType, R.id.tv_wash_station,
            R.id.tv_wash_group, R.id.tv_dispatching, R.id.tv_ignore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_telephone://手机号
                // The phone field is not typed into directly. Tapping it opens the customer
                // lookup, whose result is handled in onActivityResult.
                startActivityForResult(new Intent(mContext, ViewCustomerActivity.class), REQ_EDIT_PHONE);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_carModel://车辆车型
                startActivity(new Intent(mContext, ChooseAutoTypeActivity.class));
                break;
            case R.id.tv_carType://车辆类型
                // This lazy-load pattern is repeated for kind, station and group: fetch while the
                // cache is empty, otherwise reopen the picker from the cached lists.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_wash_station://干车工位
                if (ListUtils.isEmpty(carLocationList)) {
                    dry_car_location();
                } else {
                    showCarLocationPickerView();
                }
                break;
            case R.id.tv_wash_group://干车小组
                if (ListUtils.isEmpty(carGroupList)) {
                    dry_car_group();
                } else {
                    showCarGroupPickerView();
                }
                break;
            case R.id.tv_dispatching://派工
                washAdmissionFirstReceive();
                break;
            case R.id.tv_ignore://忽略
                // In close mode no reason is asked for. The input screen is told to close and this
                // screen finishes.
                if(!isEnter) {
                    sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                    finish();
                    return;
                }
                if (ListUtils.isEmpty(ignoreReasonList)) {
                    ignoreReason_list();
                } else {
                    showIgnoreReasonPickerView();
                }
                break;
        }
    }

    /**
     * 选择车辆类型
     */
    private void showCarTypePickerView() {
        // The picker writes the chosen name into tvCarType, which replaces the placeholder that
        // checkIsCompleted and the submit check look for. The price is then requested with the
        // service user, the current userID and the kind ID, with the other two arguments left
        // empty. Only the money label and the button state refresh on success.
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                carKindID = carTypeList.get(position).getCarKindID();
                WashManageLogic.get_wash_money(mContext, serviceUserID, userID, "", carKindID,
                        "", new HttpRequest.AutoCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSucceed(Object result) {
                                CommonResult pay_need_money = (CommonResult) result;
                                money = pay_need_money.getMoney();
                                tvMoney.setText(Convert.getMoneyString3(money));
                                checkIsCompleted();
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
        });
    }

    /**
     * 选择干车工位
     */
    private void showCarLocationPickerView() {
        // Guards against an empty cache so the picker never opens with nothing to index.
        if (ListUtils.isEmpty(carLocationList)) {
            return;
        }
        CommonDialog.showPickerView(mContext, carLocations, tvWashStation, "请选择干车工位", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Only the ID is stored. The station is not one of the fields checkIsCompleted or
                // the submit check require, so the button state is not re-evaluated here.
                carLocationID = carLocationList.get(position).getCarLocationID();
            }
        });
    }

    /**
     * 选择干车小组
     */
    private void showCarGroupPickerView() {
        if (ListUtils.isEmpty(carGroupList)) {
            return;
        }
        CommonDialog.showPickerView(mContext, carGroups, tvWashGroup, "请选择干车小组", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The group is one of the three required fields, so choosing one may turn the
                // dispatch button active.
                carGroupID = carGroupList.get(position).getCarGroupID();
                checkIsCompleted();
            }
        });
    }

    /**
     * 选择忽略原由
     */
    private void showIgnoreReasonPickerView() {
        if (ListUtils.isEmpty(ignoreReasons)) {
            return;
        }
        // No target view is passed, so no label changes. Choosing a reason immediately sends the
        // ignore request with the reason's name rather than an ID.
        CommonDialog.showPickerView(mContext, ignoreReasons, null, "请选择忽略原由", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                admission_user_ignore(ignoreReasons.get(position));
            }
        });
    }

    /**
     * 接待忽略
     */
    private void admission_user_ignore(String reason) {
        // A blank admission ID is sent as an empty string instead of being passed through as is.
        RepairManageLogic.admission_user_ignore(StringUtils.isBlank(mUser.getAdmissionID()) ? "" : mUser.getAdmissionID(),
                reason, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        // Two broadcasts go out before finishing: one asks the input screen to
                        // close and one announces the ignore. Receivers elsewhere can then react
                        // after this screen is gone.
                        sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                        sendBroadcast(new Intent("BROADCAST_WASH_IGNORE_SUCCESS"));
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
     * 判断是否选择完成
     */
    private void checkIsCompleted() {
        // The button is shown active only when car model, car kind and drying group all differ
        // from their placeholder texts. For example, with model and kind chosen but the group
        // label still at its placeholder, the button stays white text on grey.
        if (!"点击选择".equals(tvCarModel.getText().toString()) && !"请选择车辆类别".equals(tvCarType.getText().toString()) && !"请选择".equals(tvWashGroup.getText().toString())) {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
        } else {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    /**
     * 首次接待
     */
    private void washAdmissionFirstReceive() {
        // Repeats the three conditions from checkIsCompleted in the order model, kind, group, and
        // toasts for the first one still at its placeholder before returning.
        if ("点击选择".equals(tvCarModel.getText().toString())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }
        if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }
        if ("请选择".equals(tvWashGroup.getText().toString())) {
            ToastUtil.showMessage("请选择干车小组");
            return;
        }
        //补全车辆信息
        M_Wash wash = new M_Wash();
        // The record is built from the current field text and the picker IDs, and its car model is
        // set empty. The received car, VIN and owner are passed separately alongside the record.
        wash.setNowMileage(etNowMileage.getText().toString());
        wash.setUserName(etUserName.getText().toString());
        wash.setPlateNumber(tvPlateNumber.getText().toString());
        wash.setTelephone(etTelephone.getText().toString());
        wash.setCarKindID(carKindID);
        wash.setMoney(money);
        wash.setCarLocationID(carLocationID);
        wash.setCarGroupID(carGroupID);
        wash.setRemark(etNote.getText().toString());
        wash.setCarModel("");
        // Unlike the ignore request, the admission ID is passed here without the blank check.
        WashManageLogic.wash_admission_first_receive(mContext, serviceUserID, mUser.getAdmissionID(), userID,
                wash, car, vin, carOwner, new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object result) {
                        ToastUtil.showMessage("干车派工完成");
                        // On success it shows a toast, tells the input screen to close, announces
                        // the dispatch, then finishes.
                        sendBroadcast(new Intent("BROADCAST_CLOSE_INPUT"));
                        sendBroadcast(new Intent("BROADCAST_WASH_DISPATCHING_SUCCESS"));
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
    protected void handleReceiver(Context context, Intent intent) {
        // Only the choose-auto-type action is handled; intents without an action are skipped.
        if (intent != null && !StringUtils.isBlank(intent.getAction())) {
            if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
                M_Car car = (M_Car) intent.getSerializableExtra("car");
                // A new car replaces this.car, and VIN and owner are updated only from non-blank
                // values. The label and button state are then refreshed.
                if (car != null && !car.equals(this.car)) {
                    this.car = car;

                    if (!StringUtil.isBlank(car.getVin())) {
                        vin = this.car.getVin();
                    }
                    if (!StringUtils.isBlank(this.car.getCarOwner())) {
                        carOwner = this.car.getCarOwner();
                    }
                    Log.e("CarTypeName===", "===" + car.getCarTypeName());
                    // A type name equal to the catch-all value or empty shows the model name
                    // alone. Any other type name is appended after a space, as "<model> <type>".
                    if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName())) {
                        tvCarModel.setText(car.getAutoModelsName());
                    } else {
                        tvCarModel.setText(car.getAutoModelsName() + " " + car.getCarTypeName());
                    }
                    checkIsCompleted();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or with a cancelled result, leave the name, phone and
        // userID unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_EDIT_PHONE) {
            // A found customer fills in the name and telephone, locks the name against editing,
            // and records userID. Otherwise only the typed phone is kept, the name becomes
            // editable again, and any earlier customer's userID is cleared.
            if (data.getBooleanExtra("isFind", false)) {
                M_User user = (M_User) data.getSerializableExtra("M_User");
                etUserName.setText(user.getUserName());
                etUserName.setFocusable(false);
                etUserName.setFocusableInTouchMode(false);
                etTelephone.setText(user.getTelephone());
                userID = user.getUserID();
            } else {
                etTelephone.setText(data.getStringExtra("telephone"));
                userID = "";
                etUserName.setFocusable(true);
                etUserName.setFocusableInTouchMode(true);
            }
        }
    }
}
