/*
 * Shows the parts a repair order needs, grouped into up to four service sections, and lets a user
 * with picking rights choose parts and send them on to the stock-picking screen. Intent extras
 * supply the order ID, states and permission; getDataList loads the sections over HTTP and builds
 * one PickingProjectAdapter per non-empty section. Row taps and the select-all box both edit the
 * one shared list listProductSelect, which the pick button forwards with startActivityForResult. A
 * successful result from that screen closes this one too.
 */
package com.galremex.automobile.activity.workman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.adapter.workman.PickingProjectAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Service;
import com.galremex.automobile.model.apimodel.APIM_RepairProgressInfo;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 领料
 */
public class PickingActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rb_check)
    CheckBox rbCheck;
    @BindView(R.id.tv_pick)
    TextView tvPick;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.listView_serviceList_customer)
    FixedListView listViewServiceListCustomer;
    @BindView(R.id.ll_serviceList_customer)
    LinearLayout llServiceListCustomer;
    @BindView(R.id.listView_serviceList_appoint)
    FixedListView listViewServiceListAppoint;
    @BindView(R.id.ll_serviceList_appoint)
    LinearLayout llServiceListAppoint;
    @BindView(R.id.listView_serviceList_other)
    FixedListView listViewServiceListOther;
    @BindView(R.id.ll_serviceList_other)
    LinearLayout llServiceListOther;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.listView_serviceList_quote)
    FixedListView listViewServiceListQuote;
    @BindView(R.id.ll_serviceList_quote)
    LinearLayout llServiceListQuote;


    public static final String INTENT_FROM_REPRESENTATIVE = "INTENT_FROM_REPRESENTATIVE";

    /**
     * 接收领料状态
     */
    public static final String INTENT_PICK_STATE = "INTENT_PICK_STATE";

    /**
     * 接收维修状态
     */
    public static final String INTENT_REPAIR_STATE = "INTENT_REPAIR_STATE";

    /**
     * 接收领料权限
     */
    public static final String INTENT_PICKING_POWER = "INTENT_PICKING_POWER";

    /**
     * 已选择领料商品
     */
    public static final String INTENT_PICK_PRODUCT_LIST = "INTENT_PICK_PRODUCT_LIST";
    /**
     * Request code for the stock-picking screen; onActivityResult acts only on a result that
     * carries this code.
     */
    public static final int REQ_PICKING = 1;
    /**
     * Repair order ID taken from the "INTENT_APPOINT_ID" extra, used for the data request, the
     * record page URL and the pick screen.
     */
    private String appointID;
    /**
     * Each section list starts empty and is replaced by the response list only when that section
     * has rows, so select-all can always walk all four lists safely.
     */
    private List<M_Service> serviceListCustomerList = new ArrayList<>();
    private List<M_Service> serviceListAppointList = new ArrayList<>();
    private List<M_Service> serviceListOtherList = new ArrayList<>();
    private List<M_Service> serviceListQuoteList = new ArrayList<>();
    /**
     * An adapter stays null while its section is empty, which is why the select-all handler checks
     * each one before use.
     */
    private PickingProjectAdapter serviceListCustomerAdapter;
    private PickingProjectAdapter serviceListAppointAdapter;
    private PickingProjectAdapter serviceListOtherAdapter;
    private PickingProjectAdapter serviceListQuoteAdapter;
    /**
     * True after the select-all box was checked by a click, and reset to false when it is
     * unchecked by a click.
     */
    private boolean isSelectAll = false;
    private int pickPower; //领料权限:0没权限,1有权限
    /**
     * -1 when the extra is missing; a value of 2 hides the bottom pick bar in initView.
     */
    private int pickState = -1;
    /**
     * Not read here; passed through to every section adapter.
     */
    private int repairState = -1;
    /**
     * Products currently chosen for picking; this is the list the pick button sends on.
     */
    private List<M_Product> listProductSelect = new ArrayList<M_Product>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_picking);
    }

    @Override
    public void initData() {
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        pickState = getIntent().getIntExtra(INTENT_PICK_STATE, -1);
        repairState = getIntent().getIntExtra(INTENT_REPAIR_STATE, -1);
        // A missing permission extra counts as 0, so without it the screen opens read-only.
        pickPower = getIntent().getIntExtra(INTENT_PICKING_POWER, 0);

        getDataList();
    }

    @Override
    public void initView() {
        //有权限时才显示领料记录和选择
        if(pickPower == 0){
            lhTvTitle.setText("领料详情");
        }else {
            lhTvTitle.setText("领料");
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("领料记录");
        }
        llBottom.setVisibility(pickState == 2 || pickPower == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        // Checking rebuilds the selection from scratch out of all four sections, keeping only
        // products that can still be picked; unchecking empties it. Each existing adapter is then
        // told to match the box so the rows agree with the list.
        rbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox rb = (CheckBox) view;
                if (rb.isChecked()) {
                    isSelectAll = true;
                    listProductSelect.clear();
                    listProductSelect.addAll(filterPickProductList(serviceListAppointList));
                    listProductSelect.addAll(filterPickProductList(serviceListCustomerList));
                    listProductSelect.addAll(filterPickProductList(serviceListOtherList));
                    listProductSelect.addAll(filterPickProductList(serviceListQuoteList));
                } else {
                    isSelectAll = false;
                    listProductSelect.clear();
                }

                if (serviceListCustomerAdapter != null) {
                    serviceListCustomerAdapter.setAllChecked(isSelectAll);
                }
                if (serviceListAppointAdapter != null) {
                    serviceListAppointAdapter.setAllChecked(isSelectAll);
                }
                if (serviceListOtherAdapter != null) {
                    serviceListOtherAdapter.setAllChecked(isSelectAll);
                }
                if (serviceListQuoteAdapter != null) {
                    serviceListQuoteAdapter.setAllChecked(isSelectAll);
                }
            }
        });
    }

    //不能领料的商品过滤掉
    private List<M_Product> filterPickProductList(List<M_Service> serviceList) {
        // Flattens every product of every service into one list, leaving out products whose
        // picking state is 2. A null or empty service list gives an empty result.
        List<M_Product> list = new ArrayList<>();
        if (serviceList != null && serviceList.size() != 0) {
            for (M_Service service : serviceList) {
                for (M_Product product : service.getProductList()) {
                    //领料状态为2的商品不再领料
                    if(product.getPickingState() != 2){
                        list.add(product);
                    }
                }
            }
        }
        return list;
    }

    private void getDataList() {
        // The result is cast to APIM_RepairProgressInfo, and each of the four sections is handled
        // the same way. A section with rows gets its own adapter, which is editable only when
        // pickPower is 1, and a row listener that adds or removes the tapped product. A section
        // with no rows has its container hidden.
        RepairManageLogic.appoint_picking_info(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onFinish.
                showPd();
            }

            @Override
            public void onSucceed(Object data) {
                APIM_RepairProgressInfo info = (APIM_RepairProgressInfo)data;

                if(info.getServiceList_appoint() != null && info.getServiceList_appoint().size() > 0){
                    serviceListAppointList = info.getServiceList_appoint();
                    serviceListAppointAdapter = new PickingProjectAdapter(mContext, serviceListAppointList,repairState, pickPower == 1);
                    listViewServiceListAppoint.setAdapter(serviceListAppointAdapter);
                    serviceListAppointAdapter.setOnItemClickListener(new PickingProjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product, List<M_Product> productList, int position, boolean isChecked) {
                            // Unticking a row while select-all is on also unticks the header box
                            // before the product leaves the selection.
                            if (!isChecked) {
                                if (isSelectAll) {
                                    rbCheck.setChecked(false);
                                }
                                removeProduct(product);
                            } else {
                                addProduct(product);
                            }
                        }
                    });
                }else {
                    llServiceListAppoint.setVisibility(View.GONE);
                }

                if(info.getServiceList_customer() != null && info.getServiceList_customer().size() > 0){
                    serviceListCustomerList = info.getServiceList_customer();
                    serviceListCustomerAdapter = new PickingProjectAdapter(mContext, serviceListCustomerList,repairState, pickPower == 1);
                    listViewServiceListCustomer.setAdapter(serviceListCustomerAdapter);
                    serviceListCustomerAdapter.setOnItemClickListener(new PickingProjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product, List<M_Product> productList, int position, boolean isChecked) {
                            if (!isChecked) {
                                if (isSelectAll) {
                                    rbCheck.setChecked(false);
                                }
                                removeProduct(product);
                            } else {
                                addProduct(product);
                            }
                        }
                    });
                }else {
                    llServiceListCustomer.setVisibility(View.GONE);
                }

                if(info.getServiceList_other() != null && info.getServiceList_other().size() > 0){
                    serviceListOtherList = info.getServiceList_other();
                    serviceListOtherAdapter = new PickingProjectAdapter(mContext, serviceListOtherList, repairState,pickPower == 1);
                    listViewServiceListOther.setAdapter(serviceListOtherAdapter);
                    serviceListOtherAdapter.setOnItemClickListener(new PickingProjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product, List<M_Product> productList, int position, boolean isChecked) {
                            if (!isChecked) {
                                if (isSelectAll) {
                                    rbCheck.setChecked(false);
                                }
                                removeProduct(product);
                            } else {
                                addProduct(product);
                            }
                        }
                    });
                }else {
                    llServiceListOther.setVisibility(View.GONE);
                }

                if(info.getServiceList_inquiry() != null && info.getServiceList_inquiry().size() > 0){
                    serviceListQuoteList = info.getServiceList_inquiry();
                    serviceListQuoteAdapter = new PickingProjectAdapter(mContext, serviceListQuoteList,repairState, pickPower == 1);
                    listViewServiceListQuote.setAdapter(serviceListQuoteAdapter);
                    serviceListQuoteAdapter.setOnItemClickListener(new PickingProjectAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(M_Product product, List<M_Product> productList, int position, boolean isChecked) {
                            if (!isChecked) {
                                if (isSelectAll) {
                                    rbCheck.setChecked(false);
                                }
                                removeProduct(product);
                            } else {
                                addProduct(product);
                            }
                        }
                    });
                }else {
                    llServiceListQuote.setVisibility(View.GONE);
                }

                // When all four sections are empty there is nothing to pick, so the bottom bar is
                // hidden whatever initView decided.
                if (ListUtils.isEmpty(info.getServiceList_appoint()) && ListUtils.isEmpty(info.getServiceList_customer())
                        && ListUtils.isEmpty(info.getServiceList_other()) && ListUtils.isEmpty(info.getServiceList_inquiry())){
                    llBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed() {
                // A failed request only shows a network error toast, and the sections stay as they
                // were.
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Matches by product ID rather than object identity and removes only the first match, then
     * stops.
     */
    private void removeProduct(M_Product product) {
        for (Iterator iter = listProductSelect.iterator(); iter.hasNext(); ) {
            M_Product in = (M_Product) iter.next();
            if (product.getProductID().equals(in.getProductID())) {
                iter.remove();
                break;
            }
        }
    }

    /**
     * Appends the tapped product to the shared selection.
     */
    private void addProduct(M_Product product) {
        for (M_Product pro : listProductSelect) {
            if (product.getProductID().equals(pro.getProductID())) {
                break;
            }
        }
        listProductSelect.add(product);
    }

    @OnClick({R.id.ll_back, R.id.tv_pick,R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // Opens the picking record web page. The current user's ID and this order's ID are
                // added as the serviceUserID and repairID query parameters.
                Intent intent = new Intent(mContext, H5Activity.class);
                intent.putExtra("INTENT_URL", Urls.PICKING_RECORDS + "?serviceUserID=" + PreferencesHelper.userManager().getUserID()
                        + "&repairID=" + appointID);
                startActivity(intent);
                break;
            case R.id.tv_pick:
                // The permission check comes first, so a user without rights gets a permission
                // toast rather than the empty-selection message.
                if(!hasPickPower("领料")){
                    break;
                }
                if (listProductSelect != null && listProductSelect.size() == 0) {
                    ToastUtil.showMessage("请选择商品");
                    return;
                }
                intent = new Intent(mContext, PickStockActivity.class);
                intent.putExtra("INTENT_APPOINT_ID", appointID);
                // The selection travels as one Serializable extra, and the activity waits for the
                // result under REQ_PICKING.
                intent.putExtra(INTENT_PICK_PRODUCT_LIST, (Serializable) listProductSelect);
                startActivityForResult(intent, REQ_PICKING);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once picking succeeded, this list is out of date, so the screen closes instead of
        // reloading.
        if (resultCode == RESULT_OK && requestCode == REQ_PICKING) {
            finish();
        }
    }

    /**
     * Returns whether the user may pick; when pickPower is 0 it first shows a permission error
     * toast that names the blocked action given in tips.
     */
    private boolean hasPickPower(String tips){
        if(pickPower == 0){
            ToastUtil.showPowerErrorMessage(mContext, tips);
            return false;
        }
        return true;
    }
}
