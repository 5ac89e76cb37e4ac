/*
 * Collects a licence plate number on a custom keyboard and looks up the vehicle's owner before
 * opening the next billing or membership screen. XKeyboardView key events feed the
 * GridPasswordView, and beforeInput swaps the keyboard layout according to how many characters are
 * already entered. The next button validates the text with spaces stripped, adds a separator
 * through StringUtils.insertSeparator, and calls scan_member_info or scan_result_info depending on
 * the application's module type. Each lookup shows a progress dialog, copies the plate into the
 * returned user, and picks the target activity and its INTENT_IS_FIRST flag from the response.
 */
package com.galremex.automobile.fragment;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.appoint.AppointDetailBillingActivity;
import com.galremex.automobile.activity.member.MemberBillDetailActivity;
import com.galremex.automobile.activity.member.MemberDetailRenewActivity;
import com.galremex.automobile.activity.quote.QuoteCustomerDetailsActivity;
import com.galremex.automobile.activity.sell.SellDetailBillActivity;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseFragment;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_User;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.XKeyboardView;
import com.galremex.automobile.view.gridpasswordview.GridPasswordView;

public class InputPlateNoFragment extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView; the three bound fields are null outside
     * that span.
     */
    Unbinder unbinder;
    @BindView(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @BindView(R.id.rtv_next)
    RoundTextView rtvNext;
    @BindView(R.id.view_keyboard)
    XKeyboardView viewKeyboard;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_plateno, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        // The keyboard does not edit the grid on its own; these callbacks forward each inserted
        // text and each delete.
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                gpvPlateNumber.appendPassword(text);
            }

            @Override
            public void onDeleteKeyEvent() {
                gpvPlateNumber.deletePassword();
            }
        });

        // Called once per initListener, that is once for each created view.
        gpvPlateNumber.togglePasswordVisibility();
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public boolean beforeInput(int currentLength) {
                if (currentLength == 0){
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.provice));
                    viewKeyboard.setVisibility(View.VISIBLE);
                }else if(currentLength >= 1 && currentLength < 2){
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.english));
                    viewKeyboard.setVisibility(View.VISIBLE);
                }else if((currentLength >= 2 && currentLength < 6) || currentLength == 7){
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                }else if(currentLength >= 6 && currentLength < 7){
                    viewKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
                    viewKeyboard.setVisibility(View.VISIBLE);
                }else {
                    viewKeyboard.setVisibility(View.GONE);
                    return false;
                }
                return true;
            }

            @Override
            public void onInputFinish(String psw) {
            }

            @Override
            public void onTextChanged(String psw) {

            }
        });
    }

    /**
     * Used for every module type except MEMBER; a type other than SELL, APPOINT or QUOTE still
     * reaches onSucceed but opens no screen.
     */
    private void scan_result_info(final String plateNumber){
        RepairManageLogic.scan_result_info(plateNumber, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_User result = (APIM_User) data;
                M_User m = result.getUserInfo();
                // A blank admission id is normalised to an empty string before the user object is
                // passed on in the intent.
                if (StringUtil.isBlank(m.getAdmissionID()))
                    m.setAdmissionID("");
                // The plate typed here, with its separator, replaces whatever plate the response
                // carried.
                m.setPlateNumber(plateNumber);

                switch (AppApplication.instance().moduleType) {
                    case SELL:
                        // Both branches open the same activity; only the INTENT_IS_FIRST flag
                        // differs, true when isFirst is 1 and false for any other value.
                        if (m.getIsFirst() == 1) {
                            Intent intent = new Intent(mContext, SellDetailBillActivity.class);
                            intent.putExtra("INTENT_IS_FIRST", true);
                            intent.putExtra("INTENT_M_USER", m);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, SellDetailBillActivity.class);
                            intent.putExtra("INTENT_IS_FIRST", false);
                            intent.putExtra("INTENT_M_USER", m);
                            startActivity(intent);
                        }
                        break;
                    case APPOINT:
                        if (m.getIsFirst() == 1) {
                            Intent intent = new Intent(mContext, AppointDetailBillingActivity.class);
                            intent.putExtra("INTENT_IS_FIRST", true);
                            intent.putExtra("INTENT_M_USER", m);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, AppointDetailBillingActivity.class);
                            intent.putExtra("INTENT_IS_FIRST", false);
                            intent.putExtra("INTENT_M_USER", m);
                            startActivity(intent);
                        }
                        break;
                    case QUOTE:
                        if (m.getIsFirst() == 1) {
                            Intent intent = new Intent(mContext, QuoteCustomerDetailsActivity.class);
                            intent.putExtra("INTENT_IS_FIRST", true);
                            intent.putExtra("INTENT_M_USER", m);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, QuoteCustomerDetailsActivity.class);
                            intent.putExtra("INTENT_IS_FIRST", false);
                            intent.putExtra("INTENT_M_USER", m);
                            startActivity(intent);
                        }
                        break;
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

    private void scan_member_info(final String plateNumber){
        MemberManageLogic.scan_member_info(plateNumber, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // Uses the non-cancellable progress dialog, unlike scan_result_info; both dialogs
                // are dismissed in onFinish.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_User result = (APIM_User) data;
                M_User m = result.getUserInfo();
                if (StringUtil.isBlank(m.getAdmissionID()))
                    m.setAdmissionID("");
                m.setPlateNumber(plateNumber);

                int userType = m.getUserType();
                // userType 0 and 1 open MemberBillDetailActivity with INTENT_IS_FIRST true and
                // false respectively, 2 opens MemberDetailRenewActivity without that flag, and any
                // other value opens nothing.
                switch (userType) {
                    case 0:
                        {
                            Intent intent = new Intent(mContext, MemberBillDetailActivity.class);
                            intent.putExtra("INTENT_M_USER", m);
                            intent.putExtra("INTENT_IS_FIRST", true);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // Declared without braces, so its scope runs through the remaining cases,
                        // which is why case 2 uses a different variable name.
                        Intent intent = new Intent(mContext, MemberBillDetailActivity.class);
                        intent.putExtra("INTENT_M_USER", m);
                        intent.putExtra("INTENT_IS_FIRST", false);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intentOld = new Intent(mContext, MemberDetailRenewActivity.class);
                        intentOld.putExtra("INTENT_M_USER", m);
                        startActivity(intentOld);
                        break;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {

    }

    private void initView() {

    }

    @OnClick(R.id.rtv_next)
    public void onViewClicked() {
        // Spaces are stripped before all the length checks, so the checks count entered characters
        // only.
        String plateNoStr = gpvPlateNumber.getPassWord();
        String replace = plateNoStr.replace(" ", "");
        if (StringUtils.isBlank(replace)) {
            ToastUtil.showMessage("请输入车牌号");
            return;
        }
        // With fewer than 7 characters the lookup is refused; 7 or more pass this check.
        if (replace.length() < 7) {
            ToastUtil.showMessage("车牌号不小于7位");
            return;
        }
        // For exactly 7 stripped characters, the plate is refused when getPassWord(7) returns
        // non-blank text.
        if (replace.length() == 7) {
            String passWord = gpvPlateNumber.getPassWord(7);
            if (!StringUtils.isBlank(passWord)){
                ToastUtil.showMessage("请输入正确的车牌号");
                return;
            }
        }
        // MEMBER routes to the member lookup; every other module type goes through
        // scan_result_info.
        if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.MEMBER)
            scan_member_info( StringUtils.insertSeparator(replace, "-", 2));
        else
            scan_result_info( StringUtils.insertSeparator(replace, "-", 2));
    }
}
