/*
 * Lets the user build a sale of packages, discount cards and products for one vehicle, then hands
 * the three lists back to the caller as the activity result. initData reads the starting lists and
 * options from intent extras, and initView sets up the screen: the look flag makes it read-only,
 * and TypeEnum picks which section is shown. Chooser screens are opened with startActivity, and
 * items they confirm arrive as broadcasts in handleReceiver, which merges them into packageList,
 * cardList or productList. Those same lists feed the adapters, hideOrShow and the delete and
 * complete buttons.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.sell.SellCardAdapter;
import com.galremex.automobile.adapter.sell.SellPackageAdapter;
import com.galremex.automobile.adapter.sell.SellProductAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.model.M_AutoIdentity;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.FixedListView;
import com.galremex.automobile.view.HeaderAutoIdentityView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SellProductAddActivity extends BaseActivity {

    /**
     * Extra keys for the incoming intent; INTENT_PACKAGE_LIST, INTENT_CARD_LIST and
     * INTENT_PRODUCT_LIST also key the outgoing result, so a returned result can be passed back in
     * unchanged on the next visit.
     */
    public final static String INTENT_TYPE = "INTENT_TYPE";
    public final static String INTENT_LOOK = "INTENT_LOOK";
    public final static String INTENT_PLATE_NUMBER = "INTENT_PLATE_NUMBER";
    public final static String INTENT_ORGANIZEOID = "INTENT_ORGANIZEOID";    //网点
    public final static String INTENT_AUTOIDENTITYDOID = "INTENT_AUTOIDENTITYDOID";    //车辆
    public final static String INTENT_AGREEMENT_NAME = "INTENT_AGREEMENT_NAME";
    public final static String INTENT_PACKAGE_LIST = "INTENT_PACKAGE_LIST";
    public final static String INTENT_CARD_LIST = "INTENT_CARD_LIST";
    public final static String INTENT_PRODUCT_LIST = "INTENT_PRODUCT_LIST";
    public final static String INTENT_BILL_PRODUCT_LIST = "INTENT_BILL_PRODUCT_LIST";
    /**
     * Only the value 1 has an effect: it makes the complete button refuse to finish while all
     * three lists are empty.
     */
    public final static String INTENT_STATE = "INTENT_STATE";

    @BindView(R.id.view_no_data_show)
    View viewNoDataShow;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.ll_auto_identity)
    LinearLayout llAutoIdentity;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_package_title)
    LinearLayout llPackageTitle;
    @BindView(R.id.ll_product_title)
    LinearLayout llProductTitle;
    @BindView(R.id.ll_card_title)
    LinearLayout llCardTitle;
    @BindView(R.id.lv_package)
    FixedListView lvPackage;
    @BindView(R.id.lv_card)
    FixedListView lvCard;
    @BindView(R.id.lv_product)
    FixedListView lvProduct;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_package)
    LinearLayout llpackage;
    @BindView(R.id.ll_card_head)
    LinearLayout llCardHead;
    @BindView(R.id.ll_product_head)
    LinearLayout llProductHead;
    @BindView(R.id.ll_package_head)
    LinearLayout llpackageHead;
    @BindView(R.id.tv_add_package)
    RoundTextView tvAddPackage;
    @BindView(R.id.tv_add_card)
    RoundTextView tvAddCard;
    @BindView(R.id.tv_add_product)
    RoundTextView tvAddProduct;
    @BindView(R.id.rtv_del)
    RoundTextView rtvDel;
    @BindView(R.id.rtv_complete)
    RoundTextView rtvComplete;

    /**
     * When true the screen is read-only: the add, complete and edit controls are hidden, and empty
     * section titles are hidden too.
     */
    private boolean look;
    private TypeEnum typeEnum;
    private String plateNumber = "";
    private String organizeOID = "";
    private String AutoIdentityDOID = "";
    private String AgreementName = "";

    private SellPackageAdapter packageAdapter;
    private SellCardAdapter cardAdapter;
    private SellProductAdapter productAdapter;

    private HeaderAutoIdentityView headerAutoIdentityView;

    private List<M_Package> packageList = new ArrayList<>();
    private List<M_Card> cardList = new ArrayList<>();
    private List<M_Product> productList = new ArrayList<>();
    /**
     * Only read from the intent and forwarded to the product chooser; it is never shown, edited or
     * returned.
     */
    private List<M_Product> billProductList = new ArrayList<>();
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_product_add);
    }

    @Override
    public void initData() {
        // Falls back to PACKAGE when the caller passes no type.
        typeEnum = (TypeEnum) getIntent().getSerializableExtra(INTENT_TYPE);
        if(typeEnum == null){
            typeEnum = TypeEnum.PACKAGE;
        }
        look = getIntent().getBooleanExtra(INTENT_LOOK, false);
        plateNumber = getIntent().getStringExtra(INTENT_PLATE_NUMBER);
        organizeOID = getIntent().getStringExtra(INTENT_ORGANIZEOID);
        AutoIdentityDOID = getIntent().getStringExtra(INTENT_AUTOIDENTITYDOID);
        AgreementName = getIntent().getStringExtra(INTENT_AGREEMENT_NAME);
        state = getIntent().getIntExtra(INTENT_STATE, 0);
        // Adapters start empty, and each is filled only if its matching extra is present.
        packageAdapter = new SellPackageAdapter(mContext, new ArrayList<M_Package>());
        lvPackage.setAdapter(packageAdapter);
        cardAdapter = new SellCardAdapter(mContext, new ArrayList<M_Card>());
        lvCard.setAdapter(cardAdapter);
        productAdapter = new SellProductAdapter(mContext, new ArrayList<M_Product>());
        lvProduct.setAdapter(productAdapter);
        if (getIntent().getSerializableExtra(INTENT_PACKAGE_LIST) != null) {
            packageList.addAll((List<M_Package>) getIntent().getSerializableExtra(INTENT_PACKAGE_LIST));
            packageAdapter.setData(packageList);
            // hideOrShow runs only when a list extra is present; with no list extras the section
            // heads keep the visibility set in the layout.
            hideOrShow();
        }
        if (getIntent().getSerializableExtra(INTENT_CARD_LIST) != null) {
            cardList.addAll((List<M_Card>) getIntent().getSerializableExtra(INTENT_CARD_LIST));
            cardAdapter.setData(cardList);
            hideOrShow();
        }
        if (getIntent().getSerializableExtra(INTENT_PRODUCT_LIST) != null) {
            productList.addAll((List<M_Product>) getIntent().getSerializableExtra(INTENT_PRODUCT_LIST));
            productAdapter.setData(productList);
            hideOrShow();
        }
        if(getIntent().getSerializableExtra(INTENT_BILL_PRODUCT_LIST)!=null){
            billProductList.addAll((List<M_Product>)getIntent().getSerializableExtra(INTENT_BILL_PRODUCT_LIST));
        }
        // Titles change only for empty lists: an empty package list hides its title in look mode
        // and shows it otherwise, so the user can still reach the add button; a non-empty list
        // keeps the layout's visibility.
        if (ListUtils.isEmpty(packageList)) {
            if (look) {
                llPackageTitle.setVisibility(View.GONE);
            } else {
                llPackageTitle.setVisibility(View.VISIBLE);
            }
        }
        if (ListUtils.isEmpty(cardList)) {
            if (look) {
                llCardTitle.setVisibility(View.GONE);
            } else {
                llCardTitle.setVisibility(View.VISIBLE);
            }
        }
        if (ListUtils.isEmpty(productList)) {
            if (look) {
                llProductTitle.setVisibility(View.GONE);
            } else {
                llProductTitle.setVisibility(View.VISIBLE);
            }
        }
        // These three actions are the ones handleReceiver responds to.
        registerReceiver(new String[]{"BROADCAST_SELL_CONFIRM_COMBO", "BROADCAST_SELL_CONFIRM_COUPON", "BROADCAST_SELL_CONFIRM_PRODUCT"});
    }

    @Override
    public void initView() {
        lhTvTitle.setText("销售产品");
        if (look) {
            rtvComplete.setVisibility(View.GONE);
            tvAddPackage.setVisibility(View.GONE);
            tvAddCard.setVisibility(View.GONE);
            tvAddProduct.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
        } else {
            rtvComplete.setVisibility(View.VISIBLE);
            tvAddPackage.setVisibility(View.VISIBLE);
            tvAddCard.setVisibility(View.VISIBLE);
            tvAddProduct.setVisibility(View.VISIBLE);
            llRight.setVisibility(View.VISIBLE);
            tvRight.setText("编辑");
        }
        // Only two sections are switched here; cards are handled with packages wherever the code
        // checks typeEnum (hideOrShow and deletion).
        switch (typeEnum) {
            case PACKAGE:
                llpackage.setVisibility(View.VISIBLE);
                llProduct.setVisibility(View.GONE);
                break;
            case PRODUCT:
                llpackage.setVisibility(View.GONE);
                llProduct.setVisibility(View.VISIBLE);
                break;
        }
        // The header is built with an empty first argument and a vehicle model with only its
        // agreement name set, so only that field is supplied.
        headerAutoIdentityView = new HeaderAutoIdentityView(mActivity);
        headerAutoIdentityView.fillView("", llAutoIdentity);
        M_AutoIdentity autoIdentity = new M_AutoIdentity();
        autoIdentity.setAgreementName(AgreementName);
        headerAutoIdentityView.init(false, autoIdentity, null, null);

    }

    @Override
    public void initListener() {
        // Only package rows open a detail screen, keyed by the package ID of the tapped adapter
        // item; card and product rows have no click handler here.
        lvPackage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, SellPackageInfoActivity.class);
                intent.putExtra("INTENT_PACKAGE_ID", packageAdapter.getItem(position).getPackageID());
                startActivity(intent);
            }
        });
    }

    /**
     * 接收通知
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Intents with no action are ignored; each later block checks for one action and returns
        // nothing, so the three are independent.
        if (intent == null || StringUtils.isBlank(intent.getAction())) {
            return;
        }
        if ("BROADCAST_SELL_CONFIRM_COMBO".equals(intent.getAction())) {
            M_Package m_package = (M_Package) intent.getSerializableExtra("INTENT_M_COMBO");
            // Merge rule: a package with the same ID and the same new price (compared with ==)
            // adds its count to the existing row. For example, an existing row with ID A, price
            // 100 and count 2 plus an incoming A at 100 with count 1 gives count 3; an incoming A
            // at 90 becomes a separate row.
            boolean b = false;
            for (M_Package mPackage : packageList) {
                if (mPackage.getPackageID().equals(m_package.getPackageID()) && mPackage.getPackageMoney_new() == m_package.getPackageMoney_new()) {
                    mPackage.setPackageNum(mPackage.getPackageNum() + m_package.getPackageNum());
                    b = true;
                    // Stops at the first match, so at most one row is increased per broadcast.
                    break;
                }
            }
            if (!b) {
                packageList.add(m_package);
            }
            packageAdapter.setData(packageList);
            hideOrShow();
        }
        if ("BROADCAST_SELL_CONFIRM_COUPON".equals(intent.getAction())) {
            M_Card m_card = (M_Card) intent.getSerializableExtra("INTENT_M_COUPON");
            // Cards use the same rule as packages: card ID and new price must both match before
            // counts are added.
            boolean b = false;
            for (M_Card card : cardList) {
                if (card.getCardID().equals(m_card.getCardID()) && card.getCardMoney_new() == m_card.getCardMoney_new()) {
                    card.setCardNum(card.getCardNum() + m_card.getCardNum());
                    b = true;
                    break;
                }
            }
            if (!b) {
                cardList.add(m_card);
            }
            cardAdapter.setData(cardList);
            hideOrShow();
        }
        if ("BROADCAST_SELL_CONFIRM_PRODUCT".equals(intent.getAction())) {
            M_Product m_product = (M_Product) intent.getSerializableExtra("INTENT_M_PRODUCT");
            // Products must also match warehouse ID, so the same product at the same price from
            // two warehouses stays in two rows.
            boolean b = false;
            for (M_Product product : productList) {
                if (product.getProductID().equals(m_product.getProductID()) && product.getWarehouseID().equals(m_product.getWarehouseID()) &&  product.getProductMoney_new() == m_product.getProductMoney_new()) {
                    product.setProductNum(product.getProductNum() + m_product.getProductNum());
                    b = true;
                    break;
                }
            }
            if (!b) {
                productList.add(m_product);
            }
            productAdapter.setData(productList);
            hideOrShow();
        }
    }

    //隐藏或显示商品/套餐/卡券 列表
    private void hideOrShow() {
        switch (typeEnum) {
            case PACKAGE:
                // In PACKAGE mode each head is hidden while its list is empty, and the shared
                // no-data view appears only when both packages and cards are empty.
                if (packageAdapter.getData().isEmpty()) {
                    llpackageHead.setVisibility(View.GONE);
                } else {
                    llpackageHead.setVisibility(View.VISIBLE);
                }
                if (cardAdapter.getData().isEmpty()) {
                    llCardHead.setVisibility(View.GONE);
                } else {
                    llCardHead.setVisibility(View.VISIBLE);
                }
                if (packageAdapter.getData().isEmpty() && cardAdapter.getData().isEmpty()) {
                    viewNoDataShow.setVisibility(View.VISIBLE);
                    // Every branch of this method passes true, so the complete button ends up
                    // enabled whatever the list contents.
                    btnEnable(true);
                } else {
                    viewNoDataShow.setVisibility(View.GONE);
                    btnEnable(true);
                }
                break;
            // PRODUCT mode toggles only the product head; the no-data view is not changed here.
            case PRODUCT:
                if (productAdapter.getData().isEmpty()) {
                    llProductHead.setVisibility(View.GONE);
                    btnEnable(true);
                } else {
                    llProductHead.setVisibility(View.VISIBLE);
                    btnEnable(true);
                }
                break;
        }
    }

    //确认按钮可用/不可用
    private void btnEnable(boolean enable) {
        if (enable) {
            rtvComplete.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.theme_color));
            rtvComplete.setEnabled(true);
        } else {
            rtvComplete.getDelegate().setBackgroundColor(ColorUtil.getColor(R.color.font_black_999));
            rtvComplete.setEnabled(false);
        }
    }

    //编辑/完成 切换
    private void changeEdit() {
        if ("编辑".equals(tvRight.getText().toString())) {
            tvRight.setText("完成");
            tvRight.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            // Edit mode is switched on all three adapters at once, whatever the current TypeEnum.
            packageAdapter.setEdit(true);
            cardAdapter.setEdit(true);
            productAdapter.setEdit(true);
            // In edit mode only the delete button is shown; complete and the add buttons are
            // hidden until edit mode ends.
            rtvDel.setVisibility(View.VISIBLE);
            rtvComplete.setVisibility(View.GONE);
            tvAddPackage.setVisibility(View.GONE);
            tvAddCard.setVisibility(View.GONE);
            tvAddProduct.setVisibility(View.GONE);
        } else {
            // Leaving edit mode shows the add and complete buttons without checking look; it is
            // reached only through ll_right, which is hidden in look mode, or after a delete.
            tvRight.setText("编辑");
            tvRight.setTextColor(ColorUtil.getColor(R.color.font_black_1D1D26));
            packageAdapter.setEdit(false);
            cardAdapter.setEdit(false);
            productAdapter.setEdit(false);
            rtvDel.setVisibility(View.GONE);
            rtvComplete.setVisibility(View.VISIBLE);
            tvAddPackage.setVisibility(View.VISIBLE);
            tvAddCard.setVisibility(View.VISIBLE);
            tvAddProduct.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_add_package, R.id.tv_add_card, R.id.tv_add_product, R.id.rtv_del, R.id.ll_right, R.id.rtv_complete})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:     //编辑/完成
                changeEdit();
                break;
            case R.id.tv_add_package:   //添加套餐
                // Each chooser gets the vehicle, outlet and current selection; it is started
                // without a result request, so new items reach this screen only through
                // handleReceiver.
                intent = new Intent(mContext, SellChooseComboActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", plateNumber);
                intent.putExtra("INTENT_ORGANIZEOID", organizeOID);
                intent.putExtra("INTENT_AUTOIDENTITYDOID", AutoIdentityDOID);
                intent.putExtra("INTENT_SELECT_COMBO", (Serializable) packageList);
                startActivity(intent);
                break;
            case R.id.tv_add_card:      //添加折扣卡券
                intent = new Intent(mContext, SellChooseCouponActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", plateNumber);
                intent.putExtra("INTENT_ORGANIZEOID", organizeOID);
                intent.putExtra("INTENT_AUTOIDENTITYDOID", AutoIdentityDOID);
                intent.putExtra("INTENT_SELECT_CARD", (Serializable) cardList);
                startActivity(intent);
                break;
            case R.id.tv_add_product:   //添加销售商品
                intent = new Intent(mContext, SellChooseProductActivity.class);
                intent.putExtra("INTENT_PLATE_NUMBER", plateNumber);
                intent.putExtra("INTENT_ORGANIZEOID", organizeOID);
                intent.putExtra("INTENT_AUTOIDENTITYDOID", AutoIdentityDOID);
                intent.putExtra("INTENT_SELECT_PRODUCTS", (Serializable) productList);
                // The product chooser is the only one that also gets billProductList.
                intent.putExtra("INTENT_BILL_PRODUCTS", (Serializable) billProductList);
                startActivity(intent);
                break;
            case R.id.rtv_del:      //删除选中
                switch (typeEnum) {
                    case PACKAGE:
                        // Deletion uses the adapters' checked items; in PACKAGE mode it goes ahead
                        // if either packages or cards has a checked item.
                        List<M_Package> packages = packageAdapter.getCheckList();
                        List<M_Card> cards = cardAdapter.getCheckList();
                        boolean noPackageChecked = false;
                        boolean noCardChecked = false;
                        if (packages == null || packages.isEmpty()) {
                            noPackageChecked = true;
                        }
                        if (cards == null || cards.isEmpty()) {
                            noCardChecked = true;
                        }
                        if (noPackageChecked && noCardChecked) {
                            ToastUtil.showMessage("请勾选要删除的套餐或卡券");
                            return;
                        }
                        // removeAll removes every list element equal to a checked item, then the
                        // adapters are refreshed from the reduced lists.
                        packageList.removeAll(packages);
                        cardList.removeAll(cards);
                        packageAdapter.setData(packageList);
                        cardAdapter.setData(cardList);
                        hideOrShow();
                        // Delete is visible only in edit mode, so this toggle always returns the
                        // screen to normal mode after a deletion.
                        changeEdit();
                        break;
                    case PRODUCT:
                        List<M_Product> products = productAdapter.getCheckList();
                        if (products == null || products.isEmpty()) {
                            ToastUtil.showMessage("请勾选要删除的商品");
                            return;
                        }
                        productList.removeAll(products);
                        productAdapter.setData(productList);
                        hideOrShow();
                        changeEdit();
                        break;
                }
                break;
            case R.id.rtv_complete:
                // The empty check spans all three lists regardless of typeEnum; when state is not
                // 1, empty lists are returned as a normal result.
                if (state == 1) {
                    if (ListUtils.isEmpty(packageList) && ListUtils.isEmpty(cardList) && ListUtils.isEmpty(productList)) {
                        ToastUtil.showMessage("请添加销售产品");
                        return;
                    }
                }
                intent = new Intent();
                intent.putExtra(INTENT_PACKAGE_LIST, (Serializable) packageList);
                intent.putExtra(INTENT_CARD_LIST, (Serializable) cardList);
                intent.putExtra(INTENT_PRODUCT_LIST, (Serializable) productList);
                // Returns RESULT_OK with the full current lists under the same keys used for
                // input.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * PACKAGE shows the package and card sections; PRODUCT shows the product section.
     */
    public enum TypeEnum{
        PACKAGE, PRODUCT
    }

}
