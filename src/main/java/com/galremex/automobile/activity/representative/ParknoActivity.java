/*
 * Lets the user edit a vehicle plate number and hands the edited value back to the screen that
 * opened it. The current plate arrives as the "plateNumber" Intent extra. A custom on-screen
 * keyboard feeds characters into a grid input, and its key layout is swapped according to which
 * grid cell is about to be filled. Saving strips spaces from the grid text and then either just
 * closes when nothing changed, returns the number with a "-" separator inserted under "REQ_NUMBER"
 * with RESULT_OK, or shows an error toast. The views are assigned, and both header taps routed to
 * onViewClicked, by ParknoActivity_ViewBinding.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

/**
 * usage  改车牌号
 */

public class ParknoActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    /**
     * Original plate from the launching Intent; the save handler compares the edited text with it
     * so an unchanged plate just closes the screen.
     */
    private String plateNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_parkno);
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, and text.equals(null) is then false,
        // so saving always goes on to the length check.
        plateNumber = getIntent().getStringExtra("plateNumber");
    }

    @Override
    public void initView() {
        lhTvTitle.setText("修改车牌号");
        // Reveals the right-hand header slot and labels it as the save button handled in
        // onViewClicked.
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");

        // Opens on the R.xml.provice layout, the same one beforeInput picks for cell 0.
        viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.provice));
    }

    @Override
    public void initListener() {
        // Keyboard events go straight into the grid: each inserted key string is appended and
        // delete calls deletePassword.
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String s) {
                gpvPlateNumber.appendPassword(s);
            }

            @Override
            public void onDeleteKeyEvent() {
                gpvPlateNumber.deletePassword();
            }

        });

        // Called once, so the grid's password visibility is flipped a single time when listeners
        // are installed.
        gpvPlateNumber.togglePasswordVisibility();
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public boolean beforeInput(int index) {

                // Picks the layout by cell index: 0 uses provice, 1 uses english, 2–5 and 7 use
                // qwerty_without_chinese, 6 uses qwerty, and any other index hides the keyboard
                // and returns false.
                if (index == 0) {
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.provice));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 1 && index < 2) {
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.english));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 2 && index < 6 || index == 7) {
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (index >= 6 && index < 7) {
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    // Reached for index 8 and above or a negative index; only this branch returns
                    // false.
                    viewKeyboard.setVisibility(View.GONE);
                    return false;
                }

            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:

                // Spaces are removed before any check, so "A B C" is compared and measured as
                // "ABC".
                String text = gpvPlateNumber.getPassWord();
                text = text.replace(" ", "");
                if (text.equals(plateNumber)) {
                    // An unchanged plate finishes without calling setResult, so no "REQ_NUMBER"
                    // extra is returned.
                    finish();
                } else if (!StringUtils.isBlank(text) && text.length() >= 7) {
                    Intent intent = new Intent();
                    intent.putExtra("REQ_NUMBER", StringUtils.insertSeparator(text, "-", 2));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showMessage("请输入正确的车牌号");
                }
                break;
        }
    }

}
