/*
 * Shows one car's paged service history, with the car's basic data and a maintenance-proposal
 * panel above it. initData reads the car ID from the intent and picks a title from the
 * application's module type. The first initView, with no car record yet, loads the service types,
 * matches the title to a type ID and asks for page 1. Each history page brings back the car
 * record, which is stored in carInfo and re-runs initView to fill the header and load oil data by
 * VIN. Tapping the proposal panel checks the remaining query count or asks for a VIN, typed or
 * read from a photographed licence, then fetches maintenance items and opens
 * MaintainProposalActivity.
 */
package com.galremex.automobile.activity.representative;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.adapter.representative.RepairHistoryAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Oil;
import com.galremex.automobile.model.M_OilInfo;
import com.galremex.automobile.model.M_Repair;
import com.galremex.automobile.model.M_ServiceType;
import com.galremex.automobile.model.M_Vehicle;
import com.galremex.automobile.model.apimodel.APIM_CommonParamList;
import com.galremex.automobile.model.apimodel.APIM_MaintainList;
import com.galremex.automobile.model.apimodel.APIM_OilAttr;
import com.galremex.automobile.model.apimodel.APIM_RepairHistoryList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;
import com.galremex.automobile.view.MaintainProposalView;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RepairHistoryActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    /**
     * Intent extra key whose string value is the car ID, sent with every history and VIN-update
     * request.
     */
    public static final String INTENT_CAR_ID = "INTENT_CAR_ID";

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.smoothListView)
    SmoothListView mSmoothListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    @BindView(R.id.ll_auto_maintain_proposal)
    LinearLayout llAutoMaintainProposal;
    /**
     * Arrow icons shown to the right of the title: up while the type chooser is open, down once it
     * closes.
     */
    Drawable drawableUp;
    Drawable drawableDown;

    /**
     * 1-based number of the page last requested; 20 rows are asked for per page.
     */
    private int page = 1;
    private RepairHistoryAdapter repairHistoryAdapter;
    private String carID;
    /**
     * Car record from the latest history response. It is null until the first page arrives, and
     * clicks on the proposal panel are ignored while it is null.
     */
    private M_Car carInfo;
    private String title;
    /**
     * Mileage typed before the licence scan, kept so the dialog that reopens after OCR is
     * pre-filled; blank counts as 0.
     */
    private String newMileage;
    /**
     * Service-type ID sent as the history filter; "-1" stands for all records.
     */
    private String repairProjectKinds;
    /**
     * Choices for the title dialog: index 0 is the all-records entry built in initData, followed
     * by the server's types in their order.
     */
    private List<M_ServiceType> serviceTypeList;
    private ArrayList<ImageItem> images = new ArrayList<>();
    private HeaderAutoBaseView headerAutoBaseView;
    private MaintainProposalView maintainProposalView;
    /**
     * The single VIN/mileage dialog; any open one is dismissed before a new one is shown.
     */
    private Dialog dialog;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_repair_history);
    }

    @Override
    public void initData() {
        drawableUp = getResources().getDrawable(R.mipmap.arrow_up);
        drawableDown = getResources().getDrawable(R.mipmap.arrow_down);

        carID = getIntent().getStringExtra(RepairHistoryActivity.INTENT_CAR_ID);

        repairHistoryAdapter = new RepairHistoryAdapter(mContext, new ArrayList<M_Repair>());
        mSmoothListView.setAdapter(repairHistoryAdapter);

        // The all-records label is kept when the app was opened from a home message or when the
        // module type has no case below. getCommonParamList later compares each server type name,
        // after adding the records suffix, with this title. For example, a server name "维修"
        // becomes "维修记录", which equals the REPAIR title, so that type's ID becomes the filter.
        title = "全部记录";
        if (!AppApplication.instance().isHomeMessage)
        switch (AppApplication.instance().moduleType) {
            case MEMBER: // 会员
                title = "会员记录";
                break;
            case SELL: // 销售
                title = "销售记录";
                break;
            case BEAUTY: // 美容
                title = "美容记录";
                break;
            case REPAIR: // 维修
                title = "维修记录";
                break;
            default:
                break;
        }
        tvTitle.setText(title);

        serviceTypeList = new ArrayList<>();
        // 添加 "全部" 到首位
        M_ServiceType allServiceType = new M_ServiceType();
        allServiceType.setServiceTypeName("全部记录");
        // "-1" is the same filter value that getCommonParamList sets when the title is all
        // records.
        allServiceType.setServiceTypeID("-1");
        serviceTypeList.add(allServiceType);

        // Both panels are inflated into their placeholder layouts here; their data is set later in
        // initView, once carInfo exists.
        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        headerAutoBaseView.fillView("", llAutoBaseInfo);

        maintainProposalView = new MaintainProposalView(mActivity);
        maintainProposalView.fillView("", llAutoMaintainProposal);
    }

    @Override
    public void initView() {
        // Runs at start-up and again after each history page that carries a car record.
        rlNoData.setVisibility(View.GONE);
        maintainProposalView.setContent("点击获取养护建议", getResources().getColor(R.color.font_blue_1E7BFC));
        maintainProposalView.setListener(true);

        // The first run has no car record, so it only fetches service types and the first page.
        // Later runs fill the header and, when a VIN is known, load oil data.
        if (carInfo == null) {
            getNetWorkInfo();
        } else {
            if (!StringUtils.isBlank(carInfo.getVin())) fnSvr_GetOilInfo();
            headerAutoBaseView.setData(carInfo);
            headerAutoBaseView.showRightArrow(false);
            headerAutoBaseView.showVin(true);
        }
    }

    @Override
    public void initListener() {
        mSmoothListView.setRefreshEnable(true);
        mSmoothListView.setLoadMoreEnable(false);
        mSmoothListView.setSmoothListViewListener(this);
        mSmoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of adapter positions, so list position 1 is adapter
                // item 0.
                M_Repair rh = repairHistoryAdapter.getItem(position - 1);

                // Bill type 1 opens the online-record page and any other type opens the standard
                // one; the repair ID goes in as a query parameter.
                String url = rh.getBillType() == 1 ? Urls.REPAIR_HISTORY_ONLINE : Urls.REPAIR_HISTORY;

                Intent intent = new Intent(mActivity, H5Activity.class);
                intent.putExtra("INTENT_URL", url + "?repairID=" + rh.getRepairID());
                startActivity(intent);
            }
        });
        maintainProposalView.setOnClickListener(new MaintainProposalView.OnClickListener() {
            @Override
            public void onClick() {
                // carInfo is only set after a history page returns, so the click is ignored until
                // that load has finished. Without a VIN the user is asked to enter one (type 2). With a
                // VIN the remaining query count is checked first.
                if (carInfo == null) {
                    return;
                }
                if (StringUtils.isBlank(carInfo.getVin())) {
                    showAddVinMileageDialog("", 2, -1);
                } else {
                    fnSvr_GetCurrentCount();
                }
            }
        });
    }

    /**
     * type 2 is used when the VIN is missing or has come from OCR, and type 0 when the car already
     * has a VIN. leftCount -1 is passed whenever there is no remaining count to show.
     */
    private void showAddVinMileageDialog(String vin, int type, int leftCount) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The mileage is pre-filled from newMileage, with blank giving 0. Integer.parseInt throws
        // NumberFormatException if the stored text is not a whole number.
        dialog = CommonDialog.showAddVinMileageDialog(mContext, type, vin, leftCount, StringUtils.isBlank(newMileage) ? 0 : Integer.parseInt(newMileage), new CommonDialog.OnSacnMaintainCallback() {
            @Override
            public void onScanClick(String mileage) {
                // The scan path stores the mileage typed so far and opens the camera. The picture
                // comes back through onActivityResult and ocr_vehicle, which reopens this dialog
                // with the VIN that was read.
                newMileage = mileage;
                picOneWithViewFinder();
            }
        }, new CommonDialog.OnMaintainCallback() {
            @Override
            public void onInput(String mileage, String vin) {
                dialog.dismiss();
                // When a VIN was entered, it is saved first and maintenance is fetched afterwards.
                // Otherwise maintenance is fetched at once with the current VIN and isShow false,
                // so no remaining-count toast appears.
                if (!StringUtils.isBlank(vin)) {
                    update_vin(mileage, vin);
                } else {
                    showPd();
                    fnSvr_GetMaintenance(mileage, false);
                }

            }
        });
    }

    /**
     * Saves the VIN for carID on the server. On status 1 it also updates carInfo, announces the
     * VIN in a broadcast and fetches maintenance with isShow true, leaving the progress dialog
     * open for that request's onFinish to close. Any other status only closes the progress dialog.
     */
    private void update_vin(final String mileage, final String vin) {
        RepairManageLogic.update_vin(carID, vin, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                CommonResult commonResult = (CommonResult) result;
                if (commonResult.getStatus() == 1) {
                    carInfo.setVin(vin);
                    Intent broadcast = new Intent("BROADCAST_UPDATE_VIN");
                    broadcast.putExtra("vin", vin);
                    sendBroadcast(broadcast);
                    fnSvr_GetMaintenance(mileage, true);
                } else {
                    dismissPd();
                }
            }

            @Override
            public void onFailed() {
                dismissPd();
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void getNetWorkInfo() {
        getCommonParamList();
    }

    private void fnSvr_GetOilInfo() {
        // Oil attributes for the current VIN fill the proposal panel; a failed request changes
        // nothing.
        RepairManageLogic.fnSvr_GetOilInfo("", carInfo.getVin(), false, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object result) {
                APIM_OilAttr attr = (APIM_OilAttr) result;
                maintainProposalView.setData(attr.getOilInfo().getOilAttr());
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
     * Asks how many maintenance queries remain for this VIN before the dialog opens. With a prompt
     * and 0 left, only a toast appears. With a prompt and, say, 3 left, the dialog shows 3;
     * without a prompt it gets -1. The progress dialog cannot be cancelled and is closed in
     * onFinish.
     */
    private void fnSvr_GetCurrentCount() {
        RepairManageLogic.fnSvr_GetCurrentCount("", carInfo.getVin(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_MaintainList maintainListResult = (APIM_MaintainList) result;
                if (maintainListResult.isPromptings()) {
                    int leftCount = maintainListResult.getLeftCount();
                    if (leftCount == 0) {
                        ToastUtil.showMessage("当前车辆剩余0次查询次数");
                        return;
                    } else {
                        showAddVinMileageDialog("", 0, leftCount);
                    }
                } else {
                    showAddVinMileageDialog("", 0, -1);
                }
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * isShow true, after a VIN update, adds a toast with the remaining count. There are three
     * outcomes: no items greys out the panel, a single item whose comment is "无需保养" only updates
     * the text, and otherwise the engine-oil item fills the panel and the full list opens
     * MaintainProposalActivity.
     */
    private void fnSvr_GetMaintenance(final String mileage, final boolean isShow) {
        RepairManageLogic.fnSvr_GetMaintenance("", carInfo.getVin(), mileage, carInfo.getPlateNumber(), carInfo.getAutoModelsOID(), carInfo.getCarSeriesID(), carInfo.getCarTypeID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object result) {
                APIM_MaintainList maintainListResult = (APIM_MaintainList) result;
                if (maintainListResult.isPromptings() && isShow) {
                    ToastUtil.showMessage("当前车辆剩余" + maintainListResult.getLeftCount() + "次查询次数");
                }
                if (maintainListResult.getInterFaceResult() == null
                        || ListUtils.isEmpty(maintainListResult.getInterFaceResult().getMaintainList())) {
                    maintainProposalView.setContent("未查到匹配养护建议", getResources().getColor(R.color.font_black_999));
                    // Clearing the click listener stops taps on the panel from starting another
                    // query.
                    maintainProposalView.setOnClickListener(null);
                    maintainProposalView.setListener(false);
                    ToastUtil.showMessage("未查到匹配养护建议");
                    return;
                }

                List<M_OilInfo> maintainList = maintainListResult.getInterFaceResult().getMaintainList();
                if(maintainList.size() == 1 && "无需保养".equals(maintainList.get(0).getComment())) {
                    maintainProposalView.setContent("当前里程无额外养护建议", getResources().getColor(R.color.font_black_999));
                    ToastUtil.showMessage("当前里程无额外养护建议");
                    return;
                }
                // 默认取 机油 的养护属性
                List<M_Oil> oilList = new ArrayList<>();
                for (int i = 0; i < maintainList.size(); i++) {
                    if ("机油".equals(maintainList.get(i).getItem())) {
                        oilList = maintainList.get(i).getOilAttr();
                        break;
                    }
                }
                maintainProposalView.setData(oilList);
                // 跳转到 养护建议页面
                Intent intent = new Intent(mContext, MaintainProposalActivity.class);
                intent.putExtra("INTENT_MILEAGE", mileage);
                intent.putExtra("INTENT_VIN", carInfo.getVin());
                // The cast selects the Serializable overload of putExtra, so the list's runtime
                // class has to be serializable.
                intent.putExtra("INTENT_MAINTAIN", (Serializable) maintainList);
                intent.putExtra("INTENT_CAR_INFO", carInfo);
                startActivity(intent);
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

    private void repair_history_list(final boolean isLoadMore) {
        // The page is changed before the request and is rolled back if a load-more fails.
        page = isLoadMore ? page + 1 : 1;
        // Asks for 20 rows of the given page, filtered by repairProjectKinds.
        RepairManageLogic.repair_history_list(carID, repairProjectKinds, page, 20, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object result) {
                APIM_RepairHistoryList listResult = (APIM_RepairHistoryList) result;
                // Each page also carries the car record. It replaces carInfo and, when present,
                // re-runs initView.
                carInfo = listResult.getCarInfo();
                if (carInfo != null) {
                    initView();
                }
                fillAdapter(listResult.getRepairList(), listResult.getMaxpage(), isLoadMore);
            }

            @Override
            public void onFailed() {
                // Only load-more rolls back; a refresh always starts again from page 1.
                if (isLoadMore) {
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                // The refresh and load-more indicators are stopped whether the request succeeds or
                // fails.
                dismissPd();
                mSmoothListView.stopRefresh();
                mSmoothListView.stopLoadMore();
            }
        });
    }

    /**
     * A null or empty page, on refresh or on load-more, hides the list and shows the no-data view.
     * Otherwise load-more stays on while page < maxPage: page 2 of 3 enables it, and page 3 of 3
     * turns it off.
     */
    private void fillAdapter(List<M_Repair> list, int maxPage, boolean isLoadMore) {
        if (list == null || list.size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
            mSmoothListView.setVisibility(View.GONE);
            mSmoothListView.setLoadMoreEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            mSmoothListView.setVisibility(View.VISIBLE);
            mSmoothListView.setLoadMoreEnable(page < maxPage);
            repairHistoryAdapter.setData(list, isLoadMore);
        }
    }

    @Override
    public void onRefresh() {
        repair_history_list(false);
    }

    @Override
    public void onLoadMore() {
        repair_history_list(true);
    }

    /**
     * Loads the service types and adds the records suffix to any name without it, so "美容" becomes
     * "美容记录". Each type is appended to serviceTypeList after the all entry, and the filter is set
     * to the ID whose name equals the title. An all-records title forces "-1". The first history
     * page is requested only after this list has arrived.
     */
    private void getCommonParamList() {
        PublicManageLogic.common_param_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                APIM_CommonParamList commonParamListResult = (APIM_CommonParamList) result;
                List<M_ServiceType> list = commonParamListResult.getServiceTypeList();
                for (int i = 0; i < list.size(); i++) {
                    M_ServiceType m_service_type = list.get(i);
                    if (!m_service_type.getServiceTypeName().contains("记录")) {
                        m_service_type.setServiceTypeName(m_service_type.getServiceTypeName() + "记录");
                    }
                    if (m_service_type.getServiceTypeName().equals(title)) {
                        repairProjectKinds = m_service_type.getServiceTypeID();
                    }
                    serviceTypeList.add(m_service_type);
                }

                if ("全部记录".equals(title)) {
                    repairProjectKinds = "-1";
                }

                repair_history_list(false);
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
     * The generated binding class routes clicks on both the back and title views here.
     */
    @OnClick({R.id.ll_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_title:
                // The arrow points up while the chooser is open; choosing or cancelling turns it
                // back down.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                CommonDialog.chooseRepairHistoryTypeDialog(mContext, serviceTypeList, new CommonDialog.ChooseRepairHistoryTypeCallback() {
                    @Override
                    public void onChoose(M_ServiceType m_serviceType) {
                        // A chosen type replaces both the filter and the title, then reloads from
                        // page 1.
                        repairProjectKinds = m_serviceType.getServiceTypeID();
                        tvTitle.setText(m_serviceType.getServiceTypeName());
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                        repair_history_list(false);
                    }

                    @Override
                    public void onCancel() {
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 行驶证拍照返回，识别后取 VIN
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                ocr_vehicle(images.get(0).path);
            }
        }
    }

    /**
     * The plate read from the licence must equal the car's plate with hyphens removed; for
     * example, a stored "AB-1234" matches a read "AB1234". On a match the VIN dialog reopens as
     * type 2 with the VIN that was read.
     */
    private void ocr_vehicle(String file) {
        HttpRequest.ocr_vehicle(mContext, file, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                M_Vehicle vehicle = (M_Vehicle) result;
                if (!vehicle.getPlate_num().equals(carInfo.getPlateNumber().replace("-", ""))) {
                    ToastUtil.showMessage("行驶证信息与当前车辆信息不符");
                    return;
                }
                showAddVinMileageDialog(vehicle.getVin(), 2, -1);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views after the base
        // class's onCreate has run.
        ButterKnife.bind(this);
    }
}
