/*
 * The screen works on one M_User taken from the INTENT_VEHICLE extra, or a blank one when that
 * extra is absent. initView copies the user's fields into the views and normalises its two dates,
 * and date picks write straight into the user. The confirm button copies the edit boxes back into
 * the user before returning it. While editing, only the dates live in the user; the text fields
 * are read from the views at confirm time. justLook and mustInput are both false unless passed;
 * they decide whether editing and the button are offered and whether checkInput must pass first.
 */
package com.galremex.automobile.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.util.DateTimeUtil;
import com.galremex.automobile.util.ImageUtil;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.util.Date;

/**
 * 会员行驶证信息
 * Shows the licence fields recognised on the member screen for checking and editing; the edited
 * user goes back under "USER" with RESULT_OK. INTENT_DETAIL opens it read-only, and INTENT_CONTROL
 * makes every field mandatory.
 */
public class VehicleDetailActivity extends BaseActivity {

    /**
     * These are the extra keys for callers; INTENT_VEHICLE carries a serialized M_User, not a
     * vehicle object.
     */
    public static final String INTENT_VEHICLE = "INTENT_VEHICLE";
    public static final String INTENT_DETAIL = "INTENT_DETAIL";
    public static final String INTENT_CONTROL = "INTENT_CONTROL";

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
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_auto_kind)
    EditText etAutoKind;
    @BindView(R.id.et_use_nature)
    EditText etUseNature;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.et_engine_number)
    EditText etEngineNumber;
    @BindView(R.id.tv_register_date)
    TextView tvRegisterDate;
    @BindView(R.id.tv_issue_date)
    TextView tvIssueDate;
    @BindView(R.id.tv_button)
    RoundTextView tvButton;

    private M_User m;
    private boolean justLook = false; //是否只是查看
    private boolean mustInput = false; //是否必填

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_vehicle_detail);
    }

    @Override
    public void initData() {
        // A missing extra falls back to an empty user so initView has an object to read. Its
        // fields may then be null, which setText shows as empty text.
        m = (M_User) getIntent().getSerializableExtra(INTENT_VEHICLE);
        if (m == null) {
            m = new M_User();
        }
        justLook = getIntent().getBooleanExtra(INTENT_DETAIL, false);
        mustInput = getIntent().getBooleanExtra(INTENT_CONTROL, false);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("行驶证信息");

        // The plate number is display-only: it has no edit box and is not copied back on confirm.
        tvPlateNumber.setText(m.getPlateNumber());
        etVin.setText(m.getVin());
        etOwner.setText(m.getCarOwner());
        etAddress.setText(m.getCarAddress());
        etAutoKind.setText(m.getAutoKind());
        etUseNature.setText(m.getUseNature());
        etModel.setText(m.getChassisNum());
        etEngineNumber.setText(m.getEngineNumber());
        // Recognised dates may come as yyyyMMdd; they are kept as yyyy-MM-dd.
        m.setRegistrationDate(formatDate(m.getRegistrationDate()));
        m.setIssuingDate(formatDate(m.getIssuingDate()));
        // The views show the normalised values, so a date that formatDate rejects appears empty
        // and counts as missing in checkInput.
        tvRegisterDate.setText(m.getRegistrationDate());
        tvIssueDate.setText(m.getIssuingDate());

        //行驶证照片
        if (!StringUtil.isBlank(m.getDrivingLicensePic())) {
            // Any value starting with "http", https included, is loaded as a remote image;
            // anything else is treated as a local file path.
            if (m.getDrivingLicensePic().startsWith("http")) {
                imageManager.loadUrlImage(m.getDrivingLicensePic(), ivLicense);
            } else {
                imageManager.loadLocalImage(m.getDrivingLicensePic(), ivLicense);
            }
        }

        // Read-only mode hides the button and disables the boxes. The date views stay enabled, so
        // their click cases return early instead.
        tvButton.setVisibility(justLook ? View.GONE : View.VISIBLE);
        etVin.setEnabled(!justLook);
        etOwner.setEnabled(!justLook);
        etAddress.setEnabled(!justLook);
        etAutoKind.setEnabled(!justLook);
        etUseNature.setEnabled(!justLook);
        etModel.setEnabled(!justLook);
        etEngineNumber.setEnabled(!justLook);
    }

    @Override
    public void initListener() {

    }

    /**
     * "20200315" becomes "2020-03-15"; a yyyy-MM-dd value stays; anything else becomes "".
     */
    private String formatDate(String date) {
        if (StringUtil.isBlank(date)) {
            return "";
        }
        // Only the length and the dash are checked. "2020/03/15" has 10 characters but no dash, so
        // it falls through to empty, and "2020-3-15" has 9 characters, so it does too.
        if (date.length() == 8 && !date.contains("-")) {
            return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        }
        if (date.length() == 10 && date.contains("-")) {
            return date;
        }
        return "";
    }

    @OnClick({R.id.ll_back, R.id.iv_license, R.id.tv_register_date, R.id.tv_issue_date, R.id.tv_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Tapping the photo opens the viewer even in read-only mode; a blank path does
            // nothing.
            case R.id.iv_license:
                if (!StringUtil.isBlank(m.getDrivingLicensePic())) {
                    ImageUtil.browserPics(m.getDrivingLicensePic(), mContext);
                }
                break;
            case R.id.tv_register_date: //注册日期
                if (justLook) return;
                // The picker callback both updates the view and writes a yyyy-MM-dd value into m,
                // which is where checkInput and the returned user read the date from.
                CommonDialog.showBeforeDateAfterPickerView(mContext, tvRegisterDate, "选择注册日期", 30, 0, new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd");
                        tvRegisterDate.setText(time);
                        m.setRegistrationDate(time);
                    }
                });
                break;
            case R.id.tv_issue_date: //发证日期
                if (justLook) return;
                CommonDialog.showBeforeDateAfterPickerView(mContext, tvIssueDate, "选择发证日期", 30, 0, new CommonDialog.OnChooseDateCallback() {
                    @Override
                    public void onChooseDate(Date date) {
                        String time = DateTimeUtil.formatDate(date, "yyyy-MM-dd");
                        tvIssueDate.setText(time);
                        m.setIssuingDate(time);
                    }
                });
                break;
            case R.id.tv_button:
                // Without INTENT_CONTROL the form returns whatever is in the boxes, empty fields
                // included.
                if (mustInput && !checkInput()) {
                    return;
                }
                // Edit boxes are trimmed and copied into m only here, so leaving with back
                // finishes without setting any result.
                m.setVin(etVin.getText().toString().trim());
                m.setCarOwner(etOwner.getText().toString().trim());
                m.setCarAddress(etAddress.getText().toString().trim());
                m.setAutoKind(etAutoKind.getText().toString().trim());
                m.setUseNature(etUseNature.getText().toString().trim());
                m.setChassisNum(etModel.getText().toString().trim());
                m.setEngineNumber(etEngineNumber.getText().toString().trim());

                //返回数据到上一页面
                Intent intent = new Intent();
                // m goes back whole, so any user fields this screen does not show pass through as
                // they came in.
                intent.putExtra("USER", m);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a message naming it,
     * so each tap shows at most one toast. Text boxes are judged on their current text, and the
     * two dates on the values stored in m.
     */
    private boolean checkInput() {
        if (StringUtil.isBlank(etVin.getText().toString())) {
            ToastUtil.showMessage("请补全车辆识别代号");
            return false;
        }
        if (StringUtil.isBlank(etOwner.getText().toString())) {
            ToastUtil.showMessage("请补全所有人");
            return false;
        }
        if (StringUtil.isBlank(etAddress.getText().toString())) {
            ToastUtil.showMessage("请补全住址");
            return false;
        }
        if (StringUtil.isBlank(etAutoKind.getText().toString())) {
            ToastUtil.showMessage("请补全车辆类型");
            return false;
        }
        if (StringUtil.isBlank(etUseNature.getText().toString())) {
            ToastUtil.showMessage("请补全使用性质");
            return false;
        }
        if (StringUtil.isBlank(etModel.getText().toString())) {
            ToastUtil.showMessage("请补全品牌型号");
            return false;
        }
        if (StringUtil.isBlank(etEngineNumber.getText().toString())) {
            ToastUtil.showMessage("请补全发动机号码");
            return false;
        }
        if (StringUtil.isBlank(m.getRegistrationDate())) {
            ToastUtil.showMessage("请补全注册日期");
            return false;
        }
        if (StringUtil.isBlank(m.getIssuingDate())) {
            ToastUtil.showMessage("请补全发证日期");
            return false;
        }
        return true;
    }
}
