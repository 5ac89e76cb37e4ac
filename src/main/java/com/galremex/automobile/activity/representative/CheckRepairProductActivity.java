/*
 * Shows the details of one repair product on an appointment and lets the user confirm it with a
 * signature. initData reads the ids and flags from the intent. The first initView call finds no
 * product, requests it through RepairManageLogic and returns. The success callback stores the
 * product and calls initView again, which fills the views and sets the status, the signature image
 * and the confirm button from repairState. Confirming opens SignActivity, whose returned sign is
 * sent with appoint_repair_product_sure; if that succeeds, the screen finishes with RESULT_OK.
 */
package com.galremex.automobile.activity.representative;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.apimodel.APIM_ProductInfo;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

public class CheckRepairProductActivity extends BaseActivity {

    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public static final String INTENT_PRODUCT_ID = "INTENT_PRODUCT_ID";
    public static final String INTENT_REPAIR_STATE = "INTENT_REPAIR_STATE";
    /**
     * Request code for SignActivity, matched again in onActivityResult.
     */
    private static final int REQ_SIGN = 0x110;


    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelReason;
    @BindView(R.id.tv_repairState)
    TextView tvRepairState;
    @BindView(R.id.tv_productNumber)
    TextView tvProductNumber;
    @BindView(R.id.tv_productNum)
    TextView tvProductNum;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.tv_productNote)
    TextView tvProductNote;
    @BindView(R.id.tv_productMoney)
    TextView tvProductMoney;
    @BindView(R.id.tv_productNum1)
    TextView tvProductNum1;

    private String appointID, productID;
    /**
     * Sent with both requests and used to choose the status display; when the extra is missing it
     * is 0, which matches no case, so the status text keeps its layout default and confirm stays
     * hidden.
     */
    private int repairState;
    private int billType; // 1时隐藏确认按钮
    private int editPower; // 0无编辑权限
    /**
     * Null until the detail request returns a product; initView checks it to decide between
     * fetching and rendering.
     */
    private M_Product productInfo;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_check_repair_product);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        productID = getIntent().getStringExtra(INTENT_PRODUCT_ID);
        repairState = getIntent().getIntExtra(INTENT_REPAIR_STATE,0);
        // When these extras are absent they default to 0, so billType 0 leaves confirm eligible
        // and editPower 0 blocks confirming.
        billType = getIntent().getIntExtra("INTENT_BILL_TYPE",0);
        editPower = getIntent().getIntExtra("INTENT_EDIT_POWER",0);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("商品详情");

        // On the first pass there is nothing to show yet, so the request is started and the views
        // are filled later from its callback.
        if(productInfo == null){
            this.appoint_repair_product_info();
            return;
        }

        tvProductNumber.setText(productInfo.getProductNumber());
        tvProductName.setText(productInfo.getProductName());
        imageManager.loadUrlImage(productInfo.getProductPic(), ivProductPic);
        Convert.tvBottomAddImg(mContext, tvProductNote, productInfo.getProductName(), R.mipmap.tuijian);
        tvProductMoney.setText(Convert.getMoneyString3(productInfo.getProductMoney_new()));
        // The same quantity appears twice, prefixed with "x" here and bare in tvProductNum1, both
        // formatted through Convert.getMoneyString.
        tvProductNum.setText("x" + Convert.getMoneyString(productInfo.getProductNum()));
        tvProductNum1.setText(Convert.getMoneyString(productInfo.getProductNum()));
        tvDate.setText(productInfo.getSignTime());

        // Every optional section is hidden first, so each case below only has to turn on what
        // applies to it.
        llSign.setVisibility(View.GONE);
        rtvConfirm.setVisibility(View.GONE);
        llCancelReason.setVisibility(View.GONE);

        // States 3, 5 and 6 are pending and show the confirm button. States 1, 2 and 7 show the
        // signature row, but only when signPic is not blank. State 4 shows neither, so for example
        // state 2 with an empty signPic displays just the grey status text.
        switch (repairState){
            case 1:
                tvRepairState.setText("已确认");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                if(!StringUtil.isBlank(productInfo.getSignPic())) {
                    llSign.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(productInfo.getSignPic(), ivSign);
                }
                break;
            case 2:
                tvRepairState.setText("已取消");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.font_black_999));
                if(!StringUtil.isBlank(productInfo.getSignPic())) {
                    llSign.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(productInfo.getSignPic(), ivSign);
                }
                break;
            case 3:
                tvRepairState.setText("待确认");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                rtvConfirm.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvRepairState.setText("未提交");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                break;
            case 5:
                tvRepairState.setText("取消待确认");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                rtvConfirm.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvRepairState.setText("变更待确认");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.theme_red));
                rtvConfirm.setVisibility(View.VISIBLE);
                break;
            case 7:
                tvRepairState.setText("已变更");
                tvRepairState.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
                if(!StringUtil.isBlank(productInfo.getSignPic())) {
                    llSign.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(productInfo.getSignPic(), ivSign);
                }
                break;
        }

        // Applied after the switch so that it overrides it: with billType 1, confirm stays hidden
        // even in states 3, 5 and 6.
        if(billType == 1){
            rtvConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.ll_back, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rtv_confirm:
                // Without edit permission the user gets a permission toast and the signing screen
                // never opens.
                if(editPower == 0){
                    ToastUtil.showPowerErrorMessage(mContext, "客户确认");
                    return;
                }
                // The signature comes back through onActivityResult under REQ_SIGN, which then
                // sends the confirmation.
                startActivityForResult(new Intent(mContext, SignActivity.class), REQ_SIGN);
                break;
        }
    }

    /**
     * 商品详情
     */
    private void appoint_repair_product_info() {
        // repairState is sent along with the two ids, so the same screen can load a product in any
        // of its states.
        RepairManageLogic.appoint_repair_product_info(appointID, productID, repairState,new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                APIM_ProductInfo result = (APIM_ProductInfo) resultObj;
                // A non-null productInfo makes the next initView call fill the views instead of
                // sending another request; a null result leaves the screen as it is.
                productInfo = result.getProductInfo();
                if(productInfo == null){
                    return;
                }
                initView();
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
     * 确认商品
     */
    private void appoint_repair_product_sure(String sign) {
        // The sign string from SignActivity is passed through unchanged together with the current
        // ids and state.
        RepairManageLogic.appoint_repair_product_sure(appointID, productID, repairState, sign, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object resultObj) {
                // RESULT_OK tells the opening screen that the product was confirmed before this
                // screen closes; on failure the screen stays open and only a toast is shown.
                setResult(RESULT_OK);
                CheckRepairProductActivity.this.finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled signing, are ignored, so nothing is
        // sent.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQ_SIGN:
                    // The "RETURN_SIGN" extra is read directly from data, which is expected to be
                    // present whenever the result is RESULT_OK.
                    String signPic = data.getStringExtra("RETURN_SIGN");
                    appoint_repair_product_sure(signPic);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound after the base onCreate has run, so the @BindView fields are null
        // until this line.
        ButterKnife.bind(this);
    }
}
