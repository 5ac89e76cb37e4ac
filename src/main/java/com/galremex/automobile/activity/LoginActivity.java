/*
 * Drives the sign-in screen. When the remember flag is on, it pre-fills the name and password
 * fields from saved settings, and it keeps the field icons and the login button colour in step
 * with what is typed. On a click it checks the input and runs three server calls in a chain:
 * index_login saves the credentials and user ID, service_user_info maps the user's post class to
 * AppApplication's StationType and saves the user info, and complete_member_message then opens
 * HomeActivity. The second link asks for confirmation, unbinds this device from its merchant and
 * returns to MerchantConnectActivity.
 */
package com.galremex.automobile.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.InitializeManageLogic;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.apimodel.APIM_UserInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Hardware;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

/**
 * 首页登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.tv_login)
    RoundTextView tvLogin;
    @BindView(R.id.tv_again)
    TextView tvAgain;

    /**
     * Hold the credentials loaded by initData or read from the fields at click time; the userLogin
     * callbacks save these values, not the live field text.
     */
    private String userName;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        // Name and password are read back only when the remember flag is true; otherwise both
        // fields stay null before initView uses them.
        if (PreferencesHelper.getSettingBoolean("USER_PWD_REMEMBER")) {
            userName = PreferencesHelper.getSettingString("USER_NAME");
            password = PreferencesHelper.getSettingString("USER_PWD");
        }
    }

    @Override
    public void initView() {
        etName.setText(userName);
        etPwd.setText(password);

        tvAgain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAgain.getPaint().setAntiAlias(true);//抗锯齿

        // The button is coloured as active here directly, because textWatcher only recolours it
        // when text changes.
        if (PreferencesHelper.getSettingBoolean("USER_PWD_REMEMBER")) {
            cbRemember.setChecked(true);

            tvLogin.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            tvLogin.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
        } else {
            cbRemember.setChecked(false);
        }
    }

    /**
     * One watcher serves both fields, so each change re-checks the current text of both fields
     * rather than using s. For example, name "a" with an empty password gives the valid name icon,
     * the invalid password icon and the grey button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!StringUtils.isBlank(etName.getText().toString())) {
                ivName.setBackgroundResource(R.mipmap.icon_login_name_valid);
            } else {
                ivName.setBackgroundResource(R.mipmap.icon_login_name_invalid);
            }

            if (!StringUtils.isBlank(etPwd.getText().toString())) {
                ivPwd.setBackgroundResource(R.mipmap.icon_login_pwd_valid);
            } else {
                ivPwd.setBackgroundResource(R.mipmap.icon_login_pwd_invalid);
            }

            // The button turns theme-coloured only when both fields are non-blank.
            if (!StringUtils.isBlank(etName.getText().toString()) && !StringUtils.isBlank(etPwd.getText().toString())) {
                tvLogin.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                tvLogin.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            } else {
                tvLogin.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_666));
                tvLogin.setTextColor(ColorUtil.getColor(R.color.font_black_999));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void initListener() {
        etName.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.tv_login, R.id.tv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login: //登录
                userName = etName.getText().toString();
                password = etPwd.getText().toString();

                // The blank checks run in order, so with both fields empty only the name prompt is
                // shown and no request is sent.
                if (StringUtils.isBlank(userName)) {
                    ToastUtil.showMessage("请输入用户名");
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    ToastUtil.showMessage("请输入密码");
                    return;
                }

                userLogin();
                break;
            case R.id.tv_again: //解除并重新关联商家
                // Confirming runs remove_band_business; cancelling does nothing.
                CommonDialog.showYesOrNoDialog(mContext, "确认解除与当前商家的关联并重新关联商家？", "取消", "确认", () -> {
                    remove_band_business();

                }, () -> {

                });
                break;
        }
    }

    /**
     * 用户登录
     */
    private void userLogin() {
        // The progress dialog spans only this first request; the follow-up service_user_info and
        // complete_member_message calls show none.
        PublicManageLogic.index_login(userName, password, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_UserInfo apim_userInfo = (APIM_UserInfo) result;
                // Status 1 means success; any other status shows the server's info message, stops
                // the chain and leaves the saved settings untouched.
                if (apim_userInfo.getStatus() == 1) {
                    // The remember flag follows the checkbox, but name and password are saved
                    // either way; initData only reads them back when the flag is true.
                    PreferencesHelper.setSettingBoolean("USER_PWD_REMEMBER", cbRemember.isChecked()); //记住密码
                    PreferencesHelper.setSettingString("USER_NAME", userName);
                    PreferencesHelper.setSettingString("USER_PWD", password);

                    // The user ID must be saved before the chain continues, because
                    // complete_member_message reads it back from PreferencesHelper.
                    PreferencesHelper.userManager().saveUserID(apim_userInfo.getUserInfo().getUserID());

                    serviceUserInfo();

                } else {
                    ToastUtil.showMessage(apim_userInfo.getInfo());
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
     * Fetches the signed-in user's details and sets the app-wide StationType from the post class
     * before moving on to complete_member_message.
     */
    private void serviceUserInfo() {

        PublicManageLogic.service_user_info(
                new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSucceed(Object result) {

                        APIM_UserInfo apim_userInfo = (APIM_UserInfo) result;

                        if (apim_userInfo.getStatus() == 1) {
                            // Each known post-class text maps to a STATION_NAME constant, and the
                            // technician supervisor value is treated as TECHNICIAN. An unmatched
                            // value leaves StationType as it was, and the chain still continues to
                            // saveUserInfo and complete_member_message.
                            if ("接待".equals(apim_userInfo.getUserInfo().getPostClass())) {
                                AppApplication.instance().StationType = Constants.STATION_NAME.REPRESENTATIVE;
                            } else if ("技师".equals(apim_userInfo.getUserInfo().getPostClass())) {
                                AppApplication.instance().StationType = Constants.STATION_NAME.TECHNICIAN;
                            } else if ("接待主管".equals(apim_userInfo.getUserInfo().getPostClass())) {
                                AppApplication.instance().StationType = Constants.STATION_NAME.CHARGE;
                            } else if ("技师主管".equals(apim_userInfo.getUserInfo().getPostClass())) { //技师主管按技师处理
                                AppApplication.instance().StationType = Constants.STATION_NAME.TECHNICIAN;
                            } else if ("管理者".equals(apim_userInfo.getUserInfo().getPostClass())) {
                                AppApplication.instance().StationType = Constants.STATION_NAME.MANAGER;
                            }
                            PreferencesHelper.userManager().saveUserInfo(apim_userInfo.getUserInfo());

                            complete_member_message();

                        } else {
                            ToastUtil.showMessage(apim_userInfo.getInfo());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.showNetErrorMessage();
                    }
                }
        );

    }

    /**
     * 解绑接口
     */
    private void remove_band_business() {
        // The device's unique ID identifies which binding to remove. On success the merchant
        // binding screen opens and this one finishes; a failure leaves the user here with no
        // message.
        String phoneID = Hardware.getUniqueId(mContext);
        InitializeManageLogic.remove_band_business(phoneID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                startActivity(new Intent(mContext, MerchantConnectActivity.class));
                finish();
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
     * 同步登录成员信息，结束后进入首页
     */
    private void complete_member_message() {
        // Both result callbacks are empty, so the outcome of this sync does not change where the
        // user goes; navigation to HomeActivity, with INTENT_FROM_LOGIN set, happens in onFinish.
        PublicManageLogic.complete_member_message(PreferencesHelper.userManager().getUserID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(mActivity, HomeActivity.class);
                intent.putExtra("INTENT_FROM_LOGIN", true);
                startActivity(intent);
                finish();
            }
        });
    }
}
