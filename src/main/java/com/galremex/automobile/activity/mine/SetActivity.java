/*
 * Settings screen that shows the installed version, toggles the notification sound, checks for a
 * newer app version and opens the about, privacy, contact, change-password and logout actions. The
 * sound switch reads and writes the NOTIFY_RING setting, where 0 means sound on and 1 means off.
 * The update check asks the server for the latest version and compares its code with the installed
 * one. A higher server code opens a dialog whose confirm button opens the download path; otherwise
 * a toast says the app is current.
 */
package com.galremex.automobile.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.app.WebViewActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.InitializeManageLogic;
import com.galremex.automobile.model.M_AppInfo;
import com.galremex.automobile.model.apimodel.APIM_CommonAppVersion;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

public class SetActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;
    @BindView(R.id.ll_update)
    RelativeLayout llUpdate;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.ll_contact)
    RelativeLayout llContact;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_suggest)
    RelativeLayout llSuggest;
    @BindView(R.id.tv_quit)
    RoundTextView tvQuit;
    @BindView(R.id.ll_help)
    RelativeLayout llHelp;
    @BindView(R.id.ll_sound)
    RelativeLayout llSound;
    @BindView(R.id.switcher)
    Switch switcher;

    /**
     * Version info from the latest update check, kept in a field so the dialog callback can read
     * its path.
     */
    private M_AppInfo appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_set);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        llBack.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        lhTvTitle.setText("设置");
        // Shows the installed version name, while the update check compares integer version codes.
        tvVersionName.setText(getVersionName(mContext));

        //获取提示音设置
        boolean isSound = PreferencesHelper.getSettingInt("NOTIFY_RING") == 0 ? true : false;
        switcher.setChecked(isSound);
    }

    @Override
    public void initListener() {
        // Writes back the same encoding: checked stores 0 and unchecked stores 1.
        switcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PreferencesHelper.setSettingInt("NOTIFY_RING", 0);
            } else {
                PreferencesHelper.setSettingInt("NOTIFY_RING", 1);
            }
        });
    }

    /**
     * 更新APP
     */
    public void common_app_new_version() {
        // The progress dialog opens in onStart and closes in onFinish. A response with no version
        // info ends quietly, with no message.
        InitializeManageLogic.common_app_new_version(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object response) {
                final APIM_CommonAppVersion result = (APIM_CommonAppVersion) response;
                appInfo = result.getAppVersionInfo();
                if (appInfo == null) {
                    return;
                }
                //当前版本号小于最新版本号
                if (appInfo.getAppCode() > getVersionCode(mContext)) {
                    CommonDialog.showNewAppVersionDialog(mContext, appInfo, new CommonDialog.OnYesCallback() {
                        @Override
                        public void onYesClick() {
                            // ACTION_VIEW with the server path lets the system choose an app that
                            // can open the download link.
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(appInfo.getPath()));
                            startActivity(intent);
                        }
                    });
                } else {
                    //当前是最新版本！
                    ToastUtil.showMessage("当前已是最新版本！");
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
     * About, privacy and contact each open WebViewActivity with a title and a URL from Urls.
     * Update starts the version check, and quit asks for confirmation before calling logOut.
     */
    @OnClick({R.id.ll_back, R.id.ll_about, R.id.ll_change_pwd, R.id.ll_contact, R.id.ll_update, R.id.ll_secret, R.id.tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_about:
                Intent intent2 = new Intent(mContext, WebViewActivity.class);
                intent2.putExtra("INTENT_TITLE", "关于我们");
                intent2.putExtra("INTENT_URL", Urls.ABOUT_US);
                startActivity(intent2);
                break;
            case R.id.ll_secret:
                Intent intent3 = new Intent(mContext, WebViewActivity.class);
                intent3.putExtra("INTENT_TITLE", "隐私保护说明");
                intent3.putExtra("INTENT_URL", Urls.SECRET);
                startActivity(intent3);
                break;
            case R.id.ll_change_pwd:
                Intent intent = new Intent(mContext, ChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_update:
                showPd();
                common_app_new_version();
                break;
            case R.id.ll_contact:
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("INTENT_TITLE", "联系我们");
                intent1.putExtra("INTENT_URL", Urls.CONTACT_US);
                startActivity(intent1);
                break;
            case R.id.tv_quit:
                // Only the confirm callback is supplied, so cancelling the dialog leaves the user
                // signed in.
                CommonDialog.showYesOrNoDialog(mContext, "确认退出？", null, null, () -> {
                    logOut();
                }, null);
                break;
        }
    }
}
