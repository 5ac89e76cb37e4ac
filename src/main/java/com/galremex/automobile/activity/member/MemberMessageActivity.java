/*
 * Edits or displays one member's profile and vehicle documents, all held in a single M_User that
 * every picker, photo result and recognition callback writes into. initData reads the intent
 * extras, fills the form from the passed user (or starts a new one), then sends two requests: one
 * loads the insurance companies and one fetches the "T"/"F" flag that decides whether documents
 * and dates are mandatory. Each row's visible text ("点击上传" or "查看") is the state onViewClicked
 * reads to choose between picking a photo, previewing it or opening a detail screen, and the type
 * field links that click to the later onActivityResult. On save, saveInfo validates; in the
 * complete-profile flow it chains six upload methods that swap local paths for returned URLs
 * before complete_member_info submits, and otherwise it hands the user back to the caller and
 * posts it on the event bus.
 */
package com.galremex.automobile.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.model.EventBusEvent;
import com.galremex.automobile.model.M_DriverLicense;
import com.galremex.automobile.model.M_Insurance;
import com.galremex.automobile.model.M_Member;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_Insurances;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.EventBusUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.util.imagePicker.ImagePickerAdapter;
import com.galremex.automobile.view.CommonDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * 会员资料
 */

public class MemberMessageActivity extends BaseActivity {

