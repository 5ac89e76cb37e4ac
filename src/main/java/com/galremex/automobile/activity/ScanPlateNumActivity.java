/*
 * Lets the user check and correct a recognised plate, then resolves it to a customer. initData
 * fills the field and loads the photo. Confirm normalises the text, checks its length and calls
 * userInfoByPlateNo, whose callback builds a customer when none is found and returns it. The
 * server call made depends on AppApplication's module type at the time of the confirm.
 */
package com.galremex.automobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

/**
 * 车牌识别结果: shows the photo (INTENT_IMG_PATH) and the recognised plate (INTENT_PLATE_NUM) for
 * checking. On confirm the customer is looked up by plate (the member module asks for the member,
 * the others for the scan result of the current module) and returned with RESULT_OK under
 * "userInfo".
 */
public class ScanPlateNumActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_plate)
    ImageView ivPlate;
    @BindView(R.id.et_plate_number)
    EditText etPlateNumber;

    /**
     * Local path of the plate photo; null when the extra is missing.
     */
    private String imgPath;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_scan_plate_num);
    }

    @Override
    public void initData() {
        String plateNum = getIntent().getStringExtra("INTENT_PLATE_NUM");
        imgPath = getIntent().getStringExtra("INTENT_IMG_PATH");

        etPlateNumber.setText(plateNum == null ? "" : plateNum);
        // Puts the cursor after the last character, so editing starts from the end.
        etPlateNumber.setSelection(etPlateNumber.getText().length());
        // For a missing or blank path nothing is loaded, and the ImageView stays as the layout
        // sets it.
        if (!StringUtil.isBlank(imgPath)) {
            imageManager.loadLocalImage(imgPath, ivPlate);
        }
    }

    @Override
    public void initView() {
        lhTvTitle.setText("车牌识别");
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
                // Spaces and separators are dropped; the plate is sent as "苏D-88888", like a plate
                // typed on the input screen.
                String plate = etPlateNumber.getText().toString().replace(" ", "")
                        .replace("-", "").replace("·", "").toUpperCase();
                // Seven or eight characters are accepted after stripping. For example, "粤B·D12345"
                // becomes "粤BD12345" (8 characters) and passes, while "苏D 8888" becomes "苏D8888"
                // (6 characters) and is refused.
                if (plate.length() != 7 && plate.length() != 8) {
                    ToastUtil.showMessage("请输入完整车牌号");
                    return;
                }
                // The separator and position 2 are passed to StringUtils.insertSeparator along
                // with the stripped plate.
                userInfoByPlateNo(StringUtils.insertSeparator(plate, "-", 2));
                break;
        }
    }

    /**
     * 根据车牌获取用户信息
     */
    private void userInfoByPlateNo(final String plateNumber) {
        HttpRequest.AutoCallback callback = new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                M_User userInfo = ((APIM_User) result).getUserInfo();
                // A null user becomes a new first-visit record whose in time is the current time.
                if (userInfo == null) {
                    // Unknown plate: a first visit.
                    userInfo = new M_User();
                    userInfo.setIsFirst(1);
                    userInfo.setInTime(DateUtil.now_yyyy_MM_dd_HH_mm_ss());
                }
                // A blank admission ID is sent back as an empty string.
                if (StringUtil.isBlank(userInfo.getAdmissionID())) userInfo.setAdmissionID("");
                // The plate is set to the confirmed, separated form, whatever the server returned.
                userInfo.setPlateNumber(plateNumber);

                Intent intent = new Intent();
                intent.putExtra("userInfo", userInfo);
                setResult(RESULT_OK, intent);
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
        };

        // Read at confirm time: MEMBER uses the member lookup, and every other module uses the
        // repair scan call.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.MEMBER) {
            MemberManageLogic.scan_member_info(plateNumber, callback);
        } else {
            RepairManageLogic.scan_result_info(plateNumber, callback);
        }
    }
}
