/*
 * Runs a dialog-style screen for charging back a sale. It reads the sale ID and a product flag
 * from the launching intent, loads chargeback reasons and warehouses from the server, and lets the
 * user pick one of each. Each list is kept twice: as model objects and as a parallel list of
 * display names, so one picker position indexes both. The picked IDs stay in fields until the
 * confirm button checks the shown text and sends the request. On success the request broadcasts,
 * returns RESULT_OK and closes the screen.
 */
package com.galremex.automobile.activity.sell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_BackReason;
import com.galremex.automobile.model.M_Warehouse;
import com.galremex.automobile.model.apimodel.APIM_BackReasonList;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BackOrderActivity extends Activity{


    private Context mContext;
    /**
     * Shown only while the chargeback request runs; the two list loads never show it.
     */
    public LoadingDialog loadingDialog;


    @BindView(R.id.tv_reason)
    RoundTextView tvReason;	//退单原因
    @BindView(R.id.tv_warehouse)
    RoundTextView tvWarehouse;	//退料仓
    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;

    /**
     * Intent extra keys: the sale ID string, and an int that is 1 when the sale is a product.
     */
    public static final String INTENT_SALEID = "INTENT_SALEID";
    public static final String INTENT_IS_PRODUCT = "INTENT_IS_PRODUCT";

    private String saleID;
    private int isProduct;	//是否是产品
    /**
     * Both IDs start empty and change only through a picker choice; for a non-product sale
     * warehouseID stays empty and is sent that way.
     */
    private String backReasonID = "";	//退单原因ID
    private String warehouseID = "";	//退料仓ID

    private List<M_BackReason> backReasonList;	//退单原因列表
    private List<M_Warehouse> warehouseList;
    private ArrayList<String> backReasonStrList;  //退单原因字符串列表
    private ArrayList<String> warehouseStrList;  //退料仓字符串列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a half-filled chargeback from being lost to a stray tap outside the dialog.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.alert_dialog_sell_back_order_layout);
        ButterKnife.bind(this);

        // Created before init so a later submit has a dialog to show; its message is set once
        // here.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessageText("加载中...");
        init();
    }

    private void init() {
        mContext = this;
        saleID = getIntent().getStringExtra(INTENT_SALEID);
        // A missing extra defaults to 0, which counts as not a product.
        isProduct = getIntent().getIntExtra(INTENT_IS_PRODUCT, 0);
        if (isProduct == 1) {
            llWarehouse.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the warehouse row's space, so the dialog has the
            // same height either way.
            llWarehouse.setVisibility(View.INVISIBLE);
        }

        // Both requests start at once and finish independently; neither waits for the other.
        charge_back_reason();
        charge_back_warehouse();
    }

    /**
     * Shows the dialog only if it exists and is not already up; any exception is printed and
     * swallowed so a display failure does not end the screen.
     */
    public void showPd(){
        try {
            if (null != loadingDialog && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dismissPd(){
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void charge_back_reason(){
        SaleManageLogic.charge_back_reason(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                // Rebuilds the name list from scratch in backReasonList's order, so picker
                // position n maps to backReasonList.get(n).
                APIM_BackReasonList apimBackReasonList = (APIM_BackReasonList)object;
                backReasonList = apimBackReasonList.getBackReasonList();
                backReasonStrList = new ArrayList<>();
                for (M_BackReason backReason : backReasonList) {
                    backReasonStrList.add(backReason.getBackReasonName());
                }
            }

            @Override
            public void onFailed() {
                // On failure both lists keep their earlier values, which are null if no load has
                // succeeded.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void charge_back_warehouse(){
        SaleManageLogic.charge_back_warehouse(new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_WarehouseList apimWarehouseList = (APIM_WarehouseList)object;
                warehouseList = apimWarehouseList.getWarehouseList();
                warehouseStrList = new ArrayList<>();
                for (M_Warehouse warehouse : warehouseList) {
                    warehouseStrList.add(warehouse.getWarehouseName());
                }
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

    //退单/退料
    private void sale_charge_back(){
        // The request always carries warehouseID, even for a non-product sale where it is still
        // the empty string.
        SaleManageLogic.sale_charge_back(saleID, backReasonID, warehouseID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // Paired with dismissPd in onFinish, so the loading dialog covers exactly the
                // request's lifetime.
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                // Broadcasts a fixed action string so any receiver registered for it can react;
                // setResult then reports success to a caller that started this screen for a
                // result.
                sendBroadcast(new Intent("BROADCAST_SALE_CHARGE_BACK_SUCCESS"));

                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed() {
                // The screen stays open with the chosen values intact, so the user can press
                // confirm again.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    @OnClick({R.id.tv_no, R.id.tv_reason, R.id.tv_warehouse, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no: //取消
                finish();
                break;
            case R.id.tv_reason: //退单原因
                CommonDialog.showPickerView(mContext, backReasonStrList, tvReason, "请选择退单原由", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        // The position indexes backReasonList because backReasonStrList was built
                        // from it in the same order.
                        backReasonID = backReasonList.get(position).getBackReasonID();
                    }
                });
                break;
            case R.id.tv_warehouse: //退料仓
                CommonDialog.showPickerView(mContext, warehouseStrList, tvWarehouse, "请选择退料仓库", new CommonDialog.OnChooseCallback() {
                    @Override
                    public void onChooseCallback(int position) {
                        warehouseID = warehouseList.get(position).getWarehouseID();
                    }
                });
                break;
            case R.id.tv_yes: //保存
                //校验
                if (StringUtils.isBlank(tvReason.getText().toString())) {
                    ToastUtil.showMessage("请选择退单原由");
                    return;
                }
                if (isProduct == 1 && StringUtils.isBlank(tvWarehouse.getText().toString())) {
                    ToastUtil.showMessage("请选择退料仓库");
                    return;
                }

                sale_charge_back();
                break;
        }
    }
}
