/*
 * Header row that shows the car's current identity by its agreement name and lets the user switch
 * to another one. init shows the given identity and, when asked, fetches the identity list and the
 * account power for that identity. The list response decides whether the row becomes tappable.
 * Choosing an identity triggers a power query whose result is held in balanceResult and reported
 * through the change listener. The caller then calls changeIdentitySuccess to copy that result
 * into the power fields and show the new name. setAppointID must come before any power query that
 * should carry it. The change listener must be set before a choice is made, since it is called
 * without a null check.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderAutoIdentityView extends HeaderViewInterface<String> {

    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    private OnChangeCarIdentityListener onChangeCarIdentityListener;// 切换车辆身份监听

    private M_AutoIdentity autoIdentity;            // 当前车辆身份
    private List<M_AutoIdentity> autoIdentityList;  // 身份信息集合
    private ArrayList<String> nameList;             // 身份名字集合

    /**
     * At -1 by default; the values 1 and 2 block switching with a toast when the row is tapped.
     */
    private int specialState = -1;  // 特批状态，为1或2时不可变更身份
    private String accountPower;    // 账户可用权限
    private String afterPayPower;   // 后付款权限
    private double afterPayMoney;   // 后付款金额
    private String appointID;       // 加载预约用

    /**
     * Starts true and becomes false only when a loaded list contains the current identity's id. It
     * stays true if the current identity is missing from the list, and the row then treats it as
     * expired.
     */
    private boolean isOver = true;
    /**
     * Holds the power query result from the last chosen identity until changeIdentitySuccess
     * copies it into the fields.
     */
    private CommonResult balanceResult;     // 余额查询返回结果

    public HeaderAutoIdentityView(Activity activity) {
        super(activity);
    }

    public String getAccountPower() {
        return accountPower;
    }

    public void setAccountPower(String accountPower) {
        this.accountPower = accountPower;
    }

    public String getAfterPayPower() {
        return afterPayPower;
    }

    public void setAfterPayPower(String afterPayPower) {
        this.afterPayPower = afterPayPower;
    }

    public double getAfterPayMoney() {
        return afterPayMoney;
    }

    public void setAfterPayMoney(double afterPayMoney) {
        this.afterPayMoney = afterPayMoney;
    }

    /**
     * Read when each power query is sent, not when init runs.
     */
    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    @Override
    protected void getView(String o, ViewGroup viewGroup) {
        View newView = mInflate.inflate(R.layout.header_change_car_identity, viewGroup, false);
        if(viewGroup instanceof ListView){
            ((ListView) viewGroup).addHeaderView(newView);
        }else
            viewGroup.addView(newView);
        ButterKnife.bind(this,newView);
    }

    /**
     * autoIdentity must be non-null because its name is read at once. isInitAccountPower is
     * unboxed, so a null Boolean throws NullPointerException.
     */
    public void init(Boolean isInitAccountPower, M_AutoIdentity autoIdentity, String carID, String organizeOID){
        this.autoIdentity = autoIdentity;
        tvAutoIdentity.setText(autoIdentity.getAgreementName());
        // 查询账户权限
        if(isInitAccountPower) {
            get_car_identity(carID, organizeOID);
            // showError false makes the response write the power fields directly instead of going
            // through the change listener.
            serviceUser_account_power(autoIdentity, false);
        }
    }

    public void setSpecialState(int specialState) {
        this.specialState = specialState;
    }

    // 获取车辆身份信息
    private void get_car_identity(String carID, String organizeOID){
        PublicManageLogic.get_car_identity(carID, organizeOID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {

                APIM_AutoIdentityList result = (APIM_AutoIdentityList) data;
                autoIdentityList = result.getAutoIdentityList();
                nameList = new ArrayList<>();
                for (M_AutoIdentity autoIdentity : autoIdentityList) {
                    nameList.add(autoIdentity.getAgreementName());
                    // 存在已选身份
                    if(autoIdentity.getAutoIdentityDOID().equals(HeaderAutoIdentityView.this.autoIdentity.getAutoIdentityDOID())){
                        isOver = false;
                    }
                }

                if(!ListUtils.isEmpty(autoIdentityList)){
                    // The row becomes editable when there is more than one identity, or when the
                    // current one is absent. For example, a one-entry list matching the current id
                    // gives size 1 and isOver false, so there is no edit icon and no click. A
                    // one-entry list with a different id leaves isOver true, so the row is
                    // editable.
                    if(autoIdentityList.size()>1 || isOver) {
                        ivEdit.setVisibility(View.VISIBLE);
                        llRoot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // specialState is checked at click time, so a later
                                // setSpecialState call still takes effect.
                                if(specialState==1||specialState==2) {
                                    ToastUtil.showMessage("已申请特批优惠，不可变更身份");
                                }else {
                                    if (isOver) {
                                        // When the current identity counts as expired, the user
                                        // must confirm before the chooser opens. Both paths end in
                                        // the same power query for the chosen identity.
                                        CommonDialog.showYesOrNoDialog(mContext, "当前身份已过期，切换后将无法继续使用", null, null, new CommonDialog.OnYesCallback() {
                                            @Override
                                            public void onYesClick() {
                                                // autoIdentity here is the field, so the chooser
                                                // receives the identity currently shown.
                                                CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
                                                    @Override
                                                    public void onChoose(M_AutoIdentity autoIdentity) {
                                                        serviceUser_account_power(autoIdentity,true);
                                                    }

                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                });
                                            }
                                        }, null);
                                    } else {
                                        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity, new CommonDialog.ChooseAutoIdentityCallback() {
                                            @Override
                                            public void onChoose(M_AutoIdentity autoIdentity) {
                                                serviceUser_account_power(autoIdentity,true);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed() {
                // On failure the row stays non-editable, because no click handler is installed.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 查询账户权限
    private void serviceUser_account_power(final M_AutoIdentity identity, final boolean showError) {
        // showError true routes the result to balanceResult and the listener; false applies it to
        // the power fields.
        PublicManageLogic.serviceUser_account_power(identity.getAutoIdentityDOID(), this.appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object data) {
                CommonResult result = (CommonResult) data;
                if(showError){
                    balanceResult = result;
                    onChangeCarIdentityListener.onChangeCarIdentity(identity);
                }else {
                    setAccountPower(result.getAccountPower());
                    setAfterPayPower(result.getAfterPayPower());
                    setAfterPayMoney(result.getAfterPayMoney());
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void setOnChangeCarIdentityListener(OnChangeCarIdentityListener onChangeCarIdentityListener) {
        this.onChangeCarIdentityListener = onChangeCarIdentityListener;
    }

    // 切换车辆身份成功
    public void changeIdentitySuccess(M_AutoIdentity autoIdentity) {
        // balanceResult must already hold a response, which means an onChangeCarIdentity callback
        // must have come first; otherwise this throws NullPointerException. Clearing isOver makes
        // the next tap skip the expiry confirmation.
        setAccountPower(balanceResult.getAccountPower());
        setAfterPayPower(balanceResult.getAfterPayPower());
        setAfterPayMoney(balanceResult.getAfterPayMoney());
        isOver = false;
        this.autoIdentity = autoIdentity;
        tvAutoIdentity.setText(autoIdentity.getAgreementName());
    }

    public interface OnChangeCarIdentityListener{
        void onChangeCarIdentity(M_AutoIdentity autoIdentity);
    }
}
