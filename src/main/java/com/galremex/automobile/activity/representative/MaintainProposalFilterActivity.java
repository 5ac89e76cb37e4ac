/*
 * Shows a maintenance proposal passed in through the intent and fetches, through
 * RepairManageLogic, the products that fit the customer's car. initData reads the extras and
 * attaches empty adapters to both lists. initView moves the first 机油 item into the oil panel,
 * which triggers the oil product request, and sorts the remaining items into the proposal list.
 * initListener requests an item's products when the adapter reports it shown. Every request sends
 * the same car data from mUser and shows a progress dialog from onStart until onFinish.
 */
package com.galremex.automobile.activity.representative;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.representative.MaintainProductAdapter;
import com.galremex.automobile.adapter.representative.ProposalProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.apimodel.APIM_MaintenanceProductList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 养护建议：建议项目及可用商品
 * Shows the proposal the caller fetched for the customer's car. The oil panel lists the oil
 * products for this car; every other item lists its products when it is expanded.
 */
public class MaintainProposalFilterActivity extends BaseActivity {

    public static final String INTENT_VIN = "INTENT_VIN";
    public static final String INTENT_MILEAGE = "INTENT_MILEAGE";
    public static final String INTENT_MAINTAIN = "INTENT_MAINTAIN";
    /**
     * INTENT_USER_INFO must hold an M_User. Its appointment, plate, model, series and type IDs are
     * sent with every product request.
     */
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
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

    private String vin;
    private String mileage;
    private M_User mUser;
    private List<M_OilInfo> maintainList = new ArrayList<>();
    /**
     * adapter holds the proposal items together with the products fetched for each; productAdapter
     * holds the oil products.
     */
    private ProposalProductAdapter adapter;
    private MaintainProductAdapter productAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_maintain_proposal_filter);
    }

    @Override
    public void initData() {
        vin = getIntent().getStringExtra(INTENT_VIN);
        mileage = getIntent().getStringExtra(INTENT_MILEAGE);
        mUser = (M_User) getIntent().getSerializableExtra(INTENT_USER_INFO);
        if (mUser == null) {
            // An empty M_User keeps the getters callable when no customer was passed. The IDs sent
            // are then whatever a new M_User holds.
            mUser = new M_User();
        }
        List<M_OilInfo> list = (List<M_OilInfo>) getIntent().getSerializableExtra(INTENT_MAINTAIN);
        if (list != null) {
            // The copy is an ArrayList this activity owns, which initView edits by removing the
            // oil item.
            maintainList = new ArrayList<>(list);
        }
        adapter = new ProposalProductAdapter(mContext, new ArrayList<M_OilInfo>());
        // The adapters are attached here, before initView fills them, so this needs the views
        // already bound.
        flvProposal.setAdapter(adapter);
        productAdapter = new MaintainProductAdapter(mContext, new ArrayList<M_Product>());
        flvOil.setAdapter(productAdapter);
    }

    @Override
    public void initView() {
        lhTvTitle.setText("养护建议");
        tvVin.setText(StringUtils.isBlank(vin) ? "" : vin);
        tvMileage.setText((StringUtils.isBlank(mileage) ? "0" : mileage) + "km");

        List<M_Oil> oils = new ArrayList<>();
        for (int i = 0; i < maintainList.size(); i++) {
            if ("机油".equals(maintainList.get(i).getItem())) {
                // Only the first 机油 item is moved to the oil panel. The break right after remove
                // keeps the loop from reading shifted indices.
                oils = maintainList.get(i).getOilAttr();
                maintainList.remove(i);
                break;
            }
        }
        setOilData(oils);

        // A single "无需保养" entry means nothing is due at this mileage.
        if (maintainList.isEmpty() || (maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment()))) {
            tvNoData.setVisibility(View.VISIBLE);
            flvProposal.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            flvProposal.setVisibility(View.VISIBLE);
            // Ordering uses the text form of keepMode, so 10 sorts before 2 and a null keepMode
            // becomes "null".
            Collections.sort(maintainList, (m1, m2) -> String.valueOf(m1.getKeepMode()).compareTo(String.valueOf(m2.getKeepMode())));
            adapter.setData(maintainList);
        }
    }

    @Override
    public void initListener() {
        // Products of an item are fetched the first time it is expanded.
        adapter.setOnShowProductListener((position, listView) -> maintenance_product_list(adapter.getItem(position)));
    }

    private void setOilData(List<M_Oil> oils) {
        if (ListUtils.isEmpty(oils)) {
            llOil.setVisibility(View.GONE);
            tvNoOil.setVisibility(View.VISIBLE);
            return;
        }
        llOil.setVisibility(View.VISIBLE);
        tvNoOil.setVisibility(View.GONE);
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
        // Reached only when there are oil attributes, so no oil request is sent for a proposal
        // without a 机油 item.
        oil_product_list();
    }

    /**
     * 获取机油商品
     */
    private void oil_product_list() {
        // Asks for 机油 products for this car. A null appointment ID is sent as an empty string; the
        // other IDs are passed as they are.
        RepairManageLogic.maintenance_product_list(nullToEmpty(mUser.getAppointID()), "机油", mUser.getPlateNumber(),
                mUser.getAutoModelsOID(), mUser.getCarSeriesID(), mUser.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        // The callback delivers an Object, and this cast expects the product-list
                        // response.
                        APIM_MaintenanceProductList list = (APIM_MaintenanceProductList) object;
                        // An empty result only shows a toast and leaves the oil list as it was.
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
                        // Closes the dialog opened in onStart.
                        dismissPd();
                    }
                });
    }

    /**
     * 获取保养项目商品
     */
    private void maintenance_product_list(final M_OilInfo oilInfo) {
        // oilInfo is final so the callback can store the fetched products on that same item.
        RepairManageLogic.maintenance_product_list(nullToEmpty(mUser.getAppointID()), oilInfo.getItem(), mUser.getPlateNumber(),
                mUser.getAutoModelsOID(), mUser.getCarSeriesID(), mUser.getCarTypeID(), new HttpRequest.AutoCallback() {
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
                            // Products are stored on the item itself, which is an entry of the
                            // adapter's list, so the adapter finds them in its own data.
                            oilInfo.setProductList(list.getMaintenanceProductList());
                        }
                        // Called on both outcomes, so the item's row is redrawn once the request
                        // has answered.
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
     * Returns "" for null and any other string unchanged, so the appointment ID is never sent as
     * null.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Only ll_back is routed to this handler.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
