/*
 * Lets the user pick one order source from recent repair bills, or shows the sources of an
 * existing bill read-only, and hands the checked entry back to the caller. initData reads the
 * intent extras and attaches an empty adapter. initView then picks the mode by whether a bill ID
 * was passed and starts one request, whose success callback fills the adapter. A progress dialog
 * is shown from onStart to onFinish of either request. Leaving by the back row or the system back
 * key returns the adapter's checked entry with RESULT_OK.
 */
package com.galremex.automobile.activity.wash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.wash.PaySourceAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_PaySource;
import com.galremex.automobile.model.apimodel.APIM_PaySourceList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @note 订单来源
 */
public class PaySourceActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    public static final String INTENT_WASH_ID = "INTENT_WASH_ID";
    public static final String INTENT_CAR_ID = "INTENT_CAR_ID";
    public static final String INTENT_BILL_ID = "INTENT_BILL_ID";
    public static final String INTENT_SELECTED_DATA = "INTENT_SELECTED_DATA";
    private String washID;
    private String billID;  // 存在时为订单来源「订单查看」模式
    private String carID;
    /**
     * Entry chosen earlier by the caller. Only list mode uses it, to pre-check the row with the
     * same bill ID.
     */
    private M_PaySource selectedPaySource;
    private PaySourceAdapter paySourceAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_pay_source);
    }

    @Override
    public void initData() {
        washID = getIntent().getStringExtra(INTENT_WASH_ID);
        billID = getIntent().getStringExtra(INTENT_BILL_ID);
        carID = getIntent().getStringExtra(INTENT_CAR_ID);
        // Null when the caller passes no selection, in which case no row starts checked.
        selectedPaySource = (M_PaySource) getIntent().getSerializableExtra(INTENT_SELECTED_DATA);
        paySourceAdapter = new PaySourceAdapter(mContext, new ArrayList<M_PaySource>());
        lv.setAdapter(paySourceAdapter);
    }

    @Override
    public void initView() {
        // When StringUtil.isBlank accepts the bill ID, the screen lists recent bills to pick from.
        // Otherwise it shows the given bill's source read-only.
        if (StringUtil.isBlank(billID)) {
            lhTvTitle.setText("最近维修单");
            // 最近维修单
            pay_source_list();
        } else {
            lhTvTitle.setText("订单来源");
            // 订单查看
            paySourceAdapter.setJustLook(true);
            pay_source_info();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindView fields stay unset until this call, so any code that touches them must run
        // after it.
        ButterKnife.bind(this);
    }

    /**
     * 最近维修单
     **/
    private void pay_source_list() {
        WashManageLogic.pay_source_list(washID, carID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_PaySourceList paySourceList = (APIM_PaySourceList) data;
                List<M_PaySource> list = paySourceList.getPaySourceList();
                // A null or empty list shows the no-data panel and leaves the adapter's rows
                // unchanged.
                if (list == null || list.isEmpty()) {
                    lv.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                    rlNoData.setVisibility(View.GONE);
                    if (selectedPaySource != null) {
                        // Only the first row whose bill ID equals the selected one is checked. For
                        // example, a selected B2 over rows B1, B2, B3 checks B2 alone, and with no
                        // match nothing is checked.
                        for (M_PaySource paySource : list) {
                            if (selectedPaySource.getBillID().equals(paySource.getBillID())) {
                                paySource.setCheck(true);
                                break;
                            }
                        }
                    }
                    paySourceAdapter.setData(list);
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
     * 获取订单来源
     **/
    private void pay_source_info() {

        WashManageLogic.pay_source_info(mContext, billID, new HttpRequest.AutoCallback() {

            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_PaySourceList paySourceList = (APIM_PaySourceList) data;
                List<M_PaySource> list = paySourceList.getPaySourceList();
                // Unlike list mode, there is no empty check or visibility switch here; the list
                // goes to the adapter as returned.
                paySourceAdapter.setData(list);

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

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Carries whatever the adapter reports as checked, in view mode as well, and RESULT_OK is
        // set in every case.
        intent.putExtra(INTENT_SELECTED_DATA, paySourceAdapter.getCheckedData());
        setResult(RESULT_OK, intent);
        // setResult must come before finishing, which super.onBackPressed does, for the caller to
        // receive the result.
        super.onBackPressed();
    }
}
