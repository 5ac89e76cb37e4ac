/*
 * Takes the old password and a new one typed twice, checks them locally, then sends the old and
 * new values to the server through PublicManageLogic.user_password_edit. Only a successful reply
 * stores the new password and closes the screen. On failure the form stays filled for another try.
 * The request callbacks show and hide the progress dialog.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_change_pwd);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        lhTvTitle.setText("修改密码");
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
                // All three values are trimmed, so leading or trailing spaces are never part of a
                // password sent from here.
                String pwdOld = etOldPwd.getText().toString().trim();
                String pwdNew = etNewPwd.getText().toString().trim();
                String pwdConfirm = etConfirmPwd.getText().toString().trim();
                if (StringUtil.isBlank(pwdOld)) {
                    ToastUtil.showMessage("请输入原密码");
                    return;
                }
                // The confirmation has no blank check of its own; it only has to equal the new
                // password, so an empty confirm fails the equality test below.
                if (StringUtil.isBlank(pwdNew)) {
                    ToastUtil.showMessage("请输入新密码");
                    return;
                }
                // The comparison is exact and case-sensitive: "Abc123" against "abc123" stops here
                // and no request is made.
                if (!pwdNew.equals(pwdConfirm)) {
                    ToastUtil.showMessage("两次输入的新密码不一致");
                    return;
                }
                user_password_edit(pwdOld, pwdNew);
                break;
        }
    }

    /**
     * 用户密码修改
     */
    private void user_password_edit(String pwdOld, final String pwdNew) {
        PublicManageLogic.user_password_edit(pwdOld, pwdNew, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The stored password is what the home screen logs in with again after a post
                // change, and what the login screen fills in when it is remembered.
                PreferencesHelper.setSettingString("USER_PWD", pwdNew);
                ToastUtil.showMessage("密码修改成功");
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
}
