/*
 * Customer-details screen for opening a maintenance order: it shows the vehicle header and lets
 * staff fill in the customer name, phone, car kind, VIN and mileage. The intent supplies the
 * M_User record and a first-visit flag. initData clears stored keys and registers broadcasts, and
 * initView then picks which fields are shown. A 17-character VIN runs ValidateVin, then vinExists,
 * then scan_car_info, which can end in updateCarModel; the scanned car is stored in carInfo, and
 * isAllInfo compares it with mUser before the maintenance, parts-list or confirm actions go ahead.
 * Broadcasts apply a chosen car model, close the screen, or refresh the parts badge from a
 * preference stored under the plate number.
 */
package com.galremex.automobile.activity.quote;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.mj.sdk.bean.CarInfo;
import com.mj.sdk.callback.QueryCallBack;
import com.mj.sdk.service.MJSdkService;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_CarList;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_UserList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;
import com.galremex.automobile.view.XKeyboardView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店--开单界面（养护）-客户详情（新建邀约用户页面）（新）
 */

public class QuoteCustomerDetailsActivity extends BaseActivity {

    /**
     * Request code for ViewCustomerActivity, which opens when the first-visit phone field is
     * tapped; onActivityResult reads isFind, M_User or telephone from its result.
     */
    private static final int REQ_EDIT_PHONE = 288;
    /**
     * Request code used when opening the maintenance proposal screen from fnSvr_GetMaintenance.
     */
    private static final int REQ_MAINTAIN = 289;

    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_telephone_first)
    EditText etTelephoneFirst;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.et_mileage)
    EditText etMileage;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_number)
    RoundTextView rtvNumber;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;

    /**
     * Customer and vehicle record from the intent. It is changed in place by updateCarModel,
     * isAllInfo and the car-kind picker, and passed on to every later screen. initData
     * dereferences it at once, so the intent must carry INTENT_M_USER.
     */
    private M_User mUser;
    /**
     * Car from the latest successful VIN scan; it stays null until scan_car_info gets a non-empty
     * list. isAllInfo refuses to continue while it is null or while its model, type and series IDs
     * differ from mUser's.
     */
    private M_Car carInfo;

    // 车主身份
    private M_AutoIdentity autoIdentity;
    /**
     * Built in initData and placed in llAutoBaseInfo, so it exists before initView and
     * initListener use it.
     */
    private HeaderAutoBaseView headerAutoBaseView;

    /**
     * Result list from the image picker; only its first item is sent to ocr_vehicle.
     */
    private ArrayList<ImageItem> images = null;

    /**
     * Identities returned by getCarIdentity and offered in showAutoIdentityDialog.
     */
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();

    /**
     * Car kinds from user_car_kind. The picker index chosen in showCarTypePickerView is looked up
     * in this list, so it must stay in step with carType.
     */
    private List<M_Wash> carTypeList = new ArrayList<>();
    /**
     * Display names shown by the car-kind picker, added in the same order as carTypeList.
     */
    private ArrayList<String> carType = new ArrayList<>();
    /**
     * Car kind ID, taken from mUser in initView or set by the picker.
     */
    private String carKindID = "";

    /**
     * Selected-part count, read from preferences on part broadcasts. It stays 0 until one arrives,
     * and the cart button needs it above 0.
     */
    private int count;

    /**
     * True for a new customer: editable name and first-visit phone fields, plus a local identity
     * instead of a server lookup.
     */
    private boolean isFirst;

    /**
     * Intent extra key for isFirst; a missing extra reads as false.
     */
    public static final String INTENT_IS_FIRST = "INTENT_IS_FIRST";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_quote_customer_details);
    }

    @Override
    public void initData() {
        // Must not be null, since the plate number is read from it two lines below.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        isFirst = getIntent().getBooleanExtra(INTENT_IS_FIRST, false);

        // Calls clearData on the plate-number key, which is the same key handleReceiver later
        // reads for the part count, and on the plate plus "selected" key.
        PreferencesHelper.clearData(mUser.getPlateNumber());
        PreferencesHelper.clearData(mUser.getPlateNumber() + "selected");

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        initImagePickerSingle(false);

        // handleReceiver receives these five actions and branches on each of them.
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS",
                "BROADCAST_INITIATE_INQUIRY_SUCCESS", "BROADCAST_CHANGE_SELECT_PART",
                "BROADCAST_CHANGE_SELECTED_PART", "BROADCAST_CHANGE_SELECTED_PART_MAINTAIN"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");

        headerAutoBaseView.setData(mUser);
        headerAutoBaseView.showRightArrow(false);
        headerAutoBaseView.showChooseCarType(mUser.getAutoModelsName());
        // The header gets a maintenance prompt, which is wired to isAllInfo(true) and
        // fnSvr_GetMaintenance in initListener.
        headerAutoBaseView.showTvMaintain();

        // A new customer sees the editable name and the tap-to-pick phone field; an existing one
        // sees the read-only name and the typed phone field.
        if (isFirst) {
            tvName.setVisibility(View.GONE);
            etUserName.setVisibility(View.VISIBLE);
            etTelephoneFirst.setVisibility(View.VISIBLE);
            etTelephone.setVisibility(View.GONE);

            // A new customer gets a locally built identity with a fixed ID and the
            // ordinary-customer name, and no server call is made.
            autoIdentity = new M_AutoIdentity();
            autoIdentity.setAutoIdentityDOID("00000000-0000-0000-0000-000000000000");
            autoIdentity.setAgreementName("普通客户");
            headerAutoBaseView.setAutoIdentity(autoIdentity.getAgreementName());
        } else {
            tvName.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            etTelephoneFirst.setVisibility(View.GONE);
            etTelephone.setVisibility(View.VISIBLE);

            tvName.setText(mUser.getUserName());
            // The phone is filled only when present. A filled 11-digit number fires the phone
            // watcher, but searchUserWithPhone ignores the customer's own number.
            if (!StringUtils.isBlank(mUser.getTelephone()))
                etTelephone.setText(mUser.getTelephone());
            carKindID = mUser.getCarKindID();
            // When the kind ID is blank, tvCarType keeps its existing text, and isAllInfo rejects
            // the form while that text is the "请选择车辆类别" prompt.
            if (!StringUtils.isBlank(carKindID)) {
                tvCarType.setText(mUser.getCarKindName());
            }
            etMileage.setText(Convert.getNoDigitDistance(mUser.getLastDriveMileage()));

            // Only existing customers load identities; that call then chains into get_vin_isExists
            // to prefill the VIN.
            getCarIdentity();
        }
    }

    @Override
    public void initListener() {
        // 会员信息
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                // Opens member info for this car by its car ID.
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", mUser.getCarID());
                startActivity(intent);
            }
        });

        // 选择车型
        headerAutoBaseView.setOnChooseAutoTypeClickListener(new HeaderAutoBaseView.OnChooseAutoTypeClickListener() {
            @Override
            public void onChooseAutoTypeClick() {
                // Started without a request code, so no result is read here. Cars arriving by
                // BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS are applied in handleReceiver.
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
            }
        });

        // 养护提示
        headerAutoBaseView.setOnMaintainClickListener(new HeaderAutoBaseView.OnMaintainClickListener() {
            @Override
            public void onOnMaintainClick() {
                // Passing true adds the mileage check to the usual form checks.
                if (!isAllInfo(true))
                    return;
                fnSvr_GetMaintenance();
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the name at 20 characters. For example, 22 characters with the cursor at 22
                // are cut to the first 20 and the cursor clamps to 20. The setText call re-enters
                // this method, but the length is then 20, so the branch does not repeat.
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
            public void afterTextChanged(Editable s) {
            }
        });

        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the number only when the length is exactly 11. Clearing the field after a
                // conflict drops the length to 0, so it does not search again.
                if (s.toString().length() == 11) {
                    searchUserWithPhone();
                }
            }
        });

        // The VIN field uses the on-screen keyboard view instead of the system input method while
        // focused.
        etVin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // setShowSoftInputOnFocus(false) is called through reflection, and any failure
                    // is ignored. The explicit hide below still runs either way.
                    try {
                        Class<EditText> cls = EditText.class;
                        Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                        method.setAccessible(true);
                        method.invoke(etVin, false);
                    } catch (Exception e) { }

                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etVin.getWindowToken(), 0);

                    viewKeyboard.setVisibility(View.VISIBLE);
                    // A new keyboard and listener are set on every focus gain, so each time the
                    // keys write into etVin.
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
                    viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
                        @Override
                        public void onInsertKeyEvent(String value) {
                            // Inserts at the selection start; a selected range is kept, not
                            // replaced.
                            int index = etVin.getSelectionStart();
                            etVin.getText().insert(index, value);
                        }

                        @Override
                        public void onDeleteKeyEvent() {
                            String ss = etVin.getText().toString();
                            // Deletes the one character before the cursor. Nothing happens for
                            // blank text or a cursor at position 0.
                            if (StringUtils.isBlank(ss)) return;
                            int index = etVin.getSelectionStart();
                            if (index <= 0) return;
                            etVin.getText().delete(index - 1, index);
                        }
                    });
                } else {
                    // Losing focus hides the custom keyboard; the listener stays set until the
                    // next focus.
                    viewKeyboard.setVisibility(View.GONE);
                }
            }
        });

        etVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length of exactly 17 starts the validation chain. Programmatic setText calls
                // from get_vin_isExists, updateCarModel and ocr_vehicle fire it too when they
                // write 17 characters.
                if (s.toString().length() == 17) {
                    ValidateVin();
                }
            }
        });
    }

    // 养护建议
    private void fnSvr_GetMaintenance() {
        // Sends the VIN and mileage as typed text, plus the plate and the model, series and type
        // IDs held in mUser.
        RepairManageLogic.fnSvr_GetMaintenance("", etVin.getText().toString(),
                etMileage.getText().toString(), mUser.getPlateNumber(), mUser.getAutoModelsOID(), mUser.getCarSeriesID(),
                mUser.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object obj) {
                        APIM_MaintainList model = (APIM_MaintainList) obj;
                        // When the server flags it, the remaining query count is shown before the
                        // result is handled.
                        if (model.isPromptings()) {
                            ToastUtil.showMessage("当前车辆剩余" + model.getLeftCount() + "次查询次数");
                        }
                        if (model.getInterFaceResult() != null && !ListUtils.isEmpty(model.getInterFaceResult().getMaintainList())) {
                            List<M_OilInfo> list = model.getInterFaceResult().getMaintainList();
                            // A single entry whose comment is "无需保养" is treated as no advice: a
                            // toast appears and the proposal screen is not opened.
                            if (list.size() == 1 && "无需保养".equals(list.get(0).getComment())) {
                                ToastUtil.showMessage("当前里程无额外养护建议");
                                return;
                            }
                            // The VIN is copied into mUser so the proposal screen receives it with
                            // the user extra as well.
                            mUser.setVin(etVin.getText().toString());
                            Intent maintainIntent = new Intent(mContext, QuoteMaintainProposalActivity.class);
                            maintainIntent.putExtra("INTENT_MILEAGE", etMileage.getText().toString());
                            maintainIntent.putExtra("INTENT_VIN", etVin.getText().toString());
                            maintainIntent.putExtra("INTENT_MAINTAIN", (Serializable) list);
                            maintainIntent.putExtra("INTENT_IS_SELECT", true);
                            maintainIntent.putExtra("INTENT_USER_INFO", mUser);
                            maintainIntent.putExtra("INTENT_AUTOIDENTITY", autoIdentity);
                            startActivityForResult(maintainIntent, REQ_MAINTAIN);
                        } else {
                            ToastUtil.showMessage("未查到匹配养护建议");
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
     * 根据手机号查询用户
     */
    private void searchUserWithPhone() {
        // Called by the phone watcher at 11 characters, with the field's current text.
        RepairManageLogic.search_phone_user_list(etTelephone.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_UserList model = (APIM_UserList) obj;
                // Nothing happens when no user has the number, or when it equals the customer's
                // own phone. Otherwise the number belongs to someone else, so a toast is shown and
                // the field is cleared.
                if (model.getUserList() == null || model.getUserList().isEmpty() || etTelephone.getText().toString().equals(mUser.getTelephone())) {
                    return;
                }
                ToastUtil.showMessage("当前手机号已被使用，请填写其他手机号码");
                etTelephone.setText("");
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
     * 获取车辆底盘是否为空
     */
    private void get_vin_isExists() {
        // Looks up the VIN stored for this car ID. Failures show the network error toast, and no
        // progress dialog is used.
        RepairManageLogic.get_vin_isExists(mUser.getCarID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                // Any isExists value other than 2 fills the VIN from the server. A 17-character
                // value then starts the VIN validation chain through the watcher.
                if (result.getIsExists() != 2) {
                    etVin.setText(result.getVin());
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
     * vin码识别车型
     */
    private void ValidateVin() {
        // Success moves on to the duplicate check with the current field text; failure clears the
        // VIN so the user must enter it again.
        PublicManageLogic.ValidateVin(etVin.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                vinExists(etVin.getText().toString());
            }

            @Override
            public void onFailed() {
                etVin.setText("");
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * 获取scan车型id数据
     */
    private void scan_car_info() {
        // Uses the non-cancelable progress dialog while the scan runs.
        PublicManageLogic.scan_car_info(mContext, etVin.getText().toString(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_CarList model = (APIM_CarList) obj;
                // A result is used only when both status and isClear equal 1; otherwise the
                // server's info text is shown.
                if (model.getStatus() == 1 && model.getIsClear() == 1) {
                    if (!ListUtils.isEmpty(model.getScanCarInfo())) {
                        carInfo = model.getScanCarInfo().get(0);
                        // With no model on mUser, the scanned car is applied directly. Otherwise a
                        // dialog appears only if any of the three IDs differ. If the user
                        // declines, carInfo keeps the differing IDs and isAllInfo blocks with the
                        // mismatch message until the VIN or model changes.
                        if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
                            updateCarModel(carInfo);
                        } else {
                            if (!carInfo.getAutoModelsOID().equals(mUser.getAutoModelsOID())
                                    || !carInfo.getCarTypeID().equals(mUser.getCarTypeID())
                                    || !carInfo.getCarSeriesID().equals(mUser.getCarSeriesID())) {
                                CommonDialog.showYesOrNoDialog(mContext, "车辆款型数据不一致，是否更新", null, null,
                                        new CommonDialog.OnYesCallback() {
                                            @Override
                                            public void onYesClick() {
                                                updateCarModel(carInfo);
                                            }
                                        }, null);
                            }
                        }
                    }
                } else {
                    ToastUtil.showMessage(model.getInfo());
                }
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
     * 更新车型
     *
     * @param carInfo
     */
    private void updateCarModel(M_Car carInfo) {
        // The VIN is overwritten only when the car carries one; a 17-character value re-fires the
        // VIN watcher.
        if (!StringUtil.isBlank(carInfo.getVin())) {
            etVin.setText(carInfo.getVin());
        }
        mUser.setAutoModelsOID(carInfo.getAutoModelsOID());
        mUser.setCarSeriesID(carInfo.getCarSeriesID());
        mUser.setCarTypeID(carInfo.getCarTypeID());
        mUser.setCarPic(carInfo.getAutoModelsPic());
        mUser.setAutoModelsName(carInfo.getAutoModelsName());
        // The car note becomes blank when the type name is "其他" or empty; any other name,
        // including null, is passed through as is.
        if ("其他".equals(carInfo.getCarTypeName()) || "".equals(carInfo.getCarTypeName())) {
            mUser.setCarNote("");
        } else {
            mUser.setCarNote(carInfo.getCarTypeName());
        }
        // After the header is refreshed from mUser, the current identity name is shown again if
        // one is selected.
        headerAutoBaseView.setData(mUser);
        if (autoIdentity != null) {
            headerAutoBaseView.setAutoIdentity(autoIdentity.getAgreementName());
        }
    }

    /**
     * 判断vin码是否重复
     */
    private void vinExists(String vin) {
        // The duplicate check is scoped to this plate number.
        PublicManageLogic.judge_vin_isExists(vin, mUser.getPlateNumber(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult model = (CommonResult) obj;
                // An isExists of 1 means the VIN is a duplicate and the field is cleared; any
                // other value goes on to scan_car_info. Failure does nothing.
                if (1 == model.getIsExists()) {
                    ToastUtil.showMessage("VIN重复！");
                    etVin.setText("");
                } else {
                    scan_car_info();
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

    /**
     * 获取车辆身份数据
     */
    private void getCarIdentity() {
        // Sends the car ID and the logged-in user's organization OID.
        PublicManageLogic.get_car_identity(mUser.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_AutoIdentityList model = (APIM_AutoIdentityList) obj;
                autoIdentityList = model.getAutoIdentityList();
                // The first identity in the list, when there is one, becomes the default selection.
                // The chooser is enabled only when there is more than one identity to pick from.
                if (!ListUtils.isEmpty(autoIdentityList)) {
                    autoIdentity = autoIdentityList.get(0);
                    headerAutoBaseView.setAutoIdentity(autoIdentity.getAgreementName());
                }
                if (autoIdentityList.size() > 1) {
                    headerAutoBaseView.showAutoIdentity(true);
                    headerAutoBaseView.setOnChooseAutoIdentityClickListener(new HeaderAutoBaseView.OnChooseAutoIdentityClickListener() {
                        @Override
                        public void onChooseAutoIdentityClick() {
                            showAutoIdentityDialog();
                        }
                    });
                }

                // 获取车辆底盘是否为空
                get_vin_isExists();
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Opens the chooser with the full list and the current selection. Choosing replaces
     * autoIdentity and the header label; cancel keeps both.
     */
    private void showAutoIdentityDialog() {
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
            @Override
            public void onChoose(M_AutoIdentity autoIdentity) {
                QuoteCustomerDetailsActivity.this.autoIdentity = autoIdentity;
                headerAutoBaseView.setAutoIdentity(QuoteCustomerDetailsActivity.this.autoIdentity.getAgreementName());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 行驶证识别
     */
    private void ocr_vehicle(String path) {
        // Sends the picked image path for driving-licence recognition, with a progress dialog
        // shown during the call.
        HttpRequest.ocr_vehicle(mContext, path, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                M_Vehicle vehicle = (M_Vehicle) obj;
                // The stored plate has its hyphens removed before comparing, so "AB-123" is
                // checked against a recognized "AB123". A mismatch stops here and leaves the VIN
                // as it was.
                String plateNumber = mUser.getPlateNumber().replace("-", "");
                if (!vehicle.getPlate_num().equals(plateNumber)) {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                    return;
                }
                // A recognized VIN of 17 characters starts the validation chain through the
                // watcher.
                etVin.setText(vehicle.getVin());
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
     * Parses the SDK's JSON reply. Code "0000" builds a CarInfo and opens the accessory check
     * screen with it, mUser and the identity; any other code shows the reply's toastMessage. JSON
     * errors are only printed.
     */
    public void parseVINInfo(String vinInfo, String vin) {
        try {
            final JSONObject jsonObject = new JSONObject(vinInfo);
            if (jsonObject.optString("code").equals("0000")) {
                CarInfo carInfo = new CarInfo();
                JSONArray vehicleArray = jsonObject.optJSONArray("vehicleList");
                for (int i = 0; i < vehicleArray.length(); i++) {
                    JSONObject vehicleObj = vehicleArray.optJSONObject(i).optJSONObject("vehicle");
                    String body = vehicleObj.optString("body");
                    // A blank body, or the literal text "null", falls back to "三厢4门".
                    if (TextUtils.isEmpty(body) || body.equals("") || body.equals("null")) {
                        body = "三厢4门";
                    }
                    carInfo.setBrand(vehicleObj.optString("gyroBrand"));
                    carInfo.setBody(body);
                    carInfo.setVinCode(vin);
                    carInfo.setOptionCode(vehicleObj.optString("optionCode"));
                    carInfo.setCountry(vehicleObj.optString("carCountry"));
                    carInfo.setMaker(vehicleObj.optString("maker"));
                    carInfo.setVehicleChn(vehicleObj.optString("vehicleChn"));
                    carInfo.setCarGrade(vehicleObj.optString("carGrade"));
                    carInfo.setMinPrice(vehicleObj.optString("minPrice"));
                    carInfo.setMaxPrice(vehicleObj.optString("maxPrice"));
                    carInfo.setPrefix(vehicleObj.optString("prefix"));
                }
                Intent carIntent = new Intent(mContext, CheckAccessoriesActivity.class);
                carIntent.putExtra("INTENT_CAR_INFO", carInfo);
                carIntent.putExtra("INTENT_USER_INFO", mUser);
                carIntent.putExtra("INTENT_AUTOIDENTITY", autoIdentity);
                startActivity(carIntent);
            } else {
                String message = jsonObject.optString("toastMessage");
                ToastUtil.showMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口查询次数，vin底盘查询车型
     */
    private void inquiry_MJSDKLimit() {
        // Confirm step after isAllInfo: the remaining query quota is checked before any SDK VIN
        // query is made.
        InquiryLogic.inquiry_MJSDKLimit(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object obj) {
                CommonResult result = (CommonResult) obj;
                if (result.getRemaining() > 0) {
                    // The VIN is queried with the mode argument 3 as given.
                    MJSdkService.getInstance().VINQuery(etVin.getText().toString(), 3, new QueryCallBack() {
                        @Override
                        public void onSuccess(final String responseBody) {
                            // parseVINInfo updates the UI and starts an activity, so the SDK reply
                            // is posted to the UI thread. The VIN it receives is read again at
                            // that moment.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    parseVINInfo(responseBody, etVin.getText().toString());
                                }
                            });
                        }

                        @Override
                        public void onFail(Exception e) {
                            e.printStackTrace();
                            ToastUtil.showMessage("VINQuery failed " + e.getMessage());
                        }
                    });
                } else {
                    // With a remaining count of zero, the SDK is not called.
                    ToastUtil.showMessage("当前剩余0次查询次数");
                }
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

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents with no action are ignored.
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            M_Car model = (M_Car) intent.getSerializableExtra("car");
            // Without a scanned car there is nothing to compare with, so any broadcast car is
            // applied directly.
            if (model != null && carInfo == null) {
                updateCarModel(model);
            } else {
                if (carInfo != null && model != null) {
                    // Reached only when a car was broadcast after the VIN scan set carInfo. When the
                    // model, type and series IDs all match the scanned car, the choice is applied
                    // silently; any mismatch asks first, so the header never drifts from the VIN
                    // result without consent.
                    if (carInfo.getAutoModelsOID().equals(model.getAutoModelsOID()) && carInfo.getCarTypeID().equals(model.getCarTypeID())
                            && carInfo.getCarSeriesID().equals(model.getCarSeriesID())) {
                        updateCarModel(model);
                    } else {
                        CommonDialog.showYesOrNoDialog(mContext, "车辆款型数据不一致，是否更新", null, null, new CommonDialog.OnYesCallback() {
                            @Override
                            public void onYesClick() {
                                updateCarModel(model);
                            }
                        }, null);
                    }
                }
            }
        } else if ("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())) {
            // A successful inquiry elsewhere closes this screen.
            finish();
        } else if ("BROADCAST_CHANGE_SELECT_PART".equals(intent.getAction()) || "BROADCAST_CHANGE_SELECTED_PART".equals(intent.getAction())
                || "BROADCAST_CHANGE_SELECTED_PART_MAINTAIN".equals(intent.getAction())) {
            // Reads the part count stored under the plate key, with 0 as default. The badge shows
            // 7 as "7" and 150 as "99+", and is hidden at 0.
            count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
            if (count > 0) {
                rtvNumber.setVisibility(View.VISIBLE);
                rtvNumber.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                rtvNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_EDIT_PHONE is handled for RESULT_OK; the image picker returns its own result
        // code, handled in the branch below.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_PHONE) {
                boolean isFind = data.getBooleanExtra("isFind", false);
                // A found customer fills both name and phone and locks the name field. Otherwise
                // only the phone is filled and the name becomes editable again.
                if (isFind) {
                    M_User user = (M_User) data.getSerializableExtra("M_User");
                    etUserName.setText(user.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephoneFirst.setText(user.getTelephone());
                } else {
                    etTelephoneFirst.setText(data.getStringExtra("telephone"));
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // 图片选择返回结果
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // Request code REQUEST_CODE_SELECT with result code RESULT_CODE_ITEMS is the image
                // picker's return. The first picked image is sent for licence recognition.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }

    /**
     * 车辆类别
     */
    private void user_car_kind() {
        // Loads the car kinds on first use of the car-kind field, with the non-cancelable progress
        // dialog.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_WashList model = (APIM_WashList) obj;
                carTypeList = model.getCarKindList();
                // Names are added in list order so picker positions match carTypeList indexes.
                for (M_Wash mWash : carTypeList) {
                    carType.add(mWash.getCarKindName());
                }
                // An empty list shows "暂无数据" instead of the picker.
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

    private void showCarTypePickerView() {
        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The chosen position is looked up in carTypeList, and the kind ID is stored both
                // in the field and in mUser.
                carKindID = carTypeList.get(position).getCarKindID();
                mUser.setCarKindID(carKindID);
            }
        });
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The name and
     * phone are written into mUser before the later checks, so they stay set even when a later
     * check fails.
     */
    private boolean isAllInfo(boolean isMaintain) {
        if (isFirst) {
            if (StringUtil.isBlank(etUserName.getText().toString())) {
                ToastUtil.showMessage("请填写客户姓名");
                return false;
            }
            if (StringUtil.isBlank(etTelephoneFirst.getText().toString())) {
                ToastUtil.showMessage("请填写客户联系方式");
                return false;
            }
            mUser.setUserName(etUserName.getText().toString());
            mUser.setTelephone(etTelephoneFirst.getText().toString());
        } else {
            // An existing customer's phone needs at least 11 characters, so 10 digits are
            // rejected.
            if (etTelephone.getText().toString().length() < 11) {
                ToastUtil.showMessage("请输入正确的联系方式");
                return false;
            }
            mUser.setTelephone(etTelephone.getText().toString());
        }
        if (StringUtils.isBlank(mUser.getAutoModelsOID())) {
            ToastUtil.showMessage("请选择车辆款型");
            return false;
        }
        // The car kind counts as unset while the text equals the picker prompt.
        if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return false;
        }
        if (StringUtil.isBlank(etVin.getText().toString())) {
            ToastUtil.showMessage("请填写VIN码");
            return false;
        }
        // The VIN must be exactly 17 characters, the same length the VIN watcher uses to start
        // validation.
        if (etVin.getText().toString().length() != 17) {
            ToastUtil.showMessage("请输入正确的车架号");
            return false;
        }
        // Requires a successful scan_car_info result, so a typed VIN that never finished
        // validation is rejected here.
        if (carInfo == null) {
            ToastUtil.showMessage("当前VIN码无法获取车型数据");
            return false;
        }
        // The scanned car and the selected model must agree on all three IDs.
        if (!carInfo.getAutoModelsOID().equals(mUser.getAutoModelsOID()) || !carInfo.getCarTypeID().equals(mUser.getCarTypeID())
                || !carInfo.getCarSeriesID().equals(mUser.getCarSeriesID())) {
            ToastUtil.showMessage("车辆款型数据不一致，请重新输入车架号或重新选择车辆款型");
            return false;
        }
        // Mileage is required only for the maintenance-advice path.
        if (isMaintain) {
            if (StringUtils.isBlank(etMileage.getText().toString())) {
                ToastUtil.showMessage("请填写当前里程");
                return false;
            }
        }
        return true;
    }

    /**
     * Click handler bound by ButterKnife for the back, cart, first-visit phone, confirm, scan and
     * car-kind views.
     */
    @OnClick({R.id.ll_back, R.id.rrl_shopping, R.id.et_telephone_first, R.id.rtv_confirm, R.id.iv_scan, R.id.tv_carType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.rrl_shopping:
                // The cart first needs a valid form and then at least one selected part.
                if (!isAllInfo(false))
                    return;
                if (count > 0) {
                    // The VIN is copied into mUser before it is passed to the parts list.
                    mUser.setVin(etVin.getText().toString());

                    Intent intent = new Intent(mContext, SelectedPartListActivity.class);
                    intent.putExtra("INTENT_USER_INFO", mUser);
                    intent.putExtra("INTENT_AUTOIDENTITY", autoIdentity);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else {
                    ToastUtil.showMessage("请选择需要询价的配件");
                }
                break;
            case R.id.et_telephone_first:
                // The result comes back to onActivityResult under REQ_EDIT_PHONE.
                startActivityForResult(new Intent(mContext, ViewCustomerActivity.class), REQ_EDIT_PHONE);
                break;
            case R.id.rtv_confirm:
                if (!isAllInfo(false))
                    return;
                // The VIN is stored in mUser before the quota check and SDK query, and goes to the
                // accessory screen through the user extra.
                mUser.setVin(etVin.getText().toString());
                inquiry_MJSDKLimit();
                break;
            case R.id.iv_scan:
                picOneWithViewFinder();
                break;
            case R.id.tv_carType:
                // The car kinds are fetched only while the list is empty; later taps reuse the
                // loaded list.
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // superclass has created it.
        ButterKnife.bind(this);
    }
}
