/*
 * Binds this device to a merchant: the user enters a merchant ID and a binding password, and
 * leaving the ID field triggers a lookup that fills in the merchant's name. A click on the button
 * checks both fields and sends them with the device's unique ID. On success the returned result
 * initialises Urls, its merchant code is saved in settings, and LoginActivity opens in place of
 * this screen. textWatcher greys or highlights the button as the two fields fill.
 */
package com.galremex.automobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.StringUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.InitializeManageLogic;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Hardware;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * 商户关联页面
 */
public class MerchantConnectActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.tv_login)
    RoundTextView tvLogin;

    /**
     * merchantID is written both by the focus listener and by the click handler, so whichever ran
     * last decides what get_buseineeName_byID or band_business sends.
     */
    String merchantID;
    String merchantName;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_merchant_connect);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            StringUtils.isBlank(etName.getText().toString());
            StringUtils.isBlank(etPwd.getText().toString());

            // The button is highlighted only when both the ID and password fields are non-blank.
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

        // The lookup fires only when the ID field loses focus with non-blank text; clearing the
        // field leaves the previously shown merchant name in place.
        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (!StringUtil.isBlank(etName.getText().toString())) {
                    merchantID = etName.getText().toString();

                    get_buseineeName_byID();
                }
            }
        });
    }

    @OnClick({R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login: //登录
                merchantID = etName.getText().toString();
                password = etPwd.getText().toString();

                // The checks run in order, so an empty ID is reported before an empty password and
                // no request is sent.
                if (StringUtils.isBlank(merchantID)) {
                    ToastUtil.showMessage("请输入商户ID");
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    ToastUtil.showMessage("请输入关联密码");
                    return;
                }
                band_business();
                break;

        }
    }

    /**
     * 获取商户名称
     */
    private void get_buseineeName_byID() {
        InitializeManageLogic.get_buseineeName_byID(merchantID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                // Failures are ignored, so on a failed lookup the merchant name field keeps its
                // previous text.
                etMerchantName.setText(commonResult.getBuseineeName());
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
     * 商户关联
     */
    private void band_business() {
        // The device's unique ID is sent with the binding, and LoginActivity's unbind path sends
        // the same ID to remove it.
        String phoneID = Hardware.getUniqueId(mContext);

        InitializeManageLogic.band_business(merchantID, password, phoneID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;

                // Urls are initialised from the binding result and the merchant code is saved
                // before LoginActivity starts. This request shows no progress dialog, and a
                // failure leaves the user here with no message.
                Urls.initUrl(commonResult);

                PreferencesHelper.setSettingString("MERCHANTCODE", commonResult.getMerchantCode());

                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });

    }
}
