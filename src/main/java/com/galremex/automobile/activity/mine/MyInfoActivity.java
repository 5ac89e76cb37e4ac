/*
 * Shows and edits the signed-in user's profile. initData copies the cached user info from
 * PreferencesHelper into this activity's fields, and infoSet puts those fields onto the views. A
 * change to sex, name, introduction, honor or the head picture updates one field. serviceUserEdit
 * then sends all editable fields to the server together. When that edit succeeds,
 * serviceUserInfo(true) fetches the profile again, caches it, broadcasts BROADCAST_UPDATE_INFO and
 * reruns initData so the screen shows the saved values. Text edits go through InfoEditActivity,
 * using edit_type and edit_value extras plus a request code.
 */
package com.galremex.automobile.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.permission.PermissionNo;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.CommonLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.apimodel.APIM_UserInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.iv_head)
    AvatarImageView ivHead;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.rl_job)
    RelativeLayout rlJob;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_number)
    RelativeLayout rlNumber;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.tv_honor)
    TextView tvHonor;
    @BindView(R.id.rl_honor)
    RelativeLayout rlHonor;

    /**
     * Sex code shared by infoSet and the radio listener: 0 checks the male button and 1 the female
     * button.
     */
    int sex = 0;
    /**
     * Working copies of the profile. serviceUserEdit sends userName, sex, userHead, honorNote and
     * introductionNote together, so each must hold its current value before any edit call, not
     * only the field that changed.
     */
    String userName = "";
    String userNumber = "";
    String userHead = "";
    String stationName = "";
    String telephone = "";
    String honorNote = "";
    String introductionNote = "";

    /**
     * Request codes for InfoEditActivity. onActivityResult uses them to decide which field the
     * returned edit_value replaces.
     */
    private static final int REQ_EDIT_NAME = 1;
    private static final int REQ_EDIT_INTRODUCE = 2;
    private static final int REQ_EDIT_HONOR = 3;

    /**
     * Items returned by the image picker; only the first item's path is uploaded.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void setContentView() {

        setContentView(R.layout.activity_my_info);
    }

    @Override
    public void initView() {

        lhTvTitle.setText("个人资料");
    }

    @Override
    public void initData() {

        // With false, serviceUserInfo only refreshes the cached profile without broadcasting or
        // rerunning initData. The fields below are read from whatever is cached at this moment,
        // not from that pending response.
        initImagePickerSingle(false);
        serviceUserInfo(false);

        sex = PreferencesHelper.userManager().getUserInfo().getSex();
        userName = PreferencesHelper.userManager().getUserInfo().getUserName();
        userNumber = PreferencesHelper.userManager().getUserInfo().getUserNumber();
        userHead = PreferencesHelper.userManager().getUserInfo().getUserHead();
        stationName = PreferencesHelper.userManager().getUserInfo().getStationName();
        telephone = PreferencesHelper.userManager().getUserInfo().getTelephone();
        honorNote = PreferencesHelper.userManager().getUserInfo().getHonorNote();
        introductionNote = PreferencesHelper.userManager().getUserInfo().getIntroductionNote();

        infoSet();
    }

    @Override
    public void initListener() {

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {

                // Maps the checked button to the sex code and saves right away through
                // serviceUserEdit.
                if (i == rbFemale.getId()) {
                    sex = 1;
                }
                if (i == rbMale.getId()) {
                    sex = 0;
                }
                serviceUserEdit();
            }
        });
    }

    /**
     * 设置数据
     */
    private void infoSet() {

        tvName.setText(userName);
        // Any sex value other than 0 checks the female button.
        if (sex == 0) {
            rbMale.setChecked(true);
        }
        else {
            rbFemale.setChecked(true);
        }
        tvPhone.setText(telephone);
        tvJob.setText(stationName);
        tvNumber.setText(userNumber);
        // The avatar source is the cached profile, not the userHead field. With no URL, the avatar
        // shows the first character of the cached user name; for example, a name starting with 'Z'
        // shows 'Z', and an empty name shows nothing.
        if (!StringUtil.isBlank(PreferencesHelper.userManager().getUserInfo().getUserHead())) {
            imageManager.loadCircleHead(PreferencesHelper.userManager().getUserInfo().getUserHead(), ivHead);
        }
        else {
            ivHead.setTextColor(0xff2f2f2f);
            String headName = PreferencesHelper.userManager().getUserInfo().getUserName();
            ivHead.setTextAndColor(headName.isEmpty() ? "" : headName.substring(0, 1),
                    0xffffd100);
        }
    }

    /**
     * 业务员编辑信息接口
     */
    private void serviceUserEdit() {

        // Sends all five editable fields in one request, whichever one changed. Only success
        // triggers a reload; failures produce no message here.
        PublicManageLogic.service_user_edit(userName, sex, userHead, honorNote, introductionNote, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object response) {

                serviceUserInfo(true);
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
     * 账户信息
     */
    private void serviceUserInfo(final boolean isChange) {

        // Status 1 replaces the cached profile with the returned one; any other status shows the
        // server's info message. With isChange true it also tells other screens through the
        // BROADCAST_UPDATE_INFO broadcast and reruns initData, so fields and views match the saved
        // profile.
        PublicManageLogic.service_user_info(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object response) {

                APIM_UserInfo result = (APIM_UserInfo) response;
                if (result.getStatus() == 1) {
                    PreferencesHelper.userManager().saveUserInfo(result.getUserInfo());
                    if (isChange) {
                        sendBroadcast(new Intent("BROADCAST_UPDATE_INFO"));
                        initData();
                    }
                }
                else {
                    ToastUtil.showMessage(result.getInfo());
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
     * 上传图片  单张
     */
    private void uploadImage(String path) {

        // Uploads the picked file with a progress dialog open from onStart to onFinish. The
        // returned URL becomes userHead and is saved through serviceUserEdit, so the avatar
        // changes only after that edit succeeds and the profile is reloaded.
        CommonLogic.uploadPic(path, true, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

                showPd();
            }

            @Override
            public void onSucceed(Object response) {

                CommonResult result = (CommonResult) response;
                userHead = result.getUrl();
                serviceUserEdit();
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
     * The head opens the picker through picOne. Each of the three rows opens InfoEditActivity with
     * the field's name as edit_type, its current value as edit_value, and its own request code.
     */
    @OnClick({R.id.iv_head, R.id.rl_name, R.id.rl_honor, R.id.rl_introduce, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                picOne();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_name:
                Intent name = new Intent(mContext, InfoEditActivity.class);
                name.putExtra("edit_type", "userName");
                name.putExtra("edit_value", userName);
                startActivityForResult(name, REQ_EDIT_NAME);
                break;
            case R.id.rl_introduce:
                Intent introduce = new Intent(mContext, InfoEditActivity.class);
                introduce.putExtra("edit_type", "introductionNote");
                introduce.putExtra("edit_value", introductionNote);
                startActivityForResult(introduce, REQ_EDIT_INTRODUCE);
                break;
            case R.id.rl_honor:
                Intent honor = new Intent(mContext, InfoEditActivity.class);
                honor.putExtra("edit_type", "honorNote");
                honor.putExtra("edit_value", honorNote);
                startActivityForResult(honor, REQ_EDIT_HONOR);
                break;
        }
    }

    /**
     * Runs when permission request 100 is denied and asks the user to enable camera access in
     * settings.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantedPermissions) {
        ToastUtil.showMessage("无摄像头权限, 请前往设置中心开启摄像头权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                uploadImage(images.get(0).path);
            }
        }

        // An edit result is saved only when the returned text differs from the current field, so
        // confirming an unchanged value sends no request.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_NAME) {
                String result = data.getStringExtra("edit_value");
                if (!result.equals(userName)) {
                    userName = result;
                    serviceUserEdit();
                }
            }
            if (requestCode == REQ_EDIT_INTRODUCE) {
                String result = data.getStringExtra("edit_value");
                if (!result.equals(introductionNote)) {
                    introductionNote = result;
                    serviceUserEdit();
                }
            }
            if (requestCode == REQ_EDIT_HONOR) {
                String result = data.getStringExtra("edit_value");
                if (!result.equals(honorNote)) {
                    honorNote = result;
                    serviceUserEdit();
                }
            }
        }
    }
}
