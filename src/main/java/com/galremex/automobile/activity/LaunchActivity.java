/*
 * Decides the first screen by sending the device's unique ID to the server. A status of 1 in the
 * reply passes that reply to Urls.initUrl and then opens login; any other status opens merchant
 * linking. This screen sets no layout and stays open when the request fails.
 */
package com.galremex.automobile.activity;

import android.content.Intent;

import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.InitializeManageLogic;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Hardware;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

/**
 * 启动页：检验本机是否绑定过商户，已绑定进入登录，否则进入商户关联
 */
public class LaunchActivity extends BaseActivity {

    @Override
    public void setContentView() {

    }

    @Override
    public void initData() {
        // Runs once per creation, with no progress dialog and no retry.
        InitializeManageLogic.get_bandInfo_byPhoneID(Hardware.getUniqueId(mContext), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                if (commonResult.getStatus() == 1) {
                    Urls.initUrl(commonResult);
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, MerchantConnectActivity.class));
                }
                // Finishes only after a reply, so going back from the next screen does not return
                // here.
                finish();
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
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
