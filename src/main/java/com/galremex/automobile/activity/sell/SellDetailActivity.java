/*
 * Loads one sale record by the ID passed in the intent and fills the customer, vehicle, goods,
 * pay-way and relation views, then lets the user act on it according to its state. The sale-record
 * request drives everything: its success handler stores mSale and the package, card and product
 * lists, and for a quoting sale (state 1) chains the pay-way request and the identity request. The
 * identity request in turn fetches the credit permissions, which recolour the submit button. Only
 * a quoting sale can be changed here: picking goods recomputes saleMoney and saves, switching
 * identity reprices on the server, and pay way and relation edits are kept on mSale. Other states
 * open read-only or order screens. The screen closes itself when a commit-balance or charge-back
 * broadcast arrives.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.activity.representative.MemberInfoActivity;
import com.galremex.automobile.activity.representative.RepairHistoryActivity;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_AutoIdentity;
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
import com.galremex.automobile.model.apimodel.APIM_AutoIdentityList;
import com.galremex.automobile.model.apimodel.APIM_Change_identity;
import com.galremex.automobile.model.apimodel.APIM_PayWayList;
import com.galremex.automobile.model.apimodel.APIM_SaleInfo;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.HeaderAutoBaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellDetailActivity extends BaseActivity {

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_carKindName)
    TextView tvCarKindName;
    @BindView(R.id.tv_auto_identity)
    TextView tvAutoIdentity;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_auto_base_info)
    LinearLayout llAutoBaseInfo;
    /**
     * Header view built in code inside llAutoBaseInfo; it gets the sale data once the record
     * loads, and a tap on it opens the member info screen for carID.
     */
    private HeaderAutoBaseView headerAutoBaseView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_inTime)
    TextView tvInTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_sell_good)
    TextView tvSellGood;
    @BindView(R.id.tv_sell_store)
    TextView tvSellStore;
    @BindView(R.id.tv_sell_type)
    TextView tvSellType;
    @BindView(R.id.tv_commit_type)
    TextView tvCommitType;
    @BindView(R.id.tv_sell_relation)
    TextView tvSellRelation;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_button)
    RoundTextView tvButton;
    /**
     * Extra passed to child screens to open them read-only, used for non-quoting states or when
     * the user lacks edit power.
     */
    public static final String INTENT_LOOK = "INTENT_LOOK";
    /**
     * Intent key for the sale ID this screen loads; it must be set by the caller, since every
     * request here uses saleID.
     */
    public static final String INTENT_SALE_ID = "INTENT_SALE_ID";
    private M_Sale mSale;
    private String saleID = "";
    /**
     * Taken from the loaded sale; the history link and the member info screen both pass it on.
     */
    private String carID = "";
    /**
     * Kept in the same order as payWays, so an index picked from the name list maps straight to a
     * pay way ID here.
     */
    private List<M_PayWay> payWayList = new ArrayList<>();
    private ArrayList<String> payWays = new ArrayList<>();
    private M_SaleKind mSaleKind;
    /**
     * The identity the sale is currently priced under; it stays null until get_car_identity
     * returns, and may be a placeholder built from the sale itself when that identity has expired.
     */
    private M_AutoIdentity autoIdentity;
    private List<M_AutoIdentity> autoIdentityList = new ArrayList<>();
    private List<M_Package> packageList = new ArrayList<>();
    private List<M_Card> cardList = new ArrayList<>();
    private List<M_Product> productList = new ArrayList<>();
    /**
     * Filled once from the products of the first load and only passed to the product picker, while
     * productList follows every later change.
     */
    private List<M_Product> billProductList = new ArrayList<>();//账单现货商品
    /**
     * Running sale total shown in tvMoney, compared with afterPayMoney, and written into mSale
     * before each save or submit.
     */
    private double saleMoney = 0;
    private int state = 0;//1,报价中;2,服务中;3,待结算;4,结算失败;5,已退单;6,结算中

    //关联信息部分
    private static final int REQ_CHOOSE_PRODUCT = 1;//选择商品
    /**
     * Request codes for the goods picker and the relation picker; onActivityResult tells the two
     * results apart by them.
     */
    private static final int REQ_CHOOSE_RELATION = 2;//选择关联信息
    private M_Organize mOrganize;
    private M_Depart mDepart;
    private M_Person mPerson;
    private M_Trader mTrader;
    private boolean hasRelation = false;//是否有选择
    private String organizeID = "";
    private String departID = "";
    private String personID = "";
    /**
     * Relation IDs are filled only from a relation pick result and copied onto mSale there.
     */
    private String traderID = "";

    @Override
    public void setContentView() {
        // The layout is one for a sale that already exists; nothing on it is filled until the
        // record arrives.
        setContentView(R.layout.activity_sell_detail_not_first);
    }

    @Override
    public void initData() {

        // Both actions simply finish this screen, so a sale committed or charged back elsewhere is
        // not left open here.
        registerReceiver(new String[]{"BROADCAST_SALE_COMMIT_BALANCE_SUCCESS", "BROADCAST_SALE_CHARGE_BACK_SUCCESS"});

        saleID = getIntent().getStringExtra(INTENT_SALE_ID);

        // The button row stays hidden until this request succeeds; on failure the screen closes.
        sale_record_info();

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // The action is checked for null or empty before either comparison is made.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {

            if ("BROADCAST_SALE_COMMIT_BALANCE_SUCCESS".equals(intent.getAction())) {
                finish();
            }

            if ("BROADCAST_SALE_CHARGE_BACK_SUCCESS".equals(intent.getAction())) {
                finish();
            }
        }
    }

    @Override
    public void initView() {

        // Fixed header: title reads customer details and the right link reads history records,
        // opening RepairHistoryActivity for the car.
        lhTvTitle.setText("客户详情");
        llRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史记录");
        tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
        tvButton.setTextColor(ColorUtil.getColor(R.color.font_black_2f));

        headerAutoBaseView = new HeaderAutoBaseView(mActivity);
        // An empty string is passed at creation; the real data comes later through setData in the
        // sale-record success handler.
        headerAutoBaseView.fillView("", llAutoBaseInfo);
        // The button row is hidden here and only shown at the end of the sale-record success
        // handler, so no action is possible before mSale exists.
        llBtn.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        headerAutoBaseView.setOnClickListener(new HeaderAutoBaseView.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MemberInfoActivity.class);
                intent.putExtra("INTENT_CAR_ID", carID);
                // Passes the sale's edit power on so the member screen can apply the same
                // restriction.
                intent.putExtra("INTENT_EDIT_POWER", mSale.getEditPower());
                startActivity(intent);
            }
        });

        //解决TextView多行显示，父ScrollView响应问题
        etNote.setOnTouchListener((v, event) -> {
            // Call this method with true to make sure the parent does not intercept touch event
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // This will handle inner scroll
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Call this method with false to make sure the parent takes the touch event
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event to the EditText itself, so its cursor and inner
            // scrolling keep working while the parent is held off.
            return false;
        });
    }

    /**
     * Fetches pay ways for the picker; it is only called for a quoting sale.
     */
    private void pay_way_list() {
        SaleManageLogic.pay_way_list(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_PayWayList apim_payWayList = (APIM_PayWayList) object;
                // The list is replaced, and the names are added to payWays in the same order for
                // the picker.
                payWayList = apim_payWayList.getPayWayList();
                for (M_PayWay payWay : payWayList) {
                    payWays.add(payWay.getPayWayName());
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

    private void sale_record_info() {
        SaleManageLogic.sale_record_info(mContext, saleID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_SaleInfo saleInfo = (APIM_SaleInfo) object;
                // Every other field below reads from mSale, so a response without sale info cannot
                // be shown.
                mSale = saleInfo.getSaleInfo();
                packageList = saleInfo.getPackageList();
                cardList = saleInfo.getCardList();
                productList = saleInfo.getProductList();

                // Products from the first load are also copied into billProductList, which later
                // picks do not touch.
                if (!ListUtils.isEmpty(saleInfo.getProductList()))
                    billProductList.addAll(saleInfo.getProductList());

                saleMoney = mSale.getSaleMoney();
                carID = mSale.getCarID();

                tvUserName.setText(mSale.getCustomName());
                tvDepartment.setText("（" + mSale.getCustomDivision() + "）");
                tvAutoIdentity.setText(mSale.getAgreementName());

                headerAutoBaseView.setData(mSale);
                headerAutoBaseView.showRightArrow(true);
                tvName.setText(mSale.getUserName());
                tvPhone.setText(mSale.getTelephone());
                // The in-time slashes become dashes, so year/month/day is shown as year-month-day.
                tvInTime.setText(mSale.getInTime().replaceAll("/", "-"));

                saleMoney = mSale.getSaleMoney();
                tvMoney.setText(Convert.getMoneyString3(saleMoney));

                // A blank car kind shows the placeholder for none instead of an empty field.
                tvCarKindName.setText(StringUtil.isBlank(mSale.getCarKindName()) ? "暂无" : mSale.getCarKindName());
                tvSellGood.setText("已完成");//已完成

                etNote.setText(mSale.getRemark());
                state = mSale.getState();
                mSaleKind = mSale.getSaleKind();
                tvSellStore.setText(mSale.getOrganizeOName());
                // The drawables are removed from the store and sale-kind fields because neither
                // can be changed on this screen.
                tvSellStore.setCompoundDrawables(null, null, null, null);
                tvSellType.setText(mSaleKind.getSaleKindName());
                tvSellType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCommitType.setText(mSale.getPayWayName());

                mOrganize = mSale.getOrganize();
                mDepart = mSale.getDepart();
                mPerson = mSale.getPerson();
                mTrader = mSale.getTrader();
                // A relation counts as chosen if any one of organize, depart, service user or
                // trader has a non-blank name; only when all four are blank is hasRelation false.
                if (StringUtil.isBlank(mOrganize.getOrganizeName()) && StringUtil.isBlank(mDepart.getDepartName())
                        && StringUtil.isBlank(mPerson.getServiceUserName()) && StringUtil.isBlank(mTrader.getTraderName())) {
                    hasRelation = false;//都为空则未选择
                } else {
                    hasRelation = true;//有不为空的则已选择
                }

                if (hasRelation) {
                    tvSellRelation.setText("查看详情");
                } else {
                    tvSellRelation.setText("无");
                }

                // Only state 1 loads pay ways and identities, so the permission fields and
                // identity list exist only for quoting sales; states 2 to 6 just set the button
                // label and colours.
                switch (state) {
                    case 1://1,报价中
                        pay_way_list();
                        tvButton.setText("提交结算");
                        tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_red));
                        tvButton.setTextColor(ColorUtil.getColor(R.color.white));
                        // The identity request also starts the permission request once the
                        // identity is known.
                        get_car_identity();//获取客户身份

                        break;
                    case 2://2,服务中
                    case 3://3,待结算
                    case 4://4,结算失败
                        tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                        tvButton.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                        tvButton.setText("查看订单");
                        break;
                    case 5://已退单
                        tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                        tvButton.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                        tvButton.setText("查看退单");
                        break;
                    case 6://6,结算中
                        tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
                        tvButton.setTextColor(ColorUtil.getColor(R.color.font_black_2f));
                        tvButton.setText("结算中");
                        break;
                }

                // Outside quoting, the remark section is hidden when blank; otherwise it is shown
                // and made read-only by dropping the key listener.
                if (state != 1) {
                    if (StringUtil.isBlank(mSale.getRemark())) {
                        llRemark.setVisibility(View.GONE);
                    } else {
                        llRemark.setVisibility(View.VISIBLE);
                        etNote.setText(mSale.getRemark());
                        etNote.setKeyListener(null);
                    }
                }

                // Shown only after all labels and the state-driven button are set.
                llBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                ToastUtil.showNetErrorMessage();
                // Without mSale nothing on the screen can work, so a failed load closes it.
                finish();

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private String accountPower;//结算挂账权限
    private String afterPayPower;//挂账支付权限
    /**
     * Compared with saleMoney both when colouring the submit button and when submit is pressed.
     */
    private double afterPayMoney;//剩余可支付额度

    /**
     * Fetches the credit permissions for the current identity and sale; it needs autoIdentity set,
     * and both of its callers set it first.
     */
    private void serviceUser_account_power() {
        PublicManageLogic.serviceUser_account_power(autoIdentity.getAutoIdentityDOID(), saleID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                CommonResult commonResult = (CommonResult) object;
                accountPower = commonResult.getAccountPower();
                afterPayPower = commonResult.getAfterPayPower();
                afterPayMoney = commonResult.getAfterPayMoney();

                // The button colour must follow the new permissions, so it is repainted as soon as
                // they arrive.
                setCommitColor();
            }

            // On failure the permission fields keep their old values, which start out null, so
            // submit then shows the no-permission message.
            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Grey means pressing submit will only show a message; red means it will open the
     * confirmation. Example: saleMoney 500 with afterPayMoney 300 gives grey, while 250 against
     * 300 gives red, both only when accountPower and afterPayPower are "1".
     */
    private void setCommitColor() {
        if ("1".equals(accountPower)) {//许可挂账
            if ("1".equals(afterPayPower)) {//可挂账支付权限
                if (saleMoney > afterPayMoney) {
                    tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
                } else {
                    tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_red));
                }
            } else {
                tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            }
        } else {
            tvButton.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
        }
    }

    private void get_car_identity() {
        // Identities are looked up for this car within the logged-in user's organization.
        PublicManageLogic.get_car_identity(mSale.getCarID(), PreferencesHelper.userManager().getUserInfo().getOrganizeOID(), new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                APIM_AutoIdentityList apim_autoIdentityList = (APIM_AutoIdentityList) object;
                autoIdentityList = apim_autoIdentityList.getAutoIdentityList();
                for (M_AutoIdentity autoIdentity1 : autoIdentityList) {//匹配客户身份
                    // Matching is by DOID against the sale's own identity; the first match wins.
                    if (mSale.getAutoIdentityDOID().equals(autoIdentity1.getAutoIdentityDOID())) {
                        autoIdentity = autoIdentity1;
                        break;
                    }
                }
                // A missing match marks the identity as expired; the placeholder keeps the sale's
                // DOID and agreement name so the permission request and submit still have an
                // identity to use.
                if (autoIdentity == null) {//找不到该客户身份
                    isOver = true;//已过期
                    autoIdentity = new M_AutoIdentity();
                    autoIdentity.setAutoIdentityDOID(mSale.getAutoIdentityDOID());
                    autoIdentity.setAgreementName(mSale.getAgreementName());
                }

                // This call happens only after autoIdentity is non-null, so a later accountPower
                // of "1" implies autoIdentity is set.
                serviceUser_account_power();//获取结算权限
                if (!ListUtils.isEmpty(autoIdentityList)) {
                    // The edit icon appears only when there is a real choice: more than one
                    // identity, or the current one has expired; the click handler uses the same
                    // test.
                    if (autoIdentityList.size() > 1 || isOver) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_orange);
                        tvAutoIdentity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//图标
                        tvAutoIdentity.setCompoundDrawablePadding(4);
                    }
                }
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
     * Set when the sale's identity is not among those returned for the car, and cleared after a
     * successful identity switch.
     */
    private boolean isOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }



    /**
     * The picker lists payWays, which stays empty until pay_way_list returns.
     */
    private void showPayWayPickerView() {

        CommonDialog.showPickerView(mContext, payWays, tvCommitType, "请选择立账方式", ii -> {
            // Only the chosen pay way ID is stored on mSale; it travels with mSale to the next
            // save or to the settlement screen.
            mSale.setPayWayID(payWayList.get(ii).getPayWayID());
        });
    }


    /**
     * Shows the loaded identities with the current one passed in; a choice sends the sale to the
     * server for repricing.
     */
    private void showAutoIdentityDialog() {
        CommonDialog.showChooseAutoIdentityDialog(mContext, autoIdentityList, autoIdentity
                , new CommonDialog.ChooseAutoIdentityCallback() {
                    @Override
                    public void onChoose(M_AutoIdentity identity) {
                        Change_identity_saleAdd(identity);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void Change_identity_saleAdd(M_AutoIdentity identity) {
        M_Sale sale;
        sale = new M_Sale();
        // The current lists are sent with the new identity, with an empty list in place of any
        // empty one.
        sale.setPackageList(ListUtils.isEmpty(packageList) ? new ArrayList<>() : packageList);
        sale.setCardList(ListUtils.isEmpty(cardList) ? new ArrayList<>() : cardList);
        sale.setProductList(ListUtils.isEmpty(productList) ? new ArrayList<>() : productList);

        SaleManageLogic.Change_identity_saleAdd(mContext, identity.getAutoIdentityDOID(), saleID, sale, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                // A progress dialog with no cancel blocks the screen until onFinish dismisses it.
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object object) {

                // The switched identity is current, so it is no longer treated as expired and the
                // switch click then needs more than one identity.
                isOver = false;
                autoIdentity = identity;
                tvAutoIdentity.setText(autoIdentity.getAgreementName());

                // The user is warned that switching identity may change some item prices.
                CommonDialog.showYesDialog(mContext, "客户身份切换后，部分商品价格可能产生变化", "确认", null);

                APIM_Change_identity change_identity = (APIM_Change_identity) object;

                // The total is rebuilt from the repriced lists. Example: 2 packages at 150, 1 card
                // at 200 and a product amount of 80 give 2×150 + 1×200 + 80 = 580.
                saleMoney = 0;

                if (!ListUtils.isEmpty(change_identity.getPackageList())) {
                    packageList = change_identity.getPackageList();
                    for (M_Package aPackage : packageList) {
                        saleMoney += aPackage.getPackageMoney_new() * aPackage.getPackageNum();
                    }
                }

                if (!ListUtils.isEmpty(change_identity.getCardList())) {
                    cardList = change_identity.getCardList();
                    for (M_Card card : cardList) {
                        saleMoney += card.getCardMoney_new() * card.getCardNum();
                    }
                }

                if (!ListUtils.isEmpty(change_identity.getProductList())) {
                    productList = change_identity.getProductList();
                    for (M_Product product : productList) {
                        // Products add their returned amount directly, while packages and cards
                        // multiply new price by count.
                        saleMoney += product.getProductAmount();
                    }
                }

                tvMoney.setText(Convert.getMoneyString3(saleMoney));

                // Tells other screens that this sale has changed.
                sendBroadcast(new Intent("BROADCAST_SALE_CHANGE_SAVE_SUCCESS"));
                // The identity changed, so the permissions and limit are fetched again;
                // setCommitColor then compares them with the new total.
                serviceUser_account_power();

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
     * Copies the local lists, the total and the current note into mSale and saves it; it runs
     * after each goods pick.
     */
    private void sale_change_save() {
        mSale.setPackageList(packageList);
        mSale.setCardList(cardList);
        mSale.setProductList(productList);
        mSale.setSaleMoney(saleMoney);
        mSale.setRemark(etNote.getText().toString());

        SaleManageLogic.sale_change_save(mSale, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object object) {
                // On success other screens are told the sale was saved.
                sendBroadcast(new Intent("BROADCAST_SALE_CHANGE_SAVE_SUCCESS"));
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
     * Only RESULT_OK is handled; a cancelled picker leaves every list and the total as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CHOOSE_PRODUCT) {

                // The total is recomputed from scratch from whatever lists the picker returns.
                saleMoney = 0;

                // Each list is replaced only when its extra is present; if the stored list holds
                // items it is cleared in place, otherwise a new list is made before the returned
                // items are added.
                if ((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST") != null) {
                    if (!ListUtils.isEmpty(packageList))
                        packageList.clear();
                    else
                        packageList = new ArrayList<>();

                    packageList.addAll((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST"));

                    for (M_Package aPackage : packageList) {
                        saleMoney += aPackage.getPackageMoney_new() * aPackage.getPackageNum();
                    }
                }

                if ((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST") != null) {
                    if (!ListUtils.isEmpty(cardList))
                        cardList.clear();
                    else
                        cardList = new ArrayList<>();

                    cardList.addAll((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST"));
                    for (M_Card card : cardList) {
                        saleMoney += card.getCardMoney_new() * card.getCardNum();
                    }
                }

                if ((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST") != null) {
                    if (!ListUtils.isEmpty(productList))
                        productList.clear();
                    else
                        productList = new ArrayList<>();

                    productList.addAll((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST"));
                    for (M_Product product : productList) {
                        // Picked products use new price times count. Example: price 40 with count
                        // 3 adds 120.
                        saleMoney += product.getProductMoney_new() * product.getProductNum();
                    }
                }

                // The goods label reads please choose when all three returned lists are empty, and
                // done otherwise.
                if (ListUtils.isEmpty((List<M_Package>) data.getSerializableExtra("INTENT_PACKAGE_LIST"))
                        && ListUtils.isEmpty((List<M_Card>) data.getSerializableExtra("INTENT_CARD_LIST"))
                        && ListUtils.isEmpty((List<M_Product>) data.getSerializableExtra("INTENT_PRODUCT_LIST"))){
                    tvSellGood.setText("请选择");
                }else {
                    tvSellGood.setText("已完成");
                }
                tvMoney.setText(Convert.getMoneyString3(saleMoney));

                // The button is recoloured first because the new total may now exceed or fit the
                // credit limit.
                setCommitColor();

                // The new goods and total are saved at once, together with the note as it stands
                // now.
                sale_change_save();

            } else if (requestCode == REQ_CHOOSE_RELATION) {
                // The relation picker returns both the IDs and the full objects; the IDs go onto
                // mSale, and the objects are passed back if the picker is opened again.
                organizeID = data.getStringExtra("organizeID");
                departID = data.getStringExtra("departID");
                personID = data.getStringExtra("serviceUserID");
                traderID = data.getStringExtra("traderID");

                mOrganize = (M_Organize) data.getSerializableExtra("organize");
                mDepart = (M_Depart) data.getSerializableExtra("depart");
                mPerson = (M_Person) data.getSerializableExtra("serviceUser");
                mTrader = (M_Trader) data.getSerializableExtra("trader");

                mSale.setOrganizeID(organizeID);
                mSale.setDepartID(departID);
                mSale.setPersonID(personID);
                mSale.setTraderID(traderID);

                // After any pick the label switches to view details; hasRelation is left
                // unchanged.
                tvSellRelation.setText("查看详情");
            }
        }
    }

    /**
     * Returns true and shows the power message with the given action text when edit power is 0;
     * callers return right away in that case.
     */
    private boolean noEditPower(String content) {
        if (mSale.getEditPower() == 0) {
            ToastUtil.showPowerErrorMessage(mContext, content);
            return true;
        }
        return false;
    }

    /**
     * One ButterKnife handler serves every clickable view and dispatches on the view ID.
     */
    @OnClick({R.id.ll_back, R.id.ll_right, R.id.rl_sell_good, R.id.tv_sell_good,
            R.id.tv_auto_identity, R.id.tv_commit_type, R.id.tv_button, R.id.tv_sell_relation})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right://历史记录
                intent = new Intent(mContext, RepairHistoryActivity.class);
                intent.putExtra("INTENT_CAR_ID", carID);
                startActivity(intent);
                break;
            case R.id.rl_sell_good://商品：套餐、卡券、商品
            case R.id.tv_sell_good:
                // Before the record has loaded there is nothing to pass to the picker, so the
                // click does nothing.
                if (mSale == null) {
                    break;
                }
                intent = new Intent(mContext, SellProductAddActivity.class);
                intent.putExtra("INTENT_STATE", state);
                // The picker opens in product mode when the sale-kind label contains the word for
                // goods, and in package mode otherwise.
                intent.putExtra("INTENT_TYPE", tvSellType.getText().toString().contains("商品") ? SellProductAddActivity.TypeEnum.PRODUCT : SellProductAddActivity.TypeEnum.PACKAGE);
                intent.putExtra("INTENT_PACKAGE_LIST", (Serializable) packageList);
                intent.putExtra("INTENT_CARD_LIST", (Serializable) cardList);
                intent.putExtra("INTENT_PRODUCT_LIST", (Serializable) productList);
                intent.putExtra("INTENT_BILL_PRODUCT_LIST", (Serializable) billProductList);
                intent.putExtra("INTENT_PLATE_NUMBER", mSale.getPlateNumber());
                intent.putExtra("INTENT_ORGANIZEOID", mSale.getOrganizeOID());
                intent.putExtra("INTENT_AGREEMENT_NAME", tvAutoIdentity.getText().toString());

                // Only a quoting sale whose user has edit power opens the picker for a result;
                // every other case opens it read-only, so no result comes back.
                if (state == 1) {
                    if (mSale.getEditPower() == 0) {
                        intent.putExtra(INTENT_LOOK, true);
                        startActivity(intent);
                    } else {
                        // autoIdentity can still be null if the identity request has not returned
                        // or failed, so the sale's own identity is used as a fallback.
                        intent.putExtra("INTENT_AUTOIDENTITYDOID", autoIdentity != null ? autoIdentity.getAutoIdentityDOID() : mSale.getAutoIdentityDOID());
                        intent.putExtra("INTENT_AGREEMENT_NAME", autoIdentity != null ? autoIdentity.getAgreementName() : mSale.getAgreementName());
                        startActivityForResult(intent, REQ_CHOOSE_PRODUCT);
                    }
                } else {//其他状态
                    intent.putExtra(INTENT_LOOK, true);
                    startActivity(intent);
                }
                break;
            case R.id.tv_auto_identity://客户身份
                // The identity can be switched only while quoting, once the identity list has
                // loaded, and when there is either more than one identity or the current one has
                // expired.
                if (state == 1 && !ListUtils.isEmpty(autoIdentityList) && (autoIdentityList.size() > 1 || isOver)) {
                    if (noEditPower("切换车辆身份"))
                        return;
                    // An expired identity first needs confirmation, since the prompt says it
                    // cannot be used again once switched away from.
                    if (isOver) {
                        CommonDialog.showYesOrNoDialog(mContext, "当前身份已过期，切换后将无法继续使用", null, null, new CommonDialog.OnYesCallback() {
                            @Override
                            public void onYesClick() {
                                showAutoIdentityDialog();
                            }
                        }, null);
                    } else {
                        showAutoIdentityDialog();
                    }
                }
                break;
            case R.id.tv_commit_type://立账方式
                // The pay way is fixed outside the quoting state.
                if (state != 1) {
                    return;
                }
                showPayWayPickerView();
                break;
            case R.id.tv_button:
                switch (state) {
                    case 1://1,报价中，提交结算
                        if (noEditPower("提交结算"))
                            return;
                        // A sale with no packages, cards or products cannot be submitted.
                        if (ListUtils.isEmpty(packageList) && ListUtils.isEmpty(cardList) && ListUtils.isEmpty(productList)) {
                            ToastUtil.showMessage("请添加销售产品");
                            return;
                        }

                        // These are the same three checks as setCommitColor, so a grey button
                        // leads to one of the messages. Example: a total of 580 against a limit of
                        // 600 opens the confirmation.
                        if ("1".equals(accountPower)) {//许可挂账
                            if ("1".equals(afterPayPower)) {//可挂账支付权限
                                if (saleMoney > afterPayMoney) {
                                    ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                                } else {
                                    CommonDialog.showYesOrNoDialog(mContext, "确认已完成全部服务，并提交结算？", "取消", "确认", new CommonDialog.OnYesCallback() {
                                        @Override
                                        public void onYesClick() {
                                            mSale.setPackageList(packageList);
                                            mSale.setCardList(cardList);
                                            mSale.setProductList(productList);
                                            mSale.setSaleMoney(saleMoney);
                                            mSale.setRemark(etNote.getText().toString());
                                            // The identity is copied in here because a switch only
                                            // updates autoIdentity and the label, not mSale.
                                            mSale.setAgreementName(autoIdentity.getAgreementName());
                                            mSale.setAutoIdentityDOID(autoIdentity.getAutoIdentityDOID());
                                            Intent intent = new Intent(mContext, CommitBalanceSellActivity.class);
                                            intent.putExtra("INTENT_SALE_INFO", mSale);
                                            intent.putExtra("INTENT_STATE", state);
                                            startActivity(intent);
                                            // The detail screen closes, and the settlement screen
                                            // works from the mSale passed to it.
                                            finish();
                                        }
                                    }, null);
                                }
                            } else {
                                ToastUtil.showMessage("客户可挂账额度不足，请带客户至收银结算");
                            }
                        } else {
                            ToastUtil.showMessage("您未拥有结算挂账权限，请带客户至收银结算");
                        }
                        break;
                    case 6://6,结算中
                        // A sale that is already settling reopens the settlement screen, but only
                        // for users with edit power.
                        if (noEditPower("结算中"))
                            return;
                        intent = new Intent(mContext, CommitBalanceSellActivity.class);
                        intent.putExtra("INTENT_SALE_INFO", mSale);
                        intent.putExtra("INTENT_STATE", state);
                        startActivity(intent);
                        break;
                    default: {
                        intent = new Intent(mContext, H5Activity.class);
                        Log.i("dev", "?saleID=" + saleID);
                        // States 2 to 5 open the charge-order web page for this sale ID.
                        intent.putExtra("INTENT_URL", Urls.CHARGE_ORDER + "?saleID=" + saleID);
                        startActivity(intent);
                    }
                    break;
                }
                break;
            case R.id.tv_sell_relation://关联信息
                // The current relation objects are passed so the relation screen opens with them
                // filled in.
                intent = new Intent(mContext, IntroduceRelationActivity.class);
                intent.putExtra("organize", mOrganize);
                intent.putExtra("depart", mDepart);
                intent.putExtra("serviceUser", mPerson);
                intent.putExtra("trader", mTrader);

                if (state == 1) {//报价中才可切换
                    if (mSale.getEditPower() == 0) {
                        intent.putExtra(INTENT_LOOK, true);
                        startActivity(intent);
                    } else {
                        startActivityForResult(intent, REQ_CHOOSE_RELATION);
                    }
                } else {//不可切换
                    // Outside quoting the relation screen opens read-only, and only if a relation
                    // was recorded; with none the click does nothing.
                    if (hasRelation) {
                        intent.putExtra(INTENT_LOOK, true);
                        startActivity(intent);
                    } else {
                        return;//无选择，并不可选择
                    }
                }
                break;
        }
    }
}
