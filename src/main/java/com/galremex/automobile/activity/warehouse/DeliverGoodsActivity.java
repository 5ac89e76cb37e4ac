/*
 * Shows one purchase order's details and lets the store book shipped goods into its warehouses.
 * Loading runs purchaseOrderInfo and storageRecord, which fill the goods list, the pending
 * storage-in list and the record list from InquiryLogic calls. The store's warehouses are fetched
 * on the first warehouse tap and cached in warehouseList and warehouseNames. Each pending good
 * carries its own chosen quantity and warehouse; storageIn checks and submits these, then reloads
 * both sections. initData must run before initView and initListener, because they use the orderID
 * and the adapters it sets up.
 */
package com.galremex.automobile.activity.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.warehouse.PurchaseGoodAdapter;
import com.galremex.automobile.adapter.warehouse.StorageInAdapter;
import com.galremex.automobile.adapter.warehouse.StorageRecordAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.InquiryLogic;
import com.galremex.automobile.model.M_PurchaseGood;
import com.galremex.automobile.model.M_Storage;
import com.galremex.automobile.model.M_Warehouse;
import com.galremex.automobile.model.apimodel.APIM_PurchaseOrderInfo;
import com.galremex.automobile.model.apimodel.APIM_StorageList;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购单详情 - 发货入库：采购单信息、采购商品、入库（已发货且有待入库数量时，逐项选仓库和数量）、入库记录。
 * Opened with "INTENT_ORDER_ID"; a successful storage-in sends BROADCAST_STORAGE_IN so the lists
 * reload.
 */
public class DeliverGoodsActivity extends BaseActivity {