    /**
     * Views below are injected by ButterKnife.bind in onCreate; the photo rows' text doubles as
     * their state, so code that changes a photo must also set the matching row's text.
     */
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_member_name)
    EditText etMemberName;
    @BindView(R.id.et_member_phone)
    EditText etMemberPhone;
    @BindView(R.id.tv_member_sex)
    TextView tvMemberSex;
    @BindView(R.id.et_spare_phone)
    EditText etSparePhone;
    @BindView(R.id.tv_renewal_date)
    TextView tvRenewalDate;
    @BindView(R.id.tv_insurance_date)
    TextView tvInsuranceDate;
    @BindView(R.id.tv_strong_insurance_date)
    TextView tvStrongInsuranceDate;
    @BindView(R.id.tv_insurance_company)
    TextView tvInsuranceCompany;
    @BindView(R.id.tv_strong_insurance_company)
    TextView tvStrongInsuranceCompany;
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.tv_driver_license)
    TextView tvDriverLicense;
    @BindView(R.id.tv_insurance_pic)
    TextView tvInsurancePic;
    @BindView(R.id.tv_strong_insurance_pic)
    TextView tvStrongInsurancePic;
    @BindView(R.id.tv_driving_license_all)
    TextView tvDrivingLicenseAll;
    @BindView(R.id.tv_car_front_pic)
    TextView tvCarFrontPic;
    @BindView(R.id.tv_member_nation)
    TextView tvMemberNation;

    /**
     * 新增/编辑信息，点击行驶证所需的参数，复用该UI
     */

    private static final int REQ_CONFIRM_LICENSE = 1;
    /**
     * Request codes for the two confirmation screens opened after recognition; onActivityResult
     * uses them to tell which screen returned an edited user when resultCode is RESULT_OK.
     */
    private static final int REQ_CONFIRM_DRIVER = 2;
    /**
     * Working copy of the member; every picker and callback writes here. onActivityResult replaces
     * it with the object returned by a detail screen, so later edits go to that returned copy.
     */
    private M_User mUser;
    /**
     * Picker choices map by position: the chosen index is read back from the same list, so order
     * here is the order shown.
     */
    private ArrayList<String> sexList = new ArrayList<>();//性别
    private ArrayList<String> nationList = new ArrayList<>();//民族
    /**
     * Rebuilt on every tap of either company row, so it always shows the list for the row that was
     * tapped.
     */
    private OptionsPickerView pvOptions;//保险公司选择器
    /**
     * Kept only for the selection callback; the values that matter are copied into mUser right
     * away.
     */
    private M_Insurance selectInsuranceCompany;//选中的商业保险公司
    private M_Insurance selectStrongInsuranceCompany;//选中的车主强制保险公司
    /**
     * Filled by insurance_list: the synthetic "无" entry sits at index 0, followed by the server
     * list, so picker index 0 means no commercial insurance.
     */
    private ArrayList<M_Insurance> insuranceArrayList = new ArrayList<>();//商业保险公司集合，需要添加一个无
    /**
     * The server list as is, with no "无" entry, because compulsory insurance cannot be declined;
     * both lists stay empty until the request succeeds.
     */
    private ArrayList<M_Insurance> insuranceList = new ArrayList<>(); //强制保险公司集合，未添加无

    /**
     * Set by onViewClicked just before picOne or a preview starts, and read in onActivityResult to
     * route the returned images; only one pick can be pending at a time, since a later tap
     * overwrites it.
     */
    private int type = -1;//当前是哪张照片，行驶证0 驾驶证1 行驶证正副页2 车正面照3，商业保险4，交强险5
    /**
     * When true, initData hides the save button and disables rows, and photo rows open a plain
     * image browser instead of an editable preview.
     */
    private boolean justLook = false;//是否只是查看 true，无修改权限， false，有修改权限的
    /**
     * Not read by this screen; it is passed through unchanged to complete_member_info alongside
     * the edited user.
     */
    private M_Member memberInfo;//老的用户基本信息
    /**
     * Renewal mode: photos whose value contains "http" count as not yet uploaded, both when the
     * rows are labelled and when saveInfo checks them.
     */
    private boolean extend; //是否续期跳转过来的

    /**
     * Extra keys shared with callers and with the detail screens; INTENT_DETAIL opens those
     * screens in view mode and INTENT_CONTROL tells them whether fields are mandatory.
     */
    public static final String INTENT_USER = "INTENT_USER";
    public static final String INTENT_LOOK = "INTENT_LOOK";
    public static final String INTENT_PLATE_NUMBER = "INTENT_PLATE_NUMBER";
    public static final String INTENT_MEMBER = "INTENT_MEMBER";
    public static final String INTENT_DETAIL = "INTENT_DETAIL";
    public static final String INTENT_TELEPHONE = "INTENT_TELEPHONE";
    public static final String INTENT_NAME = "INTENT_NAME";
    public static final String INTENT_EXTEND = "INTENT_EXTEND";
    public static final String INTENT_CONTROL = "INTENT_CONTROL";
    /**
     * Compared with the plate read by vehicle recognition after removing hyphens, e.g. "AB-123"
     * becomes "AB123" before the equality check.
     */
    private String plateNumber = "";//当前车牌号码
    /**
     * Stays "F" until member_info_control succeeds; if that request fails it stays "F", and
     * saveInfo then skips every document and date check.
     */
    private String valueControl = "F";//会员信息管控；T或F默认F；T：资料信息必填；F：资料信息不用必填


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_member_message);
    }

    /**
     * Chooses the save path: true uploads all local photos and submits to the server here, false
     * only returns the user to the caller.
     */
    private boolean bPerfect = false;//是否完善资料接口过来的
    private int maxImgCount = 1;

    @Override
    public void initData() {

        initImagePickerSingle(false);

        // Each adapter wraps its own selection list; the photo cases in onViewClicked seed a list
        // with one item and preview index 0 of the matching adapter.
        imageAllPickAdapter = new ImagePickerAdapter(this, selectAllList, 1);
        imageFrontPickAdapter = new ImagePickerAdapter(this, selectFrontList, 1);
        imageInsurancePickAdapter = new ImagePickerAdapter(this, selectInsuranceList, 1);
        imageForcePickAdapter = new ImagePickerAdapter(this, selectForceList, 1);

        // name and telephone are only used when no user is passed; then they prefill and lock the
        // two fields.
        Intent intent = getIntent();
        mUser = (M_User) intent.getSerializableExtra(INTENT_USER);
        memberInfo = (M_Member) intent.getSerializableExtra(INTENT_MEMBER);
        justLook = intent.getBooleanExtra(INTENT_LOOK, false);
        bPerfect = intent.getBooleanExtra(INTENT_MEMBER_PERFECT, false);
        editPower = intent.getIntExtra(INTENT_EDIT_POWER, 0);
        String name = intent.getStringExtra(INTENT_NAME);
        String telephone = intent.getStringExtra(INTENT_TELEPHONE);
        plateNumber = intent.getStringExtra(INTENT_PLATE_NUMBER);
        extend = intent.getBooleanExtra(INTENT_EXTEND, false);

        // A passed user prefills the form; the photo rows are labelled differently in renewal mode
        // and normal mode.
        if (mUser != null) {
            etMemberName.setText(mUser.getUserName());
            if (!StringUtil.isBlank(mUser.getNation())) {
                tvMemberNation.setText(mUser.getNation());
            }
            etMemberPhone.setText(mUser.getTelephone());
            etSparePhone.setText(mUser.getSpareTel());
            //证件照片
            if (extend) {
                if (!StringUtil.isBlank(mUser.getDrivingLicensePic()) && !mUser.getDrivingLicensePic().contains("http")) {
                    tvDrivingLicense.setText("查看");
                } else {
                    tvDrivingLicense.setText("点击上传");
                }
                if (!StringUtil.isBlank(mUser.getDrivingLicensePhoto()) && !mUser.getDrivingLicensePhoto().contains("http")) {
                    tvDrivingLicenseAll.setText("查看");
                } else {
                    tvDrivingLicenseAll.setText("点击上传");
                }
                if (!StringUtil.isBlank(mUser.getCarPic()) && !mUser.getCarPic().contains("http")) {
                    tvCarFrontPic.setText("查看");
                } else {
                    tvCarFrontPic.setText("点击上传");
                }
                if (!StringUtil.isBlank(mUser.getBusinessInsurancePic()) && !mUser.getBusinessInsurancePic().contains("http")) {
                    tvInsurancePic.setText("查看");
                } else {
                    tvInsurancePic.setText("点击上传");
                }
                if (!StringUtil.isBlank(mUser.getForceInsurancePic()) && !mUser.getForceInsurancePic().contains("http")) {
                    tvStrongInsurancePic.setText("查看");
                } else {
                    tvStrongInsurancePic.setText("点击上传");
                }
                if (!StringUtil.hasBlankString(
                        mUser.getDriverNumberPic()
                        , mUser.getDriverNumber()
                        , mUser.getDriverName()
                        , mUser.getDriverSex()
                        , mUser.getDriverAddress()
                        , mUser.getDriverBirthday()
                        , mUser.getDriverTime()
                        , mUser.getDriverType()
                        , mUser.getDriverStartTime()
                        , mUser.getDriverEndTime())) {
                    tvDriverLicense.setText("查看");
                } else {
                    tvDriverLicense.setText("点击上传");
                }
            } else {
                // Normal mode: any non-blank value shows "查看", and the four plain photos also seed
                // their selection lists so a later preview starts from the stored path.
                ImageItem imageItem = new ImageItem();
                if (StringUtil.isBlank(mUser.getDrivingLicensePic())) {
                    tvDrivingLicense.setText("点击上传");
                } else {
                    tvDrivingLicense.setText("查看");
                }
                if (StringUtil.isBlank(mUser.getDriverNumberPic())) {
                    tvDriverLicense.setText("点击上传");
                } else {
                    tvDriverLicense.setText("查看");
                }
                if (StringUtil.isBlank(mUser.getDrivingLicensePhoto())) {
                    tvDrivingLicenseAll.setText("点击上传");
                } else {
                    imageItem.path = mUser.getDrivingLicensePhoto();
                    selectAllList.clear();
                    selectAllList.add(imageItem);
                    imageAllPickAdapter.setImages(selectAllList);
                    tvDrivingLicenseAll.setText("查看");
                }
                if (StringUtil.isBlank(mUser.getCarPic())) {
                    tvCarFrontPic.setText("点击上传");
                } else {
                    imageItem.path = mUser.getCarPic();
                    selectFrontList.clear();
                    selectFrontList.add(imageItem);
                    imageFrontPickAdapter.setImages(selectFrontList);
                    tvCarFrontPic.setText("查看");
                }
                if (StringUtil.isBlank(mUser.getBusinessInsurancePic())) {
                    tvInsurancePic.setText("点击上传");
                } else {
                    imageItem.path = mUser.getBusinessInsurancePic();
                    selectInsuranceList.clear();
                    selectInsuranceList.add(imageItem);
                    imageInsurancePickAdapter.setImages(selectInsuranceList);
                    tvInsurancePic.setText("查看");
                }
                if (StringUtil.isBlank(mUser.getForceInsurancePic())) {
                    tvStrongInsurancePic.setText("点击上传");
                } else {
                    imageItem.path = mUser.getForceInsurancePic();
                    selectForceList.clear();
                    selectForceList.add(imageItem);
                    imageForcePickAdapter.setImages(selectForceList);
                    tvStrongInsurancePic.setText("查看");
                }
            }
            // Text rows are only overwritten when the stored value is non-blank, so the layout's
            // default text stays otherwise.
            if (!StringUtil.isBlank(mUser.getSex())) {
                tvMemberSex.setText(mUser.getSex());
            }
            //年检日期 商业保险日期 交强险日期
            if (!StringUtil.isBlank(mUser.getInspectionTime())) {
                tvRenewalDate.setText(mUser.getInspectionTime());
            }
            if (!StringUtil.isBlank(mUser.getBusinessInsuranceCompany())) {
                tvInsuranceCompany.setText(mUser.getBusinessInsuranceCompany());
            }
            if (!StringUtil.isBlank(mUser.getBusinessInsuranceTime())) {
                tvInsuranceDate.setText(mUser.getBusinessInsuranceTime());
            }
            // An ID equal to that of the synthetic "无" company means no commercial insurance: all
            // three commercial rows read "无" and the date and photo rows are disabled, which also
            // blocks taps on them.
            if (!StringUtil.isBlank(mUser.getBusinessInsuranceCompanyID())) {
                if (mUser.getBusinessInsuranceCompanyID().equals("00000000-0000-0000-0000-000000000000")) {
                    tvInsuranceCompany.setText("无");
                    tvInsuranceDate.setText("无");
                    tvInsurancePic.setText("无");
                    hideArrowRight(tvInsurancePic, tvInsuranceDate);
                } else {
                    tvInsuranceCompany.setText(mUser.getBusinessInsuranceCompany());
                }
            }
            if (!StringUtil.isBlank(mUser.getForceInsuranceCompany())) {
                tvStrongInsuranceCompany.setText(mUser.getForceInsuranceCompany());
            }
            if (!StringUtil.isBlank(mUser.getForceInsuranceTime())) {
                tvStrongInsuranceDate.setText(mUser.getForceInsuranceTime());
            }
            // In the complete-profile flow the two licence rows are labelled by completeness
            // instead: "查看" needs the picture and every field that recognition fills, and any
            // blank field shows "点击上传" so the user redoes recognition.
            if (bPerfect) {
                if (StringUtil.hasBlankString(mUser.getDriverNumberPic(), mUser.getDriverNumber(),
                        mUser.getDriverName(), mUser.getDriverSex(), mUser.getDriverAddress(), mUser.getDriverBirthday(),
                        mUser.getDriverTime(), mUser.getDriverType(), mUser.getDriverStartTime(), mUser.getDriverEndTime())) {
                    tvDriverLicense.setText("点击上传");
                } else {
                    tvDriverLicense.setText("查看");
                }
                if (StringUtil.hasBlankString(mUser.getDrivingLicensePic(), mUser.getPlateNumber(), mUser.getAutoKind(),
                        mUser.getCarOwner(), mUser.getCarAddress(), mUser.getUseNature(),
                        mUser.getChassisNum(), mUser.getVin(), mUser.getEngineNumber(), mUser.getIssuingDate(), mUser.getRegistrationDate())) {
                    tvDrivingLicense.setText("点击上传");
                } else {
                    tvDrivingLicense.setText("查看");
                }
            }
        } else {
            // No user passed: start from an empty M_User so setters and saveInfo have an object to
            // work on.
            mUser = new M_User();
            if (!StringUtil.isBlank(name)) {
                etMemberName.setText(name);
                etMemberName.setFocusable(false);
                etMemberName.setFocusableInTouchMode(false);
            }
            if (!StringUtil.isBlank(telephone)) {
                etMemberPhone.setText(telephone);
                etMemberPhone.setFocusable(false);
                etMemberPhone.setFocusableInTouchMode(false);
            }
        }

        // Index 0 is male and 1 is female; the sex picker stores the chosen string, not the index.
        sexList.add("男");
        sexList.add("女");
        // Nation names come from a string-array resource, so the picker shows them in resource
        // order.
        String[] arrNations = getResources().getStringArray(R.array.nation);
        for (String nation : arrNations) {
            nationList.add(nation);
        }

        //商业保险公司集合，需要添加一个无
        insurance_list();
        //获取会员信息是否管控
        member_info_control();
        //判断是否只能查看
        if (justLook) {
            // Read-only mode: photo rows show "查看" only when a value exists and are empty
            // otherwise, dates and companies are shown as stored, and every picker row is disabled
            // so only photo rows with content respond to taps.
            llRight.setVisibility(View.GONE);
            tvMemberSex.setText(StringUtil.isBlank(mUser.getSex()) ? "" : mUser.getSex());
            tvMemberNation.setText(StringUtil.isBlank(mUser.getNation()) ? "" : mUser.getNation());
            tvDrivingLicenseAll.setText(StringUtil.isBlank(mUser.getDrivingLicensePhoto()) ? "" : "查看");
            tvDrivingLicense.setText(StringUtil.isBlank(mUser.getDrivingLicensePic()) ? "" : "查看");
            tvDriverLicense.setText(StringUtil.isBlank(mUser.getDriverNumberPic()) ? "" : "查看");
            tvCarFrontPic.setText(StringUtil.isBlank(mUser.getCarPic()) ? "" : "查看");
            tvInsurancePic.setText(StringUtil.isBlank(mUser.getBusinessInsurancePic()) ? "" : "查看");
            tvStrongInsurancePic.setText(StringUtil.isBlank(mUser.getForceInsurancePic()) ? "" : "查看");

            tvRenewalDate.setText(mUser.getInspectionTime());
            tvInsuranceCompany.setText(mUser.getBusinessInsuranceCompany());
            tvInsuranceDate.setText(mUser.getBusinessInsuranceTime());
            // The same "无" company ID as above, shown as "无" in all three commercial rows.
            if ("00000000-0000-0000-0000-000000000000".equals(mUser.getBusinessInsuranceCompanyID())) {
                tvInsuranceCompany.setText("无");
                tvInsuranceDate.setText("无");
                tvInsurancePic.setText("无");
            }
            tvStrongInsuranceCompany.setText(mUser.getForceInsuranceCompany());
            tvStrongInsuranceDate.setText(mUser.getForceInsuranceTime());
            // A disabled TextView gets no click, so photo rows without a picture cannot be tapped
            // here.
            if (StringUtil.isBlank(mUser.getDrivingLicensePhoto())) {
                hideArrowRight(tvDrivingLicenseAll);
            }
            if (StringUtil.isBlank(mUser.getDrivingLicensePic())) {
                hideArrowRight(tvDrivingLicense);
            }
            if (StringUtil.isBlank(mUser.getDriverNumberPic())) {
                hideArrowRight(tvDriverLicense);
            }
            if (StringUtil.isBlank(mUser.getCarPic())) {
                hideArrowRight(tvCarFrontPic);
            }
            if (StringUtil.isBlank(mUser.getBusinessInsurancePic())) {
                hideArrowRight(tvInsurancePic);
            }
            if (StringUtil.isBlank(mUser.getForceInsurancePic())) {
                hideArrowRight(tvStrongInsurancePic);
            }
            // Disables every picker row at once, so no chooser can open in read-only mode.
            hideArrowRight(tvMemberSex, tvMemberNation, tvRenewalDate, tvInsuranceCompany, tvInsuranceDate, tvStrongInsuranceCompany, tvStrongInsuranceDate);
            // Disabled EditTexts cannot be edited, so name and both phones stay as loaded.
            disableEditText(etMemberName, etMemberPhone, etSparePhone);

        } else {
            // Editable mode shows the save button, except in the complete-profile flow when
            // editPower is 0, which is also the value when the extra is missing.
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("保存");
            tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            if (bPerfect && editPower == 0) {
                llRight.setVisibility(View.GONE);
            }
        }
    }

    private static final String INTENT_MEMBER_PERFECT = "INTENT_MEMBER_PERFECT";
    private static final String INTENT_EDIT_POWER = "INTENT_EDIT_POWER";
    /**
     * Read from the intent in initData with default 0; only checked together with bPerfect to hide
     * the save button.
     */
    private int editPower;

    /**
     * One adapter and selection list per previewable photo, matching type 2 to 5; the two licence
     * photos (type 0 and 1) need none because they go through recognition instead.
     */
    private ImagePickerAdapter imageAllPickAdapter;//行驶证正副页
    private ArrayList<ImageItem> selectAllList = new ArrayList<>();
    private ImagePickerAdapter imageFrontPickAdapter;//车正面照
    private ArrayList<ImageItem> selectFrontList = new ArrayList<>();
    private ImagePickerAdapter imageInsurancePickAdapter;//商业保险保单照片
    private ArrayList<ImageItem> selectInsuranceList = new ArrayList<>();
    private ImagePickerAdapter imageForcePickAdapter;//交强险保单照片
    private ArrayList<ImageItem> selectForceList = new ArrayList<>();


    @Override
    public void initView() {
        lhTvTitle.setText("会员资料");
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 保险公司列表
     */
    private void insurance_list() {
        MemberManageLogic.insurance_list(mContext, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object response) {
                // Example: with three companies returned, insuranceList holds 3 entries and
                // insuranceArrayList holds 4, with "无" at index 0.
                APIM_Insurances insurances = (APIM_Insurances) response;
                insuranceList = (ArrayList<M_Insurance>) insurances.getInsuranceList();
                M_Insurance insurance = new M_Insurance();
                insurance.setInsuranceID("00000000-0000-0000-0000-000000000000");
                insurance.setInsuranceName("无");
                insuranceArrayList.add(insurance);
                insuranceArrayList.addAll(insurances.getInsuranceList());
            }

            @Override
            public void onFailed() {
                // On failure the lists stay empty, so tapping either company row does nothing.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Licence pictures (type 0 and 1) are not stored yet: they go to recognition, and mUser
        // only changes when the confirmation screen returns. Other photos are stored at once from
        // the first picked item.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                if (type == 0) {
                    // Kept in a field because the recognition callback runs later and stores this
                    // path as the licence picture.
                    licensePicPath = images.get(0).path;
                    ocr_vehicle(licensePicPath);
                } else if (type == 1) {
                    driverPicPath = images.get(0).path;
                    ocr_driver_license(driverPicPath);
                } else if (type == 2) {
                    selectAllList.addAll(images);
                    imageAllPickAdapter.setImages(selectAllList);
                    tvDrivingLicenseAll.setText("查看");
                    mUser.setDrivingLicensePhoto(images.get(0).path);
                } else if (type == 3) {
                    selectFrontList.addAll(images);
                    imageFrontPickAdapter.setImages(selectFrontList);
                    tvCarFrontPic.setText("查看");
                    mUser.setCarPic(images.get(0).path);
                } else if (type == 4) {
                    selectInsuranceList.addAll(images);
                    imageInsurancePickAdapter.setImages(selectInsuranceList);
                    tvInsurancePic.setText("查看");
                    mUser.setBusinessInsurancePic(images.get(0).path);
                } else if (type == 5) {
                    selectForceList.addAll(images);
                    imageForcePickAdapter.setImages(selectForceList);
                    tvStrongInsurancePic.setText("查看");
                    mUser.setForceInsurancePic(images.get(0).path);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // The preview returns the list the user kept: a non-empty list replaces the selection,
            // while an empty one means the photo was deleted, so the stored value is cleared and
            // the row goes back to "点击上传".
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> iList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (!ListUtils.isEmpty(iList)) {
                    if (type == 2) {
                        selectAllList.clear();
                        selectAllList.addAll(iList);
                        imageAllPickAdapter.setImages(selectAllList);
                    } else if (type == 3) {
                        selectFrontList.clear();
                        selectFrontList.addAll(iList);
                        imageFrontPickAdapter.setImages(selectFrontList);
                    } else if (type == 4) {
                        selectInsuranceList.clear();
                        selectInsuranceList.addAll(iList);
                        imageInsurancePickAdapter.setImages(selectInsuranceList);
                    } else if (type == 5) {
                        selectForceList.clear();
                        selectForceList.addAll(iList);
                        imageForcePickAdapter.setImages(selectForceList);
                    }
                } else {
                    if (type == 2) {
                        mUser.setDrivingLicensePhoto("");
                        tvDrivingLicenseAll.setText("点击上传");
                    } else if (type == 3) {
                        mUser.setCarPic("");
                        tvCarFrontPic.setText("点击上传");
                    } else if (type == 4) {
                        mUser.setBusinessInsurancePic("");
                        tvInsurancePic.setText("点击上传");
                    } else if (type == 5) {
                        mUser.setForceInsurancePic("");
                        tvStrongInsurancePic.setText("点击上传");
                    }
                }
            }
        } else if (resultCode == RESULT_OK) {
            // The confirmation screen returns its edited user under "USER", and it replaces mUser
            // whole, carrying the recognised fields and the picked path back into this screen.
            if (requestCode == REQ_CONFIRM_LICENSE) {//修改行驶证
                tvDrivingLicense.setText("查看");
                M_User user = (M_User) data.getSerializableExtra("USER");
                mUser = user;
            } else if (requestCode == REQ_CONFIRM_DRIVER) {//驾驶证
                tvDriverLicense.setText("查看");
                M_User user = (M_User) data.getSerializableExtra("USER");
                mUser = user;
            }
        }
    }

    /**
     * Paths of the last picked licence pictures, held between the pick and the recognition
     * response.
     */
    private String licensePicPath;
    private String driverPicPath;

    /**
     * ＜行驶证识别接口说明（新）＞
     */
    private void ocr_vehicle(String picPath) {
        HttpRequest.ocr_vehicle(mContext, picPath, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                M_Vehicle vehicle = (M_Vehicle) response;

                // The recognised plate must equal the current plate with hyphens removed; on a
                // mismatch nothing is copied and only a toast is shown.
                if (vehicle.getPlate_num().equals(plateNumber.replace("-", ""))) {
                    // mUser keeps the caller's plateNumber, hyphens included, rather than the
                    // recognised one.
                    mUser.setDrivingLicense("");
                    mUser.setVin(vehicle.getVin());
                    mUser.setPlateNumber(plateNumber);
                    mUser.setAutoKind(vehicle.getVehicle_type());
                    mUser.setCarAddress(vehicle.getAddr());
                    mUser.setEngineNumber(vehicle.getEngine_num());
                    mUser.setIssuingDate(vehicle.getIssue_date());
                    mUser.setCarOwner(vehicle.getOwner());
                    mUser.setRegistrationDate(vehicle.getRegister_date());
                    mUser.setUseNature(vehicle.getUse_character());
                    mUser.setChassisNum(vehicle.getModel());
                    mUser.setDrivingLicensePic(licensePicPath);

                    Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                    intent.putExtra("INTENT_VEHICLE", mUser);
                    // Passes whether fields are mandatory, which is true only once
                    // member_info_control has returned "T".
                    intent.putExtra(INTENT_CONTROL, valueControl.equals("T"));
                    startActivityForResult(intent, REQ_CONFIRM_LICENSE);
                } else {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                }
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the progress shown in onStart is always
                // dismissed.
                dismissPd();
            }


        });
    }

    /**
     * ＜驾驶证识别接口说明（新）＞
     */
    private void ocr_driver_license(String picPath) {
        HttpRequest.ocr_driver_license(mContext, picPath, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                M_DriverLicense driverLicense = (M_DriverLicense) response;

                String num = driverLicense.getNum();

                mUser.setDriverNumber(num);
                mUser.setDriverName(driverLicense.getName());
                mUser.setDriverSex(driverLicense.getSex());
                mUser.setDriverTime(driverLicense.getIssue_date());
                mUser.setDriverAddress(driverLicense.getAddr());
                mUser.setDriverType(driverLicense.getVehicle_type());
                mUser.setDriverStartTime(driverLicense.getStart_date());
                mUser.setDriverEndTime(driverLicense.getEnd_date());
                // The local picture path is stored with the fields, so saveInfo and the upload
                // chain see it as not yet uploaded.
                mUser.setDriverNumberPic(driverPicPath);

                Intent intent = new Intent(mContext, DriverLicenseDetailActivity.class);
                intent.putExtra("INTENT_DRIVER", mUser);
                intent.putExtra(INTENT_CONTROL, valueControl.equals("T"));
                startActivityForResult(intent, REQ_CONFIRM_DRIVER);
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
     * Fetches the control flag behind a progress dialog the user cannot cancel; failure is silent
     * and leaves valueControl at "F".
     */
    private void member_info_control() {
        MemberManageLogic.member_info_control(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object response) {
                CommonResult result = (CommonResult) response;
                // "T" makes saveInfo require every document, date and company, and is forwarded to
                // the confirmation screens.
                valueControl = result.getValue();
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

    @OnClick({R.id.ll_back, R.id.tv_member_sex, R.id.tv_renewal_date, R.id.tv_insurance_date, R.id.tv_strong_insurance_date
            , R.id.tv_insurance_company, R.id.tv_strong_insurance_company, R.id.tv_insurance_pic, R.id.tv_strong_insurance_pic,
            R.id.tv_driving_license, R.id.tv_driver_license, R.id.ll_right, R.id.tv_driving_license_all, R.id.tv_car_front_pic
            , R.id.tv_member_nation})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Editable mode seeds the selection list with the current path and previews index 0;
            // deleting it there returns an empty list, which onActivityResult handles as removal
            // for type 3.
            case R.id.tv_car_front_pic://车正面照
                type = 3;
                if (tvCarFrontPic.getText().toString().equals("点击上传")) {
                    picOne();
                } else {
                    if (justLook) {
                        if (!StringUtil.isBlank(mUser.getCarPic())) {
                            ImageUtil.browserPics(mUser.getCarPic(), mContext);
                        }
                    } else {
                        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
                        ImageItem item = new ImageItem();
                        item.path = mUser.getCarPic();
                        images.add(item);
                        selectFrontList.clear();
                        selectFrontList.addAll(images);
                        imageFrontPickAdapter.setImages(selectFrontList);
                        previewPic(imageFrontPickAdapter, 0);
                    }
                }
                break;
            // Same flow as the car photo, but for the full licence photo (type 2).
            case R.id.tv_driving_license_all://行驶证正副页
                type = 2;
                if (tvDrivingLicenseAll.getText().toString().equals("点击上传")) {
                    picOne();
                } else {
                    if (justLook) {
                        if (!StringUtil.isBlank(mUser.getDrivingLicensePhoto())) {
                            ImageUtil.browserPics(mUser.getDrivingLicensePhoto(), mContext);
                        }
                    } else {
                        ArrayList<ImageItem> images = new ArrayList<>();
                        ImageItem item = new ImageItem();
                        item.path = mUser.getDrivingLicensePhoto();
                        images.add(item);
                        selectAllList.clear();
                        selectAllList.addAll(images);
                        imageAllPickAdapter.setImages(selectAllList);
                        previewPic(imageAllPickAdapter, 0);
                    }
                }
                break;
            // The choice is stored by position from nationList, which the picker was built from.
            case R.id.tv_member_nation://民族
                CommonDialog.showPickerView(mContext, nationList, tvMemberNation, "请选择民族", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        mUser.setNation(nationList.get(position));
                    }

                });
                break;
            // One choice sets both the member's sex and the driver licence sex, so the two stay
            // equal.
            case R.id.tv_member_sex://性别
                CommonDialog.showPickerView(mContext, sexList, tvMemberSex, "请选择性别", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        mUser.setSex(sexList.get(position));
                        mUser.setDriverSex(sexList.get(position));
                    }

                });
                break;
            // The chosen date is stored as a formatted string in mUser; saveInfo only checks that
            // it is non-blank.
            case R.id.tv_renewal_date://年检日期
                CommonDialog.showBeforeDateAfterPickerView(mContext, tvRenewalDate, "请选择年检日期", 5, 5, new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        mUser.setInspectionTime(DateTimeUtil.getFormatDate(date));
                    }

                });
                break;
            case R.id.tv_insurance_date://商业保险到期日
                CommonDialog.showBeforeDateAfterPickerView(mContext, tvInsuranceDate, "请选择保险到期日", 5, 5, new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        mUser.setBusinessInsuranceTime(DateTimeUtil.getFormatDate(date));
                    }

                });
                break;
            case R.id.tv_strong_insurance_date://车主强制保险到期日
                CommonDialog.showBeforeDateAfterPickerView(mContext, tvStrongInsuranceDate, "请选择保险到期日", 5, 5, new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        mUser.setForceInsuranceTime(DateTimeUtil.getFormatDate(date));
                    }

                });
                break;
            // Returns while the company list is still empty, i.e. before or after a failed
            // insurance_list.
            case R.id.tv_insurance_company:
                //商业保险公司
                if (insuranceArrayList.isEmpty()) {
                    return;
                }
                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        selectInsuranceCompany = insuranceArrayList.get(options1);
                        tvInsuranceCompany.setText(selectInsuranceCompany.getInsuranceName());
                        mUser.setBusinessInsuranceCompanyID(selectInsuranceCompany.getInsuranceID());
                        mUser.setBusinessInsuranceCompany(selectInsuranceCompany.getInsuranceName());
                        // Any new choice clears the stored date and policy photo. "无" disables
                        // those rows and marks them "无"; a real company re-enables them and asks
                        // for both again.
                        if (selectInsuranceCompany.getInsuranceID().equals("00000000-0000-0000-0000-000000000000")) {
                            tvInsuranceDate.setText("无");
                            tvInsurancePic.setText("无");
                            mUser.setBusinessInsurancePic("");
                            mUser.setBusinessInsuranceTime("");
                            hideArrowRight(tvInsurancePic, tvInsuranceDate);
                        } else {
                            tvInsuranceDate.setText("请选择");
                            tvInsurancePic.setText("点击上传");
                            mUser.setBusinessInsurancePic("");
                            mUser.setBusinessInsuranceTime("");
                            showArrowRight(tvInsurancePic, tvInsuranceDate);
                        }
                    }
                })
                        .setTitleText("请选择保险公司")
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))
                        .setSubmitColor(ColorUtil.getColor(R.color.theme_color))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions.setPicker(insuranceArrayList);
                pvOptions.show();
                break;
            // Compulsory insurance offers only the server list; there is no "无" choice here.
            case R.id.tv_strong_insurance_company:
                //车主强制保险公司
                if (insuranceList.isEmpty()) {
                    return;
                }
                pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // 返回的分别是三个级别的选中位置
                        selectStrongInsuranceCompany = insuranceList.get(options1);
                        tvStrongInsuranceCompany.setText(selectStrongInsuranceCompany.getInsuranceName());
                        mUser.setForceInsuranceCompanyID(selectStrongInsuranceCompany.getInsuranceID());
                        mUser.setForceInsuranceCompany(selectStrongInsuranceCompany.getInsuranceName());

                    }

                })

                        .setTitleText("请选择交强险公司")
                        .setDividerColor(Color.BLACK)
                        .setCancelColor(ColorUtil.getColor(R.color.font_black_2f))
                        .setSubmitColor(ColorUtil.getColor(R.color.theme_color))
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions.setPicker(insuranceList);
                pvOptions.show();
                break;
            // While commercial insurance is "无" this row is disabled, so its "无" text never
            // reaches the view branch below.
            case R.id.tv_insurance_pic:
                //商业保险保单照片
                type = 4;
                if (tvInsurancePic.getText().toString().equals("点击上传")) {
                    picOne();
                } else {
                    if (justLook) {
                        if (!StringUtil.isBlank(mUser.getBusinessInsurancePic())) {
                            ImageUtil.browserPics(mUser.getBusinessInsurancePic(), mContext);
                        }
                    } else {
                        ArrayList<ImageItem> images = new ArrayList<>();
                        ImageItem item = new ImageItem();
                        item.path = mUser.getBusinessInsurancePic();
                        images.add(item);
                        selectInsuranceList.clear();
                        selectInsuranceList.addAll(images);
                        imageInsurancePickAdapter.setImages(selectInsuranceList);
                        previewPic(imageInsurancePickAdapter, 0);
                    }
                }
                break;
            // "点击上传" picks a picture for recognition; otherwise the detail screen opens in view
            // mode with startActivity, so nothing comes back to change mUser.
            case R.id.tv_driving_license://行驶证
                type = 0;
                if (tvDrivingLicense.getText().toString().equals("点击上传")) {
                    picOne();
                } else {
                    Intent intent = new Intent(mContext, VehicleDetailActivity.class);
                    intent.putExtra("INTENT_VEHICLE", mUser);
                    intent.putExtra(INTENT_DETAIL, true);
                    startActivity(intent);
                }
                break;
            // Same as the vehicle licence: a pick leads to recognition, otherwise a view-only
            // detail screen.
            case R.id.tv_driver_license://驾驶证
                type = 1;
                if (tvDriverLicense.getText().toString().equals("点击上传")) {
                    picOne();
                } else {
                    Intent intent = new Intent(mContext, DriverLicenseDetailActivity.class);
                    intent.putExtra("INTENT_DRIVER", mUser);
                    intent.putExtra(INTENT_DETAIL, true);
                    startActivity(intent);
                }
                break;
            // Same flow as the car photo, for the compulsory insurance policy (type 5).
            case R.id.tv_strong_insurance_pic:
                //交强险保单
                type = 5;
                if (tvStrongInsurancePic.getText().toString().equals("点击上传")) {
                    picOne();
                } else {
                    if (justLook) {
                        if (!StringUtil.isBlank(mUser.getForceInsurancePic())) {
                            ImageUtil.browserPics(mUser.getForceInsurancePic(), mContext);
                        }
                    } else {
                        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
                        ImageItem item = new ImageItem();
                        item.path = mUser.getForceInsurancePic();
                        images.add(item);
                        selectForceList.clear();
                        selectForceList.addAll(images);
                        imageForcePickAdapter.setImages(selectForceList);
                        previewPic(imageForcePickAdapter, 0);
                    }
                }
                break;
            case R.id.ll_right:
                saveInfo();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and stops; name, sex and
     * both phones are always required, and the texts are copied into mUser as each check passes.
     */
    private void saveInfo() {
        if (StringUtil.isBlank(etMemberName.getText().toString())) {
            ToastUtil.showMessage("会员姓名不能为空");
            return;
        }
        mUser.setUserName(etMemberName.getText().toString());
        if (StringUtil.isBlank(mUser.getSex())) {
            ToastUtil.showMessage("请选择性别");
            return;
        }
        if (StringUtil.isBlank(etMemberPhone.getText().toString())) {
            ToastUtil.showMessage("移动电话不能为空");
            return;
        }
        mUser.setTelephone(etMemberPhone.getText().toString());
        if (StringUtil.isBlank(etSparePhone.getText().toString())) {
            ToastUtil.showMessage("备用电话不能为空");
            return;
        }
        mUser.setSpareTel(etSparePhone.getText().toString());

        //信息管控：为T 信息需要填写
        if ("T".equals(valueControl)) {
            if (StringUtil.isBlank(mUser.getDrivingLicensePic())) {
                ToastUtil.showMessage("请上传行驶证");
                return;
            }
            if (StringUtil.isBlank(mUser.getDriverNumberPic())) {
                ToastUtil.showMessage("请上传驾驶证");
                return;
            }
            if (StringUtil.isBlank(mUser.getDrivingLicensePhoto())) {
                ToastUtil.showMessage("请上传行驶证正副页");
                return;
            }
            if (StringUtil.isBlank(mUser.getCarPic())) {
                ToastUtil.showMessage("请上传车辆正面照");
                return;
            }

            if (StringUtil.isBlank(mUser.getInspectionTime())) {
                ToastUtil.showMessage("请选择年检日期");
                return;
            }

            //商业保险必填
            if (StringUtil.isBlank(mUser.getBusinessInsuranceCompanyID())) {
                ToastUtil.showMessage("请选择商业保险公司");
                return;
            }
            // When commercial insurance is "无", its date and photo are not required.
            if (!"00000000-0000-0000-0000-000000000000".equals(mUser.getBusinessInsuranceCompanyID())) { //无保险不用传其他内容
                if (StringUtil.isBlank(mUser.getBusinessInsuranceTime())) {
                    ToastUtil.showMessage("请选择商业保险到期日");
                    return;
                }
                if (StringUtil.isBlank(mUser.getBusinessInsurancePic())) {
                    ToastUtil.showMessage("请上传商业保险保单照片");
                    return;
                }
            }

            if (StringUtil.isBlank(mUser.getForceInsuranceCompanyID())) {
                ToastUtil.showMessage("请选择交强险公司");
                return;
            }
            if (StringUtil.isBlank(mUser.getForceInsuranceTime())) {
                ToastUtil.showMessage("请选择交强险到期日");
                return;
            }
            if (StringUtil.isBlank(mUser.getForceInsurancePic())) {
                ToastUtil.showMessage("请上传交强险保单照片");
                return;
            }
        }

        // A null nation becomes "" before the user is sent on or submitted.
        if (mUser.getNation() == null) {
            mUser.setNation("");
        }

        // The complete-profile flow uploads and submits here; otherwise the user goes back to the
        // caller without any network call.
        if (bPerfect) {
            uploadDrivingLicensePic();
        } else {
            //续期提示
            if (extend && "T".equals(valueControl)) {
                // Renewal with "T": each of these photos must be a newly picked local file; blank
                // or a value starting with "http" (an earlier upload) fails. The commercial policy
                // is exempt when the company is "无", and the driver licence is not checked.
                if ((StringUtil.isBlank(mUser.getDrivingLicensePic()) || mUser.getDrivingLicensePic().startsWith("http")) && "T".equals(valueControl)) {
                    ToastUtil.showMessage("需要重新上传行驶证正页");
                    return;
                }
                if ((StringUtil.isBlank(mUser.getDrivingLicensePhoto()) || mUser.getDrivingLicensePhoto().startsWith("http")) && "T".equals(valueControl)) {
                    ToastUtil.showMessage("需要重新上传行驶证正副页");
                    return;
                }
                if ((StringUtil.isBlank(mUser.getCarPic()) || mUser.getCarPic().startsWith("http")) && "T".equals(valueControl)) {
                    ToastUtil.showMessage("需要重新上传车辆正面照");
                    return;
                }
                if ((StringUtil.isBlank(mUser.getBusinessInsurancePic()) || mUser.getBusinessInsurancePic().startsWith("http")) && "T".equals(valueControl)) {
                    if (!"00000000-0000-0000-0000-000000000000".equals(mUser.getBusinessInsuranceCompanyID())) {
                        ToastUtil.showMessage("需要重新上传商业保险保单照片");
                        return;
                    }
                }
                if ((StringUtil.isBlank(mUser.getForceInsurancePic()) || mUser.getForceInsurancePic().startsWith("http")) && "T".equals(valueControl)) {
                    ToastUtil.showMessage("需要重新上传交强险保单照片");
                    return;
                }
            }
            // The caller gets the user under "User", and EventBus listeners get the same object in
            // an EventBusEvent.
            Intent intent = new Intent();
            intent.putExtra("User", mUser);
            setResult(RESULT_OK, intent);
            EventBusUtil.sendEvent(new EventBusEvent<>(mUser));
            finish();
        }
    }

    //完善资料上传行驶证
    private void uploadDrivingLicensePic() {

        // First link of the upload chain. A local path is uploaded and replaced by the returned
        // URL, then the method calls itself; now the value starts with "http", so it moves on.
        // Order: vehicle licence, driver licence, full licence photo, car photo, commercial
        // policy, compulsory policy, then complete_member_info.
        final String licensePic = mUser.getDrivingLicensePic();
        if (!StringUtil.isBlank(licensePic) && !licensePic.startsWith("http")) {
            CommonLogic.uploadPic(licensePic, true, new HttpRequest.AutoCallback() {

                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object response) {
                    CommonResult result = (CommonResult) response;
                    mUser.setDrivingLicensePic(result.getUrl());
                    uploadDrivingLicensePic();//交给自己

                }

                // A failure stops the chain here; photos uploaded so far keep their URLs, so a
                // second save skips them.
                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                    dismissPd();
                }

                // Left empty so the progress dialog stays up between chained uploads; only failure
                // or the final submit dismisses it.
                @Override
                public void onFinish() {
                }

            });
        } else {
            uploadDriverNumberPic();//交给下一个图片
        }
    }

    /**
     * Second link: uploads the driver licence picture the same way, then passes to the full
     * licence photo.
     */
    private void uploadDriverNumberPic() {

        final String licensePic = mUser.getDriverNumberPic();
        if (!StringUtil.isBlank(licensePic) && !licensePic.startsWith("http")) {
            CommonLogic.uploadPic(licensePic, true, new HttpRequest.AutoCallback() {

                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object response) {
                    CommonResult result = (CommonResult) response;
                    mUser.setDriverNumberPic(result.getUrl());
                    uploadDriverNumberPic();//交给自己

                }

                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                    dismissPd();
                }

                @Override
                public void onFinish() {
                }

            });
        } else {
            uploadDrivingLicensePhoto();//交给下一个图片
        }
    }

    /**
     * Third link: the full licence photo, then the car photo.
     */
    private void uploadDrivingLicensePhoto() {

        String licensePicVlaue = mUser.getDrivingLicensePhoto();
        if (!StringUtil.isBlank(licensePicVlaue) && !licensePicVlaue.startsWith("http")) {
            CommonLogic.uploadPic(licensePicVlaue, true, new HttpRequest.AutoCallback() {

                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object response) {
                    CommonResult commonResult = (CommonResult) response;
                    mUser.setDrivingLicensePhoto(commonResult.getUrl());
                    uploadDrivingLicensePhoto();//交给自己
                }

                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                    dismissPd();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            uploadCarPic();//交给下一个图片
        }
    }

    /**
     * Fourth link: the car photo, then the commercial policy photo.
     */
    private void uploadCarPic() {
        String carPicVlaue = mUser.getCarPic();
        if (!StringUtil.isBlank(carPicVlaue) && !carPicVlaue.startsWith("http")) {
            CommonLogic.uploadPic(carPicVlaue, true, new HttpRequest.AutoCallback() {

                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object response) {
                    CommonResult result = (CommonResult) response;
                    mUser.setCarPic(result.getUrl());
                    uploadCarPic();//交给自己
                }

                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                    dismissPd();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            uploadInsurancePic();//交给下一个图片
        }
    }

    /**
     * Fifth link: the commercial policy photo; with "无" the value was cleared to "", so it is
     * skipped.
     */
    private void uploadInsurancePic() {
        String businessValue = mUser.getBusinessInsurancePic();
        if (!StringUtil.isBlank(businessValue) && !businessValue.startsWith("http")) {
            CommonLogic.uploadPic(businessValue, true, new HttpRequest.AutoCallback() {

                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object response) {
                    CommonResult result = (CommonResult) response;
                    mUser.setBusinessInsurancePic(result.getUrl());
                    uploadInsurancePic();//交给自己
                }

                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                    dismissPd();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            uploadForceInsurancePic();//交给下一个图片
        }
    }

    /**
     * Last upload link; once no local path remains it submits the profile.
     */
    private void uploadForceInsurancePic() {
        String forceValue = mUser.getForceInsurancePic();
        if (!StringUtil.isBlank(forceValue) && !forceValue.startsWith("http")) {
            CommonLogic.uploadPic(forceValue, true, new HttpRequest.AutoCallback() {

                @Override
                public void onStart() {
                    showPd();
                }

                @Override
                public void onSucceed(Object response) {
                    CommonResult result = (CommonResult) response;
                    mUser.setForceInsurancePic(result.getUrl());
                    uploadForceInsurancePic();//交给自己
                }

                @Override
                public void onFailed() {
                    ToastUtil.showNetErrorMessage();
                    dismissPd();
                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            complete_member_info();
        }
    }

    private void complete_member_info() {
        // Submits mUser, whose photos are URLs by now, together with the original memberInfo;
        // success finishes with RESULT_OK but, unlike the other save path, puts no user in the
        // result.
        MemberManageLogic.complete_member_info(mUser, memberInfo, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                setResult(RESULT_OK);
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
     * Removes the trailing arrow icon and disables the view, which also stops it from getting
     * clicks.
     */
    private void hideArrowRight(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setEnabled(false);
        }
    }

    /**
     * Restores the arrow icon on the right and re-enables clicks, undoing hideArrowRight.
     */
    private void showArrowRight(TextView... textViews) {
        for (TextView textView : textViews) {

            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.yjt), null);
            textView.setEnabled(true);
        }
    }

    /**
     * Disabled fields cannot take input; used only in read-only mode.
     */
    private void disableEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.setEnabled(false);
        }
    }
}
