/*
 * Shows the maintenance items suggested for a vehicle and lets the user pick products for them,
 * splitting the oil item out into its own panel with its own product list. initData reads the
 * starting data from intent extras and builds both adapters, initView renders the list, and the
 * adapter callbacks set in initListener either load products for an item or open the confirm
 * screen. Picked products reach selectProductList only through the confirm broadcast. tv_select
 * can refetch suggestions for a new mileage after a query-count check, which reruns
 * showMaintainList on the new list.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.MaintainProductAdapter;
import com.galremex.automobile.adapter.representative.ProposalProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Appoint;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_MaintenanceProductList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 养护建议：按建议选择商品
 * Started for a result by the pre-project screen. A product picked from the oil list or from an
 * expanded item goes through ConfirmProductActivity (INTENT_FROM is this class's simple name),
 * whose BROADCAST_CONFIRM_PRODUCT_SUCCESS adds it to the selection; "完成" returns the selection
 * under INTENT_SELECT_PRODUCTS with RESULT_OK.
 */
public class MaintainProposalProductFilterActivity extends BaseActivity {

    public static final String INTENT_VIN = "INTENT_VIN";
    public static final String INTENT_MILEAGE = "INTENT_MILEAGE";
    public static final String INTENT_MAINTAIN = "INTENT_MAINTAIN";
    public static final String INTENT_IS_SELECT = "INTENT_IS_SELECT";
    public static final String INTENT_APPOINT_INFO = "INTENT_APPOINT_INFO";
    public static final String INTENT_SELECT_PRODUCTS = "INTENT_SELECT_PRODUCTS";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_select)
    RoundTextView tvSelect;
    @BindView(R.id.ll_oil)
    LinearLayout llOil;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_fillAmoutReal)
    TextView tvFillAmoutReal;
    @BindView(R.id.tv_fillAmoutRef)
    TextView tvFillAmoutRef;
    @BindView(R.id.flv_oil)
    FixedListView flvOil;
    @BindView(R.id.tv_no_oil)
    TextView tvNoOil;
    @BindView(R.id.flv_proposal)
    FixedListView flvProposal;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rtv_complete)
    RoundTextView rtvComplete;

    private String vin;
    /**
     * The dialog input in fnSvr_GetCurrentCount replaces this value, and fnSvr_GetMaintenance
     * sends it, so a requery uses the mileage last shown in tvMileage.
     */
    private String mileage;
    /**
     * Only decides whether tv_select, and with it the requery path, is visible.
     */
    private boolean isSelect;
    /**
     * Never null after initData; its appointment id and vehicle fields go into every product and
     * suggestion request.
     */
    private M_Appoint appointInfo;
    /**
     * Holds only the non-oil items once showMaintainList has run, because the oil entry is taken
     * out of it.
     */
    private List<M_OilInfo> maintainList = new ArrayList<>();
    /**
     * Assigned only here, so it is always an ArrayList and the Serializable casts below hold; it
     * is both passed to the confirm screen and returned as the result.
     */
    private List<M_Product> selectProductList = new ArrayList<>();
    private ProposalProductAdapter adapter;
    private MaintainProductAdapter productAdapter;
    /**
     * Kept as a field so the dialog's own callback can dismiss it; it is assigned before any input
     * can arrive.
     */
    private Dialog dlg;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_maintain_proposal_product_filter);
    }

    @Override
    public void initData() {
        vin = getIntent().getStringExtra(INTENT_VIN);
        mileage = getIntent().getStringExtra(INTENT_MILEAGE);
        isSelect = getIntent().getBooleanExtra(INTENT_IS_SELECT, false);
        appointInfo = (M_Appoint) getIntent().getSerializableExtra(INTENT_APPOINT_INFO);
        // With no appointment passed, an empty M_Appoint is used so the getters in the requests do
        // not hit null; the values they return may then be null.
        if (appointInfo == null) {
            appointInfo = new M_Appoint();
        }
        // Unchecked cast: a list with another element type would fail only when its items are
        // read.
        List<M_OilInfo> list = (List<M_OilInfo>) getIntent().getSerializableExtra(INTENT_MAINTAIN);
        if (list != null) {
            // Copied into a new ArrayList so showMaintainList can remove the oil entry from a list
            // that supports removal.
            maintainList = new ArrayList<>(list);
        }
        // The adapters start empty and get their data from showMaintainList and the product
        // requests; the views must already be bound here, since setAdapter is called on them.
        adapter = new ProposalProductAdapter(mContext, new ArrayList<M_OilInfo>());
        flvProposal.setAdapter(adapter);
        productAdapter = new MaintainProductAdapter(mContext, new ArrayList<M_Product>());
        flvOil.setAdapter(productAdapter);
        // ConfirmProductActivity reports each confirmed product with this action.
        registerReceiver(new String[]{"BROADCAST_CONFIRM_PRODUCT_SUCCESS"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("养护建议");
        tvSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        tvVin.setText(StringUtils.isBlank(vin) ? "" : vin);
        // A blank mileage shows as 0km: null gives "0km" and "12000" gives "12000km".
        tvMileage.setText((StringUtils.isBlank(mileage) ? "0" : mileage) + "km");
        showMaintainList();
        setCount();
    }

    @Override
    public void initListener() {
        // Expanding an item loads its products by item name; choosing a product from either list
        // opens the confirm screen for it.
        adapter.setOnShowProductListener((position, listView) -> maintenance_product_list(adapter.getItem(position)));
        adapter.setOnChooseProductListener(product -> confirmProduct(product));
        productAdapter.setOnChooseProductListener(position -> confirmProduct(productAdapter.getItem(position)));
    }

    /**
     * Takes the oil entry out for the oil panel and lists the other items by keep mode.
     */
    private void showMaintainList() {
        // If no item is named 机油, oils stays empty and the oil panel is replaced by tv_no_oil.
        List<M_Oil> oils = new ArrayList<>();
        for (int i = 0; i < maintainList.size(); i++) {
            if ("机油".equals(maintainList.get(i).getItem())) {
                oils = maintainList.get(i).getOilAttr();
                // Only the first 机油 entry is removed, and the break stops the loop from reading on
                // after the indexes shift.
                maintainList.remove(i);
                break;
            }
        }
        setOilData(oils);

        // A single remaining item whose comment is 无需保养 counts as no suggestion, the same as an
        // empty list.
        if (maintainList.isEmpty() || (maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment()))) {
            tvNoData.setVisibility(View.VISIBLE);
            flvProposal.setVisibility(View.GONE);
            adapter.setData(new ArrayList<M_OilInfo>());
        } else {
            tvNoData.setVisibility(View.GONE);
            flvProposal.setVisibility(View.VISIBLE);
            // Sorts on the text form of keepMode, so values compare as strings: keep modes 2, 10,
            // 1 sort to 1, 10, 2, and a null keepMode sorts as the word null.
            Collections.sort(maintainList, (m1, m2) -> String.valueOf(m1.getKeepMode()).compareTo(String.valueOf(m2.getKeepMode())));
            adapter.setData(maintainList);
        }
    }

    private void setOilData(List<M_Oil> oils) {
        // All five oil texts are cleared first, so nothing from an earlier suggestion is left when
        // the new data lacks a field.
        tvSpec.setText("");
        tvType.setText("");
        tvGrade.setText("");
        tvFillAmoutReal.setText("");
        tvFillAmoutRef.setText("");
        if (ListUtils.isEmpty(oils)) {
            llOil.setVisibility(View.GONE);
            tvNoOil.setVisibility(View.VISIBLE);
            return;
        }
        llOil.setVisibility(View.VISIBLE);
        tvNoOil.setVisibility(View.GONE);
        // Each M_Oil fills at most one text, chosen in this order: real fill amount, reference
        // fill amount, then desc 规格, 类型 or 级别. A later entry for the same text overwrites an
        // earlier one, and an entry with fillAmoutReal 4 and fillAmoutRef 4.5 shows only 4L.
        for (M_Oil oil : oils) {
            if (!StringUtils.isBlank(oil.getFillAmoutReal())) {
                tvFillAmoutReal.setText(oil.getFillAmoutReal() + "L");
            } else if (!StringUtils.isBlank(oil.getFillAmoutRef())) {
                tvFillAmoutRef.setText(oil.getFillAmoutRef() + "L");
            } else if ("规格".equals(oil.getDesc())) {
                tvSpec.setText(oil.getSpec());
            } else if ("类型".equals(oil.getDesc())) {
                tvType.setText(oil.getType());
            } else if ("级别".equals(oil.getDesc())) {
                tvGrade.setText(oil.getGrade());
            }
        }
        // Oil products are requested only when there is oil data.
        oil_product_list();
    }

    private void setCount() {
        // Two selected products, for example, show as 已选2件商品.
        tvQuantity.setText("已选" + selectProductList.size() + "件商品");
    }

    private void confirmProduct(M_Product product) {
        // The confirm screen reports back by broadcast rather than by result, so startActivity is
        // enough; the current selection travels with the product.
        Intent intent = new Intent(mContext, ConfirmProductActivity.class);
        intent.putExtra("INTENT_APPOINT_ID", appointInfo.getAppointID());
        intent.putExtra("INTENT_FROM", MaintainProposalProductFilterActivity.class.getSimpleName());
        intent.putExtra("INTENT_PRODUCT_ID", product.getProductID());
        intent.putExtra("INTENT_M_PRODUCT", product);
        intent.putExtra("INTENT_SELECT_PRODUCTS", (Serializable) selectProductList);
        startActivity(intent);
    }

    /**
     * 获取机油商品
     */
    private void oil_product_list() {
        // Requests the products for item 机油 for this vehicle; the progress dialog is shown from
        // onStart until onFinish.
        RepairManageLogic.maintenance_product_list(appointInfo.getAppointID(), "机油", appointInfo.getPlateNumber(),
                appointInfo.getAutoModelsOID(), appointInfo.getCarSeriesID(), appointInfo.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MaintenanceProductList list = (APIM_MaintenanceProductList) object;
                        // With no products only the toast shows, and productAdapter keeps whatever
                        // it showed before.
                        if (ListUtils.isEmpty(list.getMaintenanceProductList())) {
                            ToastUtil.showMessage("暂无商品");
                            return;
                        }
                        productAdapter.setData(list.getMaintenanceProductList());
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
     * 获取保养项目商品
     */
    private void maintenance_product_list(final M_OilInfo oilInfo) {
        // oilInfo is the adapter's own item, so the products found are attached to the entry that
        // was expanded.
        RepairManageLogic.maintenance_product_list(appointInfo.getAppointID(), oilInfo.getItem(), appointInfo.getPlateNumber(),
                appointInfo.getAutoModelsOID(), appointInfo.getCarSeriesID(), appointInfo.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MaintenanceProductList list = (APIM_MaintenanceProductList) object;
                        if (ListUtils.isEmpty(list.getMaintenanceProductList())) {
                            ToastUtil.showMessage("暂无商品");
                        } else {
                            // Products are stored on the item itself, and notifyDataSetChanged
                            // makes the proposal list redraw it. With no products the item is left
                            // as it was, but the redraw still runs.
                            oilInfo.setProductList(list.getMaintenanceProductList());
                        }
                        adapter.notifyDataSetChanged();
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
     * 查询次数后重新输入里程查询保养建议
     */
    private void fnSvr_GetCurrentCount() {
        // The count check runs first; the mileage dialog opens only if queries remain.
        RepairManageLogic.fnSvr_GetCurrentCount("", vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_MaintainList result = (APIM_MaintainList) object;
                // The dialog gets -1 when the server gives no count prompt. With a prompt it gets
                // the real count, and 0 stops here: a prompt with 3 left passes 3.
                int leftCount = -1;
                if (result.isPromptings()) {
                    leftCount = result.getLeftCount();
                    if (leftCount == 0) {
                        ToastUtil.showMessage("当前车辆剩余0次查询次数");
                        return;
                    }
                }
                dlg = CommonDialog.showAddVinMileageDialog(mContext, 0, vin, leftCount, 0, null,
                        new CommonDialog.OnMaintainCallback() {
                            @Override
                            public void onInput(String inputMileage, String inputVin) {
                                // The new mileage is shown at once and kept for
                                // fnSvr_GetMaintenance, which is called after the dialog is
                                // dismissed.
                                mileage = inputMileage;
                                tvMileage.setText(mileage + "km");
                                dlg.dismiss();
                                fnSvr_GetMaintenance();
                            }
                        });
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
     * 获取保养建议
     */
    private void fnSvr_GetMaintenance() {
        RepairManageLogic.fnSvr_GetMaintenance("", vin, mileage, appointInfo.getPlateNumber(), appointInfo.getAutoModelsOID(),
                appointInfo.getCarSeriesID(), appointInfo.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MaintainList result = (APIM_MaintainList) object;
                        // A null result body and an empty list are both treated as no suggestion;
                        // maintainList then becomes empty, so showMaintainList shows tv_no_data
                        // and the no-oil text.
                        if (result.getInterFaceResult() == null || ListUtils.isEmpty(result.getInterFaceResult().getMaintainList())) {
                            ToastUtil.showMessage("未查到匹配养护建议");
                            maintainList = new ArrayList<>();
                        } else {
                            // Copied so the oil entry can be removed without changing the
                            // response's own list.
                            maintainList = new ArrayList<>(result.getInterFaceResult().getMaintainList());
                        }
                        showMaintainList();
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

    @OnClick({R.id.ll_back, R.id.rtv_complete, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Leaving without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_select:
                fnSvr_GetCurrentCount();
                break;
            case R.id.rtv_complete:
                // An empty selection only shows a toast and keeps the screen open.
                if (selectProductList.isEmpty()) {
                    ToastUtil.showMessage("请选择商品");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(INTENT_SELECT_PRODUCTS, (Serializable) selectProductList);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Broadcasts without an action are ignored.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if ("BROADCAST_CONFIRM_PRODUCT_SUCCESS".equals(intent.getAction())) {
            M_Product product = (M_Product) intent.getSerializableExtra("INTENT_M_PRODUCT");
            // A broadcast that carries no product changes nothing.
            if (product == null) {
                return;
            }
            // A product confirmed again replaces its earlier entry.
            for (int i = 0; i < selectProductList.size(); i++) {
                // A product whose id is null never matches, so every such confirm adds a new
                // entry. Otherwise the old entry is removed and the new one appended at the end:
                // [A, B] plus B again gives [A, B'], and the count stays 2.
                if (product.getProductID() != null && product.getProductID().equals(selectProductList.get(i).getProductID())) {
                    selectProductList.remove(i);
                    break;
                }
            }
            selectProductList.add(product);
            setCount();
        }
    }
}
