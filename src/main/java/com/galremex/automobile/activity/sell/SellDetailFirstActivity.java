/*
 * Collects the data for a first-stage sale of the vehicle whose plate number arrives in the
 * launching intent, then submits it and opens the sale detail screen. The customer comes back as a
 * result from ViewCustomerActivity, the car model arrives by broadcast into handleReceiver,
 * products come from SellProductAddActivity and related persons from IntroduceRelationActivity.
 * Car category, sale store, sale kind and pay way are fetched from the server and chosen in
 * pickers. A sale store must be set before a sale kind, and a sale kind before products; changing
 * either one clears the chosen products and total. checkIsCompleted only recolors the submit
 * button, while sellFirstReceive does the real validation and posts the sale.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.representative.ChooseAutoTypeActivity;
import com.galremex.automobile.activity.representative.ViewCustomerActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Depart;
import com.galremex.automobile.model.M_Organize;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_PayWay;
import com.galremex.automobile.model.M_Person;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Sale;
import com.galremex.automobile.model.M_SaleKind;
import com.galremex.automobile.model.M_Trader;
import com.galremex.automobile.model.M_User;
import com.galremex.automobile.model.M_Wash;
import com.galremex.automobile.model.apimodel.APIM_OrganizeList;
import com.galremex.automobile.model.apimodel.APIM_PayWayList;
import com.galremex.automobile.model.apimodel.APIM_SaleKindList;
import com.galremex.automobile.model.apimodel.APIM_WashList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.DateUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellDetailFirstActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.tv_carModel)
    TextView tvCarModel;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @BindView(R.id.tv_carType)
    RoundTextView tvCarType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dispatching)
    RoundTextView tvDispatching;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ledger)
    TextView tvLedger;
    @BindView(R.id.tv_sell_store)
    TextView tvSellStore;
    @BindView(R.id.tv_sell_type)
    TextView tvSellType;
    @BindView(R.id.tv_sell_product)
    TextView tvSellProduct;
    @BindView(R.id.tv_sell_relation)
    TextView tvSellRelation;
    @BindView(R.id.et_note)
    EditText etNote;

    /**
     * Vehicle passed in under INTENT_M_USER; only its plate number is read here, for display, for
     * the child screens and for the sale.
     */
    private M_User mUser;
    /**
     * Customer sent with the sale; stays null until the customer screen returns under
     * REQ_EDIT_PHONE, then holds either the found record or a new one with an empty user ID.
     */
    private M_User user;
    /**
     * Last car received in handleReceiver; a broadcast car that equals this one is ignored.
     */
    private M_Car car;

    /**
     * Logged-in user's ID, read in initData and passed as the first argument of sale_add_first.
     */
    private String serviceUserID = "";
    private String payWayID = "";//收款方式ID
    /**
     * organizeID, departID, personID and traderID are set only from the relation screen result and
     * go into the sale as empty strings if it was never used.
     */
    private String organizeID = "";
    private String departID = "";
    private String personID = "";
    private String traderID = "";
    /**
     * Empty means no sale kind chosen; the product button refuses to open while it is blank, and a
     * store change resets it.
     */
    private String saleKindID = "";

    private String carKindID = "";//车辆类别ID
    /**
     * Sale store ID, distinct from organizeID; preset for non-center users in initView, and the
     * sale kind picker will not open while it is blank.
     */
    private String organizeOID = "";//销售门店ID

    /**
     * Each model list has a matching name list (payWays, saleKinds, carType, organizes) filled in
     * the same order, so a picker position indexes straight back into the model list.
     */
    private List<M_PayWay> payWayList = new ArrayList<>();
    private List<M_SaleKind> saleKindList = new ArrayList<>();
    private List<M_Wash> carTypeList = new ArrayList<>();//车辆类别
    private List<M_Organize> organizeList = new ArrayList<>();//销售门店列表

    private ArrayList<String> payWays = new ArrayList<>();
    private ArrayList<String> saleKinds = new ArrayList<>();
    private ArrayList<String> carType = new ArrayList<>();
    private ArrayList<String> organizes = new ArrayList<>();
    /**
     * Chosen items; passed to the product screen, refilled in place from its result, and these
     * same list objects are set on the M_Sale.
     */
    private List<M_Package> packageList = new ArrayList<>();
    private List<M_Card> cardList = new ArrayList<>();
    private List<M_Product> productList = new ArrayList<>();
    /**
     * Total of the chosen items, recomputed on every product result and reset to 0 when the store
     * or sale kind changes.
     */
    private double saleMoney = 0;

    /**
     * Request codes tell onActivityResult which child screen returned.
     */
    private static final int REQ_EDIT_PHONE = 0x121;
    private static final int REQ_CHOOSE_PRODUCT = 0x130;
    private static final int REQ_CHOOSE_RELATION = 0x140;

    /**
     * Relation objects are kept only to hand back to IntroduceRelationActivity so it opens with
     * the earlier choice.
     */
    private M_Organize mOrganize;
    private M_Depart mDepart;
    private M_Person mPerson;
    private M_Trader mTrader;
    /**
     * vin and carOwner are copied from a new car only when it has non-blank values, so an earlier
     * car's values survive a later car that lacks them.
     */
    private String vin = "";
    private String carOwner = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_detail_first);
    }

    @Override
    public void initData() {

        // The registered action is the one handleReceiver reacts to for car model selection.
        mUser = (M_User) getIntent().getSerializableExtra("INTENT_M_USER");
        serviceUserID = PreferencesHelper.userManager().getUserID();
        registerReceiver(new String[]{"BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS"});

    }

    @Override
    public void initView() {
        lhTvTitle.setText("客户详情");
        //用户信息
        tvName.setText(PreferencesHelper.userManager().getUserInfo().getUserName());
        tvDepartment.setText("（" + PreferencesHelper.userManager().getUserInfo().getDivisionName() + "）");
        // Time captured when the screen opens; sellFirstReceive reads it back from this label as
        // the sale's add time.
        tvTime.setText(DateUtil.now_yyyy_MM_dd_HH_mm_ss());

        tvPlateNumber.setText(mUser.getPlateNumber());//车牌号

        //默认为本公司的门店ID
        if (PreferencesHelper.userManager().getUserInfo().getIsCenter() == 0) {
            organizeOID = PreferencesHelper.userManager().getUserInfo().getOrganizeOID();
            tvSellStore.setText(PreferencesHelper.userManager().getUserInfo().getOrganizeName());
            tvSellStore.setCompoundDrawables(null, null, null, null);

        }

        // Pay ways load eagerly so payWayID gets its default even if the pay way picker is never
        // opened.
        getList();
    }

    @Override
    public void initListener() {
        // Caps the customer name at 20 characters and re-checks the submit button state after each
        // change.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /** 得到输入框中的光标位置 */
                Editable editable = etUserName.getText();
                final int maxLength = 20;// 字符最大数量
                // Example: pasting text that makes 25 characters with the cursor at 25 keeps the
                // first 20 and moves the cursor to 20.
                if (editable.length() > maxLength) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, maxLength);//截取新字符
                    // setText fires this watcher again, but the text is now exactly 20 long, so
                    // the branch is not re-entered.
                    etUserName.setText(newStr);
                    editable = etUserName.getText();
                    int newLen = editable.length();
                    // The old cursor can lie past the cut text, and setSelection needs an index
                    // within the new length.
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsCompleted();
            }
        });

        etTelephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkIsCompleted();
            }
        });

        // Lets the multi-line note scroll inside a scrolling parent: the parent is told not to
        // intercept while the finger is down or moving, and is released on lift.
        etNote.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent()
                        .requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent()
                        .requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent()
                        .requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves normal EditText handling (focus, cursor, scrolling) in place.
            return false;
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 获取收款方式
     */
    private void getList() {
        // Runs without a progress dialog; failures only show the network error toast.
        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSucceed(Object info) {
                APIM_PayWayList apim = (APIM_PayWayList) info;
                payWayList = apim.getPayWayList();

                for (M_PayWay p :
                        payWayList) {
                    payWays.add(p.getPayWayName());
                    // The pay way with this exact name becomes the default payWayID; if none
                    // matches, the ID stays empty until the user picks one.
                    if ("结算单立账".equals(p.getPayWayName())) {
                        payWayID = p.getPayWayID();
                    }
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

    /**
     * 查询车辆类别
     */
    private void user_car_kind() {
        // Called only while carTypeList is empty, so the category list is fetched on first use and
        // reused afterwards.
        WashManageLogic.user_car_kind(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object info) {
                APIM_WashList apim = (APIM_WashList) info;
                carTypeList = apim.getCarKindList();

                for (M_Wash p :
                        carTypeList) {
                    carType.add(p.getCarKindName());
                }

                // The picker opens only when the server returned at least one category; otherwise
                // a no-data toast is shown.
                if (ListUtils.isEmpty(carTypeList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showCarTypePickerView();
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
     * 销售门店列表
     */
    private void sale_organize_list() {
        // Fetched on first store click only; center users are the only ones who reach this.
        SaleManageLogic.sale_organize_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object info) {
                APIM_OrganizeList apim = (APIM_OrganizeList) info;
                organizeList = apim.getOrganizeList();

                for (M_Organize p :
                        organizeList) {
                    organizes.add(p.getOrganizeName());
                }

                // As with car categories, an empty store list shows a toast instead of an empty
                // picker.
                if (ListUtils.isEmpty(organizeList)) {
                    ToastUtil.showMessage("暂无数据");
                } else {
                    showOrganizePickerView();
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
     * 获取销售类别
     */
    private void sale_kind_list() {
        // Fetched on first sale-kind click; unlike the other lists, the picker opens even when the
        // returned list is empty.
        SaleManageLogic.sale_kind_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object info) {
                APIM_SaleKindList apim = (APIM_SaleKindList) info;
                saleKindList = apim.getSaleKindList();

                for (M_SaleKind p :
                        saleKindList) {
                    saleKinds.add(p.getSaleKindName());
                }

                showSaleKindPickerView();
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
     * Single click handler for every tappable view; each case either opens a picker, loading its
     * list first if needed, or starts a child screen.
     */
    @OnClick({R.id.ll_back, R.id.et_telephone, R.id.tv_carModel, R.id.tv_carType, R.id.tv_ledger, R.id.tv_dispatching, R.id.tv_sell_product, R.id.tv_sell_relation, R.id.tv_sell_store, R.id.tv_sell_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Tapping the phone field opens a customer lookup instead of typing; the outcome
            // arrives under REQ_EDIT_PHONE.
            case R.id.et_telephone://客户
                Intent intent4 = new Intent(mContext, ViewCustomerActivity.class);
                startActivityForResult(intent4, REQ_EDIT_PHONE);
                break;
            case R.id.tv_carModel://车型
                // Started without a result request; the chosen car comes back through the
                // broadcast handled in handleReceiver.
                Intent intent = new Intent(mContext, ChooseAutoTypeActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                startActivity(intent);
                break;
            case R.id.tv_carType://车型类别
                if (ListUtils.isEmpty(carTypeList)) {
                    user_car_kind();
                } else {
                    showCarTypePickerView();
                }
                break;
            case R.id.tv_ledger:
                showPayWayPickerView();
                break;
            case R.id.tv_dispatching:
                sellFirstReceive();
                break;
            case R.id.tv_sell_product://销售产品
                // Products depend on the sale kind, so the product screen is blocked until one is
                // chosen.
                if (StringUtil.isBlank(saleKindID)) {
                    ToastUtil.showMessage("请选择销售类别");
                    break;
                }
                Intent intent3 = new Intent(mContext, SellProductAddActivity.class);
                intent3.putExtra("INTENT_ORGANIZEOID", organizeOID);
                // Product or package mode is chosen from the sale-kind label text: any label
                // containing 商品 means PRODUCT, all others PACKAGE.
                intent3.putExtra("INTENT_TYPE", tvSellType.getText().toString().contains("商品") ? SellProductAddActivity.TypeEnum.PRODUCT : SellProductAddActivity.TypeEnum.PACKAGE);
                intent3.putExtra("INTENT_PLATE_NUMBER", mUser.getPlateNumber());
                // The current selections are passed so the product screen starts from what was
                // already chosen.
                intent3.putExtra("INTENT_PACKAGE_LIST", (Serializable) packageList);
                intent3.putExtra("INTENT_CARD_LIST", (Serializable) cardList);
                intent3.putExtra("INTENT_PRODUCT_LIST", (Serializable) productList);
                intent3.putExtra("INTENT_AUTOIDENTITYDOID", "");
                intent3.putExtra("INTENT_AGREEMENT_NAME", "普通客户");
                startActivityForResult(intent3, REQ_CHOOSE_PRODUCT);
                break;
            case R.id.tv_sell_relation://关联人
                Intent intent2 = new Intent(mContext, IntroduceRelationActivity.class);
                intent2.putExtra("organize", mOrganize);
                intent2.putExtra("depart", mDepart);
                intent2.putExtra("serviceUser", mPerson);
                intent2.putExtra("trader", mTrader);
                startActivityForResult(intent2, REQ_CHOOSE_RELATION);
                break;
            case R.id.tv_sell_store://销售门店
                // For non-center users the click does nothing, matching the fixed store set in
                // initView.
                if (PreferencesHelper.userManager().getUserInfo().getIsCenter() == 1) {
                    if (ListUtils.isEmpty(organizeList)) {
                        sale_organize_list();
                    } else {
                        showOrganizePickerView();
                    }
                }
                break;
            case R.id.tv_sell_type://销售类别
                // Sale kinds are requested only after a store is set, mirroring the reset that a
                // store change performs.
                if (StringUtil.isBlank(organizeOID)) {
                    ToastUtil.showMessage("请选择销售门店");
                    break;
                }

                if (ListUtils.isEmpty(saleKindList)) {
                    sale_kind_list();
                } else {
                    showSaleKindPickerView();
                }
                break;
        }
    }


    /**
     * 选择立账方式
     */
    private void showPayWayPickerView() {

        // The picker receives the names and tvLedger; the callback only maps the chosen position
        // back to the pay way ID.
        CommonDialog.showPickerView(mContext, payWays, tvLedger, "请选择立账方式", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                payWayID = payWayList.get(position).getPayWayID();
            }
        });
    }
    /**
     * 选择车辆类别
     */
    private void showCarTypePickerView() {

        CommonDialog.showPickerView(mContext, carType, tvCarType, "请选择车辆类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // The ID is taken by position from carTypeList, which lines up with the carType
                // names shown.
                carKindID = carTypeList.get(position).getCarKindID();
                checkIsCompleted();
            }
        });
    }

    /**
     * 选择销售门店
     */
    private void showOrganizePickerView() {

        CommonDialog.showPickerView(mContext, organizes, tvSellStore, "请选择销售门店", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                //选择销售门店后，置空销售类别和销售产品
                if (!organizeList.get(position).getOrganizeOID().equals(organizeOID)) {
                    organizeOID = organizeList.get(position).getOrganizeOID();
                    tvSellType.setText("请选择");
                    saleKindID = "";
                    saleMoney = 0;
                    tvMoney.setText(Convert.getMoneyString3(saleMoney));
                    cardList.clear();
                    packageList.clear();
                    productList.clear();
                    tvSellProduct.setText("请选择");
                    checkIsCompleted();
                }
            }
        });

    }

    /**
     * 选择销售类别
     */
    private void showSaleKindPickerView() {

        CommonDialog.showPickerView(mContext, saleKinds, tvSellType, "请选择销售类别", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int position) {
                // Same reset rule as the store picker, but only products and total are cleared,
                // and the store is kept.
                if (!saleKindList.get(position).getSaleKindID().equals(saleKindID)) {
                    saleKindID = saleKindList.get(position).getSaleKindID();
                    saleMoney = 0;
                    tvMoney.setText(Convert.getMoneyString3(saleMoney));
                    cardList.clear();
                    packageList.clear();
                    productList.clear();
                    tvSellProduct.setText("请选择");
                    checkIsCompleted();
                }

            }
        });

    }

    /**
     * 检查是否可以确定， 不可点击成灰色
     */
    private void checkIsCompleted() {
        // Purely visual: grey means something is missing, theme color means ready. It matches on
        // the placeholder texts of the labels, does not check store or pay way, and never blocks
        // the click.
        if (StringUtils.isBlank(etUserName.getText().toString())
                || StringUtils.isBlank(etTelephone.getText().toString())
                || "点击选择".equals(tvCarModel.getText().toString())
                || "请选择".equals(tvSellType.getText().toString())
                || "请选择".equals(tvSellProduct.getText().toString())
                || "请选择车辆类别".equals(tvCarType.getText().toString())) {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.white));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        } else {
            tvDispatching.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
            tvDispatching.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
        }
    }

    /**
     * 结算单立账-接待流程
     */
    private void sellFirstReceive() {
        // Checks fields in display order and stops at the first missing one with its own toast;
        // unlike checkIsCompleted it also requires a sale store.
        if (StringUtils.isBlank(etUserName.getText().toString())) {
            ToastUtil.showMessage("请填写客户姓名");
            return;
        }
        if (StringUtils.isBlank(etTelephone.getText().toString())) {
            ToastUtil.showMessage("请填写联系方式");
            return;
        }
        if ("点击选择".equals(tvCarModel.getText().toString())) {
            ToastUtil.showMessage("请选择车辆款型");
            return;
        }
        if ("请选择车辆类别".equals(tvCarType.getText().toString())) {
            ToastUtil.showMessage("请选择车辆类别");
            return;
        }
        if ("请选择".equals(tvSellStore.getText().toString())) {
            ToastUtil.showMessage("请选择销售门店");
            return;
        }
        if ("请选择".equals(tvSellType.getText().toString())) {
            ToastUtil.showMessage("请选择销售类别");
            return;
        }
        if ("请选择".equals(tvSellProduct.getText().toString())) {
            ToastUtil.showMessage("请添加销售产品");
            return;
        }

        // A found customer with a blank name, or a newly created one, takes the name typed into
        // the field.
        if (StringUtil.isBlank(user.getUserName()))
            user.setUserName(etUserName.getText().toString());

        // The sale is assembled from the field state built up by the pickers and child-screen
        // results; pay way and relation IDs may still be empty strings.
        M_Sale sale = new M_Sale();
        sale.setPlateNumber(mUser.getPlateNumber());//车牌号
        sale.setAddTime(tvTime.getText().toString());
        sale.setPayWayID(payWayID);
        sale.setOrganizeID(organizeID);
        sale.setDepartID(departID);
        sale.setPersonID(personID);
        sale.setTraderID(traderID);
        sale.setSaleMoney(saleMoney);
        sale.setOrganizeOID(organizeOID);
        sale.setSaleKindID(saleKindID);
        sale.setPackageList(packageList);
        sale.setCardList(cardList);
        sale.setProductList(productList);
        sale.setRemark(etNote.getText().toString());

        // Besides the sale, the customer, the broadcast car, the car category ID and the stored
        // vin and owner are sent separately.
        SaleManageLogic.sale_add_first(mContext, serviceUserID, user, sale, car, carKindID, vin, carOwner, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object info) {
                // Both broadcasts go out before the detail screen opens, and this screen then
                // finishes so back navigation skips it.
                Intent intent = new Intent("BROADCAST_BILLING_SUCCESS");
                sendBroadcast(intent);

                Intent intent2 = new Intent("BROADCAST_CLOSE_INPUT");
                sendBroadcast(intent2);

                CommonResult result = (CommonResult) info;
                // The new sale's ID from the server response is the only thing handed to
                // SellDetailActivity.
                String saleID = result.getSaleID();
                Intent intent1 = new Intent(SellDetailFirstActivity.this, SellDetailActivity.class);
                intent1.putExtra("INTENT_SALE_ID", saleID);
                startActivity(intent1);
                finish();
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
    protected void handleReceiver(Context context, Intent intent) {
        // Ignores null intents and intents without an action; only the car-model action is
        // handled.
        if (intent == null || StringUtils.isBlank(intent.getAction()))
            return;

        if ("BROADCAST_CHOOSE_AUTO_TYPE_SUCCESS".equals(intent.getAction())) {
            M_Car car = (M_Car) intent.getSerializableExtra("car");
            if (car != null) {

                // A car equal to the current one is skipped, so re-sending the same selection does
                // not redo the label or button update.
                if (!car.equals(this.car)) {
                    this.car = car;
                    // The stored car's model field is blanked before it is later sent with the
                    // sale.
                    car.setCarModel("");

                    if (!StringUtil.isBlank(car.getVin())) {
                        vin = this.car.getVin();
                    }
                    if (!StringUtils.isBlank(this.car.getCarOwner())) {
                        carOwner = this.car.getCarOwner();
                    }

                    Log.e("CarTypeName===", "===" + car.getCarTypeName());

                    // The type name is appended to the model name unless it is 其他 or empty; for
                    // example model X with type Y shows "X Y".
                    if ("其他".equals(car.getCarTypeName()) || "".equals(car.getCarTypeName())) {
                        tvCarModel.setText(car.getAutoModelsName());
                    } else {
                        tvCarModel.setText(car.getAutoModelsName() + " " + car.getCarTypeName());
                    }

                    checkIsCompleted();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave all state untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_EDIT_PHONE) {
                // isFind true means an existing customer was found: its name and phone fill the
                // fields and the name field is locked against editing.
                if (data.getBooleanExtra("isFind", false)) {
                    user = (M_User) data.getSerializableExtra("M_User");
                    etUserName.setText(user.getUserName());
                    etUserName.setFocusable(false);
                    etUserName.setFocusableInTouchMode(false);
                    etTelephone.setText(user.getTelephone());
                } else {
                    // No match: a new customer with an empty user ID is built from the returned
                    // phone, and the name field is unlocked so it can be typed.
                    user = new M_User();
                    user.setUserID("");
                    user.setTelephone(data.getStringExtra("telephone"));
                    etTelephone.setText(data.getStringExtra("telephone"));
                    etUserName.setFocusable(true);
                    etUserName.setFocusableInTouchMode(true);
                }
            }else if (requestCode==REQ_CHOOSE_PRODUCT){
                // Total is rebuilt from scratch: packages add money_new times count, cards
                // likewise, products add their amount; e.g. 2 packages at 50, 1 card at 200 and a
                // product of 30 give 330.
                saleMoney = 0;
                if (data.getSerializableExtra("INTENT_PACKAGE_LIST")!=null){
                    packageList.clear();
                    packageList.addAll((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST"));
                    for (M_Package p:packageList) {
                        saleMoney+=p.getPackageMoney_new()*p.getPackageNum();
                    }
                }else {
                    // A missing list in the result clears the matching selection rather than
                    // keeping the old one.
                    packageList.clear();
                }

                if (data.getSerializableExtra("INTENT_CARD_LIST")!=null){
                    cardList.clear();
                    cardList.addAll((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST"));
                    for (M_Card p:cardList) {
                        saleMoney+=p.getCardMoney_new()*p.getCardNum();
                    }
                }else {
                    cardList.clear();
                }

                if (data.getSerializableExtra("INTENT_PRODUCT_LIST")!=null){
                    productList.clear();
                    productList.addAll((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST"));
                    for (M_Product p:productList) {
                        saleMoney+=p.getProductAmount();
                    }
                }else {
                    productList.clear();
                }

                // The product label reads 已完成 when at least one list is non-empty, otherwise 请选择,
                // which checkIsCompleted and sellFirstReceive treat as no products.
                if (ListUtils.isEmpty((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST")) &&
                        ListUtils.isEmpty((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST")) &&
                        ListUtils.isEmpty((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST"))){
                    tvSellProduct.setText("请选择");
                } else {
                    tvSellProduct.setText("已完成");
                }

                tvMoney.setText(Convert.getMoneyString3(saleMoney));
                checkIsCompleted();
            }else if (requestCode==REQ_CHOOSE_RELATION){
                // Relation IDs go straight into the sale, while the objects are kept for reopening
                // the relation screen.
                organizeID = data.getStringExtra("organizeID");
                departID = data.getStringExtra("departID");
                personID = data.getStringExtra("serviceUserID");
                traderID = data.getStringExtra("traderID");
                mOrganize = (M_Organize) data.getSerializableExtra("organize");
                mDepart = (M_Depart) data.getSerializableExtra("depart");
                mPerson = (M_Person) data.getSerializableExtra("serviceUser");
                mTrader = (M_Trader) data.getSerializableExtra("trader");
                tvSellRelation.setText("查看详情");
            }
        }
    }
}
