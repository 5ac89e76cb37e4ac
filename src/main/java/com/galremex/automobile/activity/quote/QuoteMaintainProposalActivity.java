/*
 * Shows maintenance suggestions for one vehicle at a given mileage and lets the user add suggested
 * parts and engine oil products to a per-plate selection. The suggestion list arrives through the
 * launching intent and can be fetched again from the server after the user enters a new mileage in
 * a dialog. The engine oil entry is taken out of that list to fill a separate oil panel, and the
 * remaining items are sorted and shown with product lists loaded on demand. Every product pick
 * updates a part list and a running count stored in preferences under the user's plate number, and
 * broadcasts the change. Other screens send broadcasts back, which make this screen reload that
 * shared state or close.
 */
package com.galremex.automobile.activity.quote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.PartBean;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_MaintenanceProductList;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.RxTextTool;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.FixedListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Must be started with a non-null user extra, because setup reads its plate number straight away
 * to find the stored selection and count.
 */
public class QuoteMaintainProposalActivity extends BaseActivity {

    /**
     * Extra keys that callers use to pass the VIN, mileage, suggestion list, re-query flag, user
     * and vehicle identity; the user and identity keys are reused when starting the inquiry and
     * selected-part screens.
     */
    public static final String INTENT_VIN = "INTENT_VIN";
    public static final String INTENT_MILEAGE = "INTENT_MILEAGE";
    public static final String INTENT_MAINTAIN = "INTENT_MAINTAIN";
    public static final String INTENT_IS_SELECT = "INTENT_IS_SELECT";
    public static final String INTENT_USER_INFO = "INTENT_USER_INFO";
    public static final String INTENT_AUTOIDENTITY = "INTENT_AUTOIDENTITY";
    public static final String INTENT_SELECT_PRODUCTS = "INTENT_SELECT_PRODUCTS";
    private Context mContext;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_select)
    RoundTextView tvSelect;
    @BindView(R.id.flv_proposal)
    FixedListView flvProposal;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    @BindView(R.id.rtv_number)
    RoundTextView rtvNumber;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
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

    private ProposalProductAdapter adapter;
    private String vin;
    private String Mileage;
    /**
     * Suggestion items without the engine oil entry, in the order the adapter shows them; product
     * lists fetched per item are stored back into these objects by position.
     */
    private List<M_OilInfo> maintainList = new ArrayList<>();
    /**
     * Kept as a field so the mileage dialog's callback can dismiss the dialog it was created from.
     */
    private Dialog dlg;
    /**
     * Decides whether the re-query button appears; when it is hidden, the suggestions from the
     * intent are the only ones shown.
     */
    private boolean isSelect;
    /**
     * Total units added for this plate, not the number of distinct parts: adding the same product
     * three times leaves one entry with number 3 and a count of 3.
     */
    private int count;
    /**
     * Selected parts for this plate, read from and written back to preferences under the plate
     * number followed by "selected".
     */
    private List<PartBean> beanList = new ArrayList<>();
    private M_User mUser;
    private M_AutoIdentity autoIdentity;
    private MaintainProductAdapter productAdapter;
    @BindView(R.id.tv_no_oil)
    TextView tvNoOil;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_maintain_proposal_product);
    }

    @Override
    public void initData() {
        // The intent extras are read before anything else because initView, which uses vin,
        // Mileage, maintainList and isSelect, depends on them.
        mContext = this;
        vin = getIntent().getStringExtra(INTENT_VIN);
        Mileage = getIntent().getStringExtra(INTENT_MILEAGE);
        maintainList = (List<M_OilInfo>) getIntent().getSerializableExtra(INTENT_MAINTAIN);
        isSelect = getIntent().getBooleanExtra(INTENT_IS_SELECT, false);
        mUser = (M_User) getIntent().getSerializableExtra(INTENT_USER_INFO);
        autoIdentity = (M_AutoIdentity) getIntent().getSerializableExtra(INTENT_AUTOIDENTITY);
        // The count and the part list use two preference keys built from the same plate number,
        // and every writer in this class updates both together so they stay consistent.
        count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
        beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber() + "selected");
        // Both adapters start empty; initView or a server response fills them later.
        adapter = new ProposalProductAdapter(mContext, new ArrayList<M_OilInfo>());
        flvProposal.setAdapter(adapter);
        productAdapter = new MaintainProductAdapter(mContext, new ArrayList<M_Product>());
        flvOil.setAdapter(productAdapter);
        //接收广播
        registerReceiver(new String[]{"BROADCAST_CHANGE_SELECT_PART",
                "BROADCAST_INITIATE_INQUIRY_SUCCESS","BROADCAST_CHANGE_SELECTED_PART"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("保养建议");
        tvMileage.setText(Mileage + "km");
        if (isSelect) tvSelect.setVisibility(View.VISIBLE);
        else tvSelect.setVisibility(View.GONE);
        rlBtn.setVisibility(View.VISIBLE);
        // A list whose only entry carries the "无需保养" comment counts as empty, so it shows the
        // no-data views instead of a single row.
        if (ListUtils.isEmpty(maintainList) || (maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment()))) {
            tvNoData.setVisibility(View.VISIBLE);
            flvProposal.setVisibility(View.GONE);
            llOil.setVisibility(View.GONE);
            tvNoOil.setVisibility(View.VISIBLE);
        } else {
            // Only the first item named "机油" is taken; its oil attributes fill the oil panel and
            // it is removed from the list so it does not also appear as a row. The break right
            // after remove keeps the loop index valid.
            List<M_Oil> oils = new ArrayList<>();
            for (int i = 0; i < maintainList.size(); i++) {
                if ("机油".equals(maintainList.get(i).getItem())) {
                    oils = maintainList.get(i).getOilAttr();
                    maintainList.remove(i);
                    break;
                }
            }
            // Runs even when no oil item was found, with an empty list, so the oil product fetch
            // still happens.
            setData(oils);
            // Sorts by keep mode so rows with the same mode sit together; this needs every item's
            // keep mode to be non-null.
            Collections.sort(maintainList, (m_maintain, m_maintain1) ->
                    m_maintain.getKeepMode().compareTo(m_maintain1.getKeepMode()));
            adapter.setData(maintainList);
        }
        // Runs on both branches so the badge and summary show the stored count even when there are
        // no suggestions.
        setCount();
    }


    /**
     * 设置购物车
     */
    private void setCount() {
        // Builds the summary as three coloured spans, so with a count of 4 it reads 已有 4件 配件在列表
        // with the number in orange.
        RxTextTool.getBuilder("", mContext).append("已有")
                .setForegroundColor(mContext.getResources().getColor(R.color.font_black_666))
                .append(count + "件").setForegroundColor(mContext.getResources().getColor(R.color.font_orange_ff9000))
                .append("配件在列表").setForegroundColor(mContext.getResources().getColor(R.color.font_black_666))
                .into(tvQuantity);
        if (count > 0) {
            rtvNumber.setVisibility(View.VISIBLE);
            // The badge is capped at "99+", so a count of 150 shows "99+" while the summary text
            // still shows the full number.
            rtvNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            rtvNumber.setVisibility(View.GONE);
        }
    }


    @Override
    public void initListener() {
        // Product lists are fetched lazily: only the first time a row is expanded, or again later
        // if an earlier fetch returned nothing.
        adapter.setOnShowProductListener((position, listView) -> {
            if (ListUtils.isEmpty(adapter.getItem(position).getProductList()))
                maintenance_product_list(adapter.getItem(position).getItem(), position, listView);
        });
        // Turns a recommended product into a selected part, merging with any stored entry that has
        // the same product ID.
        adapter.setOnChooseProductListener(m_product -> {
            PartBean bean = new PartBean();
            bean.setProductId(m_product.getProductID());
            bean.setStandardPartName(m_product.getProductName());
            bean.setPartNumber(m_product.getAccessoriesOE());
            bean.setThumbnailImage(m_product.getProductPic());
            // This number is copied from the product but is overwritten with 1 below whenever the
            // part is new.
            bean.setNumber((int) m_product.getProductNum());
            bean.setProductNumber(m_product.getProductNumber());
            bean.setProductHelper(m_product.getProductHelper());
            bean.setProductUnit(m_product.getProductUnitID());
            bean.setQualityType(m_product.getQualityType());
            bean.setBrandQuality(m_product.getBrandQuality());
            bean.setRecommend(true);
            boolean isNotHave = true;
            boolean isError = false;
            // Finds an existing entry by product ID; a match either increments it or, when it
            // already holds 10, shows a toast and cancels the whole add without changing the count
            // or preferences.
            for (PartBean partBean : beanList) {
                if (bean.getProductId().equals(partBean.getProductId())) {
                    isNotHave = false;
                    if (partBean.getNumber() == 10) {
                        ToastUtil.showMessage("单个配件数量不能大于10件");
                        isError = true;
                    } else partBean.setNumber(partBean.getNumber() + 1);
                    break;
                }
            }
            if (isError) return;
            if (isNotHave) {
                // A newly added part always starts at one unit, whatever quantity the product
                // carried.
                bean.setNumber(1);
                beanList.add(bean);
            }
            // Saves the list, then raises and saves the count, and only then broadcasts and
            // refreshes, so any screen reacting to the broadcast reads values that are already
            // stored.
            PreferencesHelper.setDataList(mUser.getPlateNumber() + "selected", beanList);
            //已选的配件数量加1
            count++;
            PreferencesHelper.setSettingInt(mUser.getPlateNumber(), count);
            sendBroadcast(new Intent("BROADCAST_CHANGE_SELECTED_PART_MAINTAIN"));
            setCount();
        });

        // Does the same work as the suggestion-row listener above, but for the oil panel's
        // products, which it looks up by position in the oil adapter.
        productAdapter.setOnChooseProductListener((pos) -> {
            M_Product m_product = productAdapter.getItem(pos);
            PartBean bean = new PartBean();
            bean.setProductId(m_product.getProductID());
            bean.setStandardPartName(m_product.getProductName());
            bean.setPartNumber(m_product.getAccessoriesOE());
            bean.setThumbnailImage(m_product.getProductPic());
            bean.setNumber((int) m_product.getProductNum());
            bean.setProductNumber(m_product.getProductNumber());
            bean.setProductHelper(m_product.getProductHelper());
            bean.setProductUnit(m_product.getProductUnitID());
            bean.setQualityType(m_product.getQualityType());
            bean.setBrandQuality(m_product.getBrandQuality());
            bean.setRecommend(true);
            boolean isNotHave = true;
            boolean isError = false;
            for (PartBean partBean : beanList) {
                if (bean.getProductId().equals(partBean.getProductId())) {
                    isNotHave = false;
                    if (partBean.getNumber() == 10) {
                        ToastUtil.showMessage("单个配件数量不能大于10件");
                        isError = true;
                    } else partBean.setNumber(partBean.getNumber() + 1);
                    break;
                }
            }
            if (isError) return;
            if (isNotHave) {
                bean.setNumber(1);
                beanList.add(bean);
            }
            PreferencesHelper.setDataList(mUser.getPlateNumber() + "selected", beanList);
            //已选的配件数量加1
            count++;
            PreferencesHelper.setSettingInt(mUser.getPlateNumber(), count);
            sendBroadcast(new Intent("BROADCAST_CHANGE_SELECTED_PART_MAINTAIN"));
            setCount();
        });
    }

    /**
     * Each oil attribute fills at most one field. An entry with a non-blank real fill amount sets
     * only that field and is not checked for spec, type or grade; the reference amount is used
     * only when the real amount is blank. Both amounts get an "L" suffix, so a real amount of 4.5
     * is shown as 4.5L.
     */
    private void setData(List<M_Oil> oils) {
        for (M_Oil oil : oils) {
            if (!StringUtils.isBlank(oil.getFillAmoutReal())) {
                tvFillAmoutReal.setText(oil.getFillAmoutReal() + "L");
            } else if (!StringUtils.isBlank(oil.getFillAmoutRef()))
                tvFillAmoutRef.setText(oil.getFillAmoutRef() + "L");
            else if ("规格".equals(oil.getDesc())) {
                tvSpec.setText(oil.getSpec());
            } else if ("类型".equals(oil.getDesc())) {
                tvType.setText(oil.getType());
            } else if ("级别".equals(oil.getDesc())) {
                tvGrade.setText(oil.getGrade());
            }
        }
        // Loads the oil panel's product list every time the oil data is applied.
        maintenance_product_list("机油");
    }

    /**
     * 获取维修机油配件表
     */
    private void maintenance_product_list(String oilItem) {
        // On success an empty result shows a toast and leaves the oil adapter's earlier data in
        // place. A failure does nothing here, and the progress dialog is closed in onFinish in
        // both cases.
        RepairManageLogic.maintenance_product_list(mUser.getAppointID(), oilItem
            , mUser.getPlateNumber(), mUser.getAutoModelsOID(),
                mUser.getCarSeriesID(), mUser.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MaintenanceProductList list = (APIM_MaintenanceProductList) object;
                        if (ListUtils.isEmpty(list.getMaintenanceProductList())) {
                            ToastUtil.showMessage("暂无商品");
                            return;
                        }
                        productAdapter.setData(list.getMaintenanceProductList());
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
     * 获取维修配件表
     */
    private void maintenance_product_list(String maintainPartName, int maintainPartPos, FixedListView listView) {
        // The position must index maintainList in the same order the suggestion adapter shows it,
        // because the result is stored into maintainList at that position and then shown by
        // refreshing the adapter.
        RepairManageLogic.maintenance_product_list(mUser.getAppointID(), maintainPartName, mUser.getPlateNumber(), mUser.getAutoModelsOID(),
                mUser.getCarSeriesID(), mUser.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MaintenanceProductList list = (APIM_MaintenanceProductList) object;
                        if (ListUtils.isEmpty(list.getMaintenanceProductList())) {
                            ToastUtil.showMessage("暂无商品");
                        } else maintainList.get(maintainPartPos).setProductList(list.getMaintenanceProductList());
                        // Refreshes the list even when nothing was found, so the expanded row is
                        // redrawn either way.
                        adapter.notifyDataSetChanged();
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
     * 获取保养建议
     */
    private void fnSvr_GetMaintenance() {
        // Queries suggestions for the current VIN and the mileage just entered. Unlike the intent
        // path, it also switches the oil panel and list views on and off to match the result, and
        // a single "无需保养" result adds a toast.
        RepairManageLogic.fnSvr_GetMaintenance("", vin, Mileage, mUser.getPlateNumber(), mUser.getAutoModelsOID(),
                mUser.getCarSeriesID(), mUser.getCarTypeID(), new HttpRequest.AutoCallback() {
                    @Override
                    public void onStart() {
                        showNoCancelPd();
                    }

                    @Override
                    public void onSucceed(Object object) {
                        APIM_MaintainList maintainList1 = (APIM_MaintainList) object;
                        if (maintainList1.getInterFaceResult() == null || ListUtils.isEmpty(maintainList1.getInterFaceResult().getMaintainList())) {
                            tvNoData.setVisibility(View.VISIBLE);
                            flvProposal.setVisibility(View.GONE);
                            llOil.setVisibility(View.GONE);
                            tvNoOil.setVisibility(View.VISIBLE);
                        } else {
                            // Clears the old list before the field is reassigned to the server's
                            // list, and the new list is then trimmed, sorted and given to the
                            // adapter just as in initView.
                            maintainList.clear();
                            maintainList = maintainList1.getInterFaceResult().getMaintainList();
                            if (maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment())) {
                                ToastUtil.showMessage("当前里程无额外养护建议");
                                tvNoData.setVisibility(View.VISIBLE);
                                flvProposal.setVisibility(View.GONE);
                                llOil.setVisibility(View.GONE);
                                tvNoOil.setVisibility(View.VISIBLE);
                            } else {
                                List<M_Oil> oils = new ArrayList<>();
                                for (int i = 0; i < maintainList.size(); i++) {
                                    if ("机油".equals(maintainList.get(i).getItem())) {
                                        oils = maintainList.get(i).getOilAttr();
                                        maintainList.remove(i);
                                        break;
                                    }
                                }
                                llOil.setVisibility(View.VISIBLE);
                                tvNoOil.setVisibility(View.GONE);
                                setData(oils);
                                tvNoData.setVisibility(View.GONE);
                                flvProposal.setVisibility(View.VISIBLE);
                                //根据保养模式排序
                                Collections.sort(maintainList, (m_maintain, m_maintain1) ->
                                        m_maintain.getKeepMode().compareTo(m_maintain1.getKeepMode()));
                                adapter.setData(maintainList);
                            }
                        }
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
     * Checks how many queries this VIN has left before letting the user enter a new mileage.
     */
    private void fnSvr_GetCurrentCount() {
        RepairManageLogic.fnSvr_GetCurrentCount("", vin , new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {
                APIM_MaintainList maintainList1 = (APIM_MaintainList) object;
                // A value of -1 tells the dialog there is no remaining-count prompt; a real count
                // is passed only when the server asks for one.
                int leftCount = -1;
                if (maintainList1.isPromptings()) {
                    leftCount = maintainList1.getLeftCount();
                    // A count of exactly zero stops here with a toast, so the dialog never opens.
                    if (leftCount == 0) {
                        ToastUtil.showMessage("当前车辆剩余0次查询次数");
                        return;
                    }
                }
                dlg = CommonDialog.showAddVinMileageDialog(mContext,0, vin, leftCount,
                        0, null, new CommonDialog.OnMaintainCallback() {
                            // Only the mileage from the dialog is used; the vin parameter shadows
                            // the field, so the query that follows still uses the VIN this screen
                            // was opened with.
                            @Override
                            public void onInput(String mileage, String vin) {
                                Mileage = mileage;
                                // The label is updated and the dialog closed before the new query
                                // starts.
                                tvMileage.setText(Mileage + "km");
                                dlg.dismiss();
                                fnSvr_GetMaintenance();
                            }
                        });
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

    @OnClick({R.id.ll_back, R.id.tv_select, R.id.tv_inquiry, R.id.rtv_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_select:
                fnSvr_GetCurrentCount();
                break;
            case R.id.tv_inquiry:
                // Inquiry and the selected-part list both need at least one unit selected;
                // otherwise they show the same prompt asking the user to select parts first.
                if (count > 0) {
                    Intent intent = new Intent(mContext, InitiateInquiryActivity.class);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                } else ToastUtil.showMessage("请选择需要询价的配件");
                break;
            case R.id.rtv_shopping:
                if (count > 0) {
                    Intent intent = new Intent(mContext, SelectedPartListActivity.class);
                    intent.putExtra(INTENT_USER_INFO, mUser);
                    intent.putExtra(INTENT_AUTOIDENTITY, autoIdentity);
                    startActivity(intent);
                    // Uses the bottom push animations so the selected-part list slides in from the
                    // bottom.
                    overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else ToastUtil.showMessage("请选择需要询价的配件");
                break;
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Actions are compared only when the intent and its action are present, so a broadcast
        // without an action is ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("BROADCAST_CHANGE_SELECT_PART".equals(intent.getAction()) ||
                    "BROADCAST_CHANGE_SELECTED_PART".equals(intent.getAction())) {
                // Another screen changed the selection, so both the count and the part list are
                // read again from preferences before the badge is redrawn; without reloading
                // beanList, the next add here would overwrite those changes with stale data.
                count = PreferencesHelper.getSettingInt(mUser.getPlateNumber(), 0);
                beanList = PreferencesHelper.getPartBeanList(mUser.getPlateNumber() + "selected");
                setCount();
            } else if ("BROADCAST_INITIATE_INQUIRY_SUCCESS".equals(intent.getAction())) finish();
        }
    }
}