    /**
     * Extra key for the order id; if the extra is absent, orderID is null and is passed to the
     * requests as is.
     */
    public static final String INTENT_ORDER_ID = "INTENT_ORDER_ID";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_carrier_company)
    TextView tvCarrierCompany;
    @BindView(R.id.tv_carrier_num)
    TextView tvCarrierNum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_send_proof)
    ImageView ivSendProof;
    @BindView(R.id.lv_goods)
    FixedListView lvGoods;
    @BindView(R.id.ll_storage_in)
    LinearLayout llStorageIn;
    @BindView(R.id.lv_storage_in)
    FixedListView lvStorageIn;
    @BindView(R.id.ll_storage_record)
    LinearLayout llStorageRecord;
    @BindView(R.id.lv_storage_record)
    FixedListView lvStorageRecord;

    private String orderID;
    /**
     * Store whose warehouses are listed and into which goods are booked; set once in initData.
     */
    private String organizeID;

    private PurchaseGoodAdapter purchaseGoodAdapter;
    private StorageInAdapter storageInAdapter;
    private StorageRecordAdapter storageRecordAdapter;

    //待入库商品
    private List<M_PurchaseGood> storageGoodList = new ArrayList<>();
    //门店仓库
    private List<M_Warehouse> warehouseList = new ArrayList<>();
    /**
     * Picker labels, kept index-aligned with warehouseList: picker index i selects
     * warehouseList.get(i).
     */
    private ArrayList<String> warehouseNames = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_deliver_goods);
    }

    @Override
    public void initData() {
        orderID = getIntent().getStringExtra(INTENT_ORDER_ID);
        // The store picked on the purchase order page, else the user's own store.
        organizeID = PreferencesHelper.userManager().getChangedOrgID();
        if (StringUtils.isBlank(organizeID)) {
            organizeID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
        }

        purchaseGoodAdapter = new PurchaseGoodAdapter(mContext, new ArrayList<M_PurchaseGood>());
        lvGoods.setAdapter(purchaseGoodAdapter);
        // This adapter is handed storageGoodList itself, so that list is only ever cleared and
        // refilled, never replaced, and changes appear after notifyDataSetChanged.
        storageInAdapter = new StorageInAdapter(mContext, storageGoodList);
        lvStorageIn.setAdapter(storageInAdapter);
        storageRecordAdapter = new StorageRecordAdapter(mContext, new ArrayList<M_Storage>());
        lvStorageRecord.setAdapter(storageRecordAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("采购单详情");
        purchaseOrderInfo();
        storageRecord();
    }

    @Override
    public void initListener() {
        // Fetches warehouses on the first tap only; while warehouseList is empty, including after
        // a fetch that returned none, every tap fetches again.
        storageInAdapter.setOnWarehouseChangeListener(new StorageInAdapter.OnWarehouseChangeListener() {
            @Override
            public void onNumChange(int position, RoundTextView tvWarehouseName) {
                if (ListUtils.isEmpty(warehouseList)) {
                    storesWarehouseList(position, tvWarehouseName);
                } else {
                    showWarehousePickerView(position, tvWarehouseName);
                }
            }
        });
    }

    /**
     * 采购单信息
     */
    private void purchaseOrderInfo() {
        InquiryLogic.purchaseOrderInfo(orderID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                APIM_PurchaseOrderInfo info = (APIM_PurchaseOrderInfo) o;
                tvNumber.setText(info.getDsInquiryId());
                tvState.setText(info.getOrderStateName());
                tvSupplier.setText(info.getSupplier());
                tvCarrierCompany.setText(info.getCarrierCompany());
                tvCarrierNum.setText(info.getCarrierNum());
                tvRemark.setText(info.getRemark());
                // With no proof URL the image is hidden instead of loading an empty path.
                if (StringUtils.isBlank(info.getSendProof())) {
                    ivSendProof.setVisibility(View.GONE);
                } else {
                    ivSendProof.setVisibility(View.VISIBLE);
                    imageManager.loadUrlImage(info.getSendProof(), ivSendProof);
                }

                purchaseGoodAdapter.setData(info.getPurchaseGoodList());

                // 已发货（状态 2）的商品还有待入库数量时才能入库；入库数量从 0 开始选
                storageGoodList.clear();
                if ("2".equals(info.getOrderState()) && info.getPurchaseGoodList() != null) {
                    for (M_PurchaseGood good : info.getPurchaseGoodList()) {
                        if (good.getNeedNum() > 0) {
                            // Starting at 0 means a good the user leaves untouched is skipped by
                            // storageIn.
                            good.setSelectNum(0);
                            storageGoodList.add(good);
                        }
                    }
                }
                storageInAdapter.notifyDataSetChanged();
                llStorageIn.setVisibility(storageGoodList.isEmpty() ? View.GONE : View.VISIBLE);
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
     * 入库记录
     */
    private void storageRecord() {
        InquiryLogic.storageRecord(orderID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object o) {
                // Failures are ignored below, so the record section keeps whatever it last showed;
                // a null or empty list hides it.
                List<M_Storage> list = ((APIM_StorageList) o).getStorageList();
                storageRecordAdapter.setData(list);
                llStorageRecord.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 门店仓库列表，取到后接着选择
     */
    private void storesWarehouseList(final int position, final RoundTextView tvWarehouseName) {
        InquiryLogic.storesWarehouseList(organizeID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object o) {
                warehouseList = ((APIM_WarehouseList) o).getWarehouseList();
                // Names are cleared before the empty check so no stale labels survive a fetch that
                // found no warehouses.
                warehouseNames.clear();
                if (ListUtils.isEmpty(warehouseList)) {
                    ToastUtil.showMessage("暂无仓库");
                    // Returns without opening the picker; the cache stays empty, so the next tap
                    // asks the server again.
                    return;
                }
                for (M_Warehouse warehouse : warehouseList) {
                    warehouseNames.add(warehouse.getWarehouseName());
                }
                showWarehousePickerView(position, tvWarehouseName);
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
     * position indexes storageGoodList and the chosen index indexes warehouseList, so both lists
     * must keep their order while the picker is open.
     */
    private void showWarehousePickerView(final int position, RoundTextView tvWarehouseName) {
        CommonDialog.showPickerView(mContext, warehouseNames, tvWarehouseName, "请选择仓库", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int index) {
                // The choice is stored on the good itself, where storageIn reads it later.
                M_PurchaseGood good = storageGoodList.get(position);
                good.setWarehouseID(warehouseList.get(index).getWarehouseID());
                good.setWarehouseName(warehouseList.get(index).getWarehouseName());
            }
        });
    }

    /**
     * 确认入库：数量大于 0 的商品都要选好仓库
     */
    private void storageIn() {
        // Only goods above 0 are sent. For A at 2 with a warehouse and B at 0, inList is [A]; if B
        // were at 1 with no warehouse, the whole submit stops with a message naming B.
        List<M_PurchaseGood> inList = new ArrayList<>();
        for (M_PurchaseGood good : storageGoodList) {
            if (good.getSelectNum() > 0) {
                if (StringUtils.isBlank(good.getWarehouseID())) {
                    ToastUtil.showMessage("请选择" + good.getGoodName() + "的入库仓库");
                    return;
                }
                inList.add(good);
            }
        }
        // No quantity above 0 means there is nothing to book.
        if (inList.isEmpty()) {
            ToastUtil.showMessage("请选择入库数量");
            return;
        }

        InquiryLogic.storageIn(orderID, organizeID, inList, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object o) {
                ToastUtil.showMessage("入库成功");
                // Notifies listeners of BROADCAST_STORAGE_IN that stock changed, then reloads this
                // screen; the reload resets every chosen quantity to 0 and drops goods with
                // nothing left to book.
                sendBroadcast(new Intent("BROADCAST_STORAGE_IN"));
                purchaseOrderInfo();
                storageRecord();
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
     * Both ids reach this method through DeliverGoodsActivity_ViewBinding, which routes every
     * bound tap here.
     */
    @OnClick({R.id.ll_back, R.id.tv_storage_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_storage_in:
                storageIn();
                break;
        }
    }
}
