/*
 * Shows the details of one historical bill. initData reads the bill ID from the launching intent
 * and requests that bill. On success, the callback fills the date, code, type and amount views and
 * builds a styled total line. A progress dialog that the user cannot cancel stays up from the
 * request's start until its finish callback. The text views are bound in onCreate, and tapping the
 * back view closes the screen.
 */
package com.galremex.automobile.activity.remind;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.AdoptManageLogic;
import com.galremex.automobile.model.M_Bill;
import com.galremex.automobile.model.apimodel.APIM_BillInfo;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.RxTextTool;

/**
* @content 历史单据详情
*/
public class DocumentHistoryDetailActivity extends BaseActivity {

    /**
     * Extra key that initData reads. If the extra is missing, getStringExtra returns null, and
     * billID is sent to the request as null.
     */
    public static final String INTENT_BILL_ID = "INTENT_BILL_ID";  // M_Bill  单据ID

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_billType)
    TextView tvBillType;
    @BindView(R.id.tv_billMoney)
    TextView tvBillMoney;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;

    private String billID = "";
    /**
     * Starts as an empty bill and is replaced by the server's bill in onSucceed, which is the only
     * place it is read.
     */
    private M_Bill bill = new M_Bill();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick handler. Each of those views must
        // exist in the current layout, or binding throws.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_document_history_detail);
    }

    @Override
    public void initData() {
        billID = getIntent().getStringExtra(INTENT_BILL_ID);

        complaint_history_bill_choose();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("历史单据");

    }

    @Override
    public void initListener() {

    }

    /**
     * 单据详情
     * @method complaint_history_bill_choose
     */
    private void complaint_history_bill_choose() {
        // Requests the bill for billID. onStart and onFinish bracket the request with the progress
        // dialog, so the dialog is dismissed whichever way the request ends.
        AdoptManageLogic.complaint_history_bill_choose(billID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                final APIM_BillInfo apim_billInfo = (APIM_BillInfo) object;
                // Every view filled below reads from this bill, so the bill must be set before any
                // of them.
                bill = apim_billInfo.getBillInfo();
                tvDate.setText(bill.getBillDate());
                tvBillCode.setText("订单编号: " + bill.getBillCode());
                tvBillType.setText(bill.getBillName());
                tvBillMoney.setText(Convert.getMoneyString3(bill.getBillMoney()));
                // Builds one styled string in three runs: "合计" in dark text, the paid amount in
                // orange at 1.5 times the size, then the freight and discount amounts in grey
                // inside parentheses. The result is written into tvPayMoney.
                RxTextTool.getBuilder("", mContext).append("合计").setForegroundColor(ColorUtil.getColor(R.color.font_black_222))
                        .append(Convert.getMoneyString3(bill.getPayMoney())).setForegroundColor(ColorUtil.getColor(R.color.theme_orange)).setProportion(1.5f)
                        .append("（含运费" + Convert.getMoneyString3(bill.getFreightMoney()) + "，已减免" + Convert.getMoneyString3(bill.getDiscountMoney()) + "）").setForegroundColor(ColorUtil.getColor(R.color.font_black_999))
                        .into(tvPayMoney);
            }

            @Override
            public void onFinish() {
                dismissPd();
            }

            @Override
            public void onFailed() {

            }

        });
    }

    /**
     * The switch picks the action by the tapped view's ID; a tap on the back view finishes the
     * activity.
     */
    @OnClick({R.id.ll_back, R.id.ll_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
