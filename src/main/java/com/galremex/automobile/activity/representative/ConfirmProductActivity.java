/*
 * Lets a representative confirm quantity and prices for one product on a repair appointment before
 * it is passed on. initData reads the intent extras, registers for a completion broadcast and
 * requests server pricing. The success callback copies that pricing onto the passed product and
 * calls changeView, which sets up the quantity control, the three money fields according to the
 * change type, and their listeners. Quantity, unit price and total live in productNum,
 * productMoneyNew and productMoneyAll, which the watchers, the quantity listener and the money
 * dialog update. Confirming validates these, writes them onto the product, then either opens
 * ChooseProductCompleteActivity or broadcasts the result and finishes, depending on the "from"
 * extra.
 */
package com.galremex.automobile.activity.representative;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_ProductInfo;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.DoubleOperationUtil;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.CommonDialog;
import com.galremex.automobile.view.PMDoubleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 代办确认商品界面
 */
public class ConfirmProductActivity extends BaseActivity {
    /**
     * Extra keys for the product and the selected product lists; INTENT_M_PRODUCT also keys the
     * product in the success broadcast.
     */
    public static final String INTENT_M_PRODUCT = "INTENT_M_PRODUCT";
    public static final String INTENT_SELECT_ONLINE_PRODUCTS = "INTENT_SELECT_ONLINE_PRODUCTS";
    public static final String INTENT_SELECT_OFFLINE_PRODUCTS = "INTENT_SELECT_OFFLINE_PRODUCTS";
    public static final String INTENT_SELECT_PRODUCTS = "INTENT_SELECT_PRODUCTS";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.rtv_left)
    RoundTextView rtvLeft;
    @BindView(R.id.rtv_right)
    RoundTextView rtvRight;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.pmnv_num)
    PMDoubleView pmnvNum;
    @BindView(R.id.et_product_standard_price)
    EditText etProductStandardPrice;
    @BindView(R.id.ll_product_standard_price)
    RoundLinearLayout llProductStandardPrice;
    @BindView(R.id.et_product_price)
    EditText etProductPrice;
    @BindView(R.id.ll_product_price)
    RoundLinearLayout llProductPrice;
    @BindView(R.id.et_product_money)
    EditText etProductMoney;
    @BindView(R.id.ll_product_money)
    RoundLinearLayout llProductMoney;
    @BindView(R.id.tv_left)
    TextView tvLeft;


    /**
     * Simple class name of the calling screen; blank means confirm opens
     * ChooseProductCompleteActivity, while known names make confirm broadcast the result instead.
     */
    private String from;
    private String appointID;
    /**
     * Product from the intent; server pricing is copied onto it, and on confirm the quantity and
     * amounts are written onto it before it is sent on.
     */
    private M_Product mProduct;
    private M_Project mProject;
    /**
     * Pricing returned by get_productInfo_forRepair; only read to fill mProduct.
     */
    private M_Product mProductInfo;
    private List<M_Product> selectProductList = new ArrayList<>();
    private List<M_Product> selectOfflineProductList = new ArrayList<>();
    /**
     * Rebuilt on each confirm from the online list followed by the offline list.
     */
    private List<M_Product> selectAllProductList = new ArrayList<>();
    private boolean fromProject = false;//是否是项目添加
    private double productNum = 0;//商品数量
    /**
     * Starts as the server user price and is replaced whenever a price field, the quantity or the
     * total dialog changes.
     */
    private double productMoneyNew = 0;//商品单价
    /**
     * Kept as productNum times productMoneyNew, e.g. 3 × 12.5 = 37.5, except when typed directly
     * through the total dialog.
     */
    private double productMoneyAll = 0;//商品总价
    private InputMethodManager mInputMethodManager;
    private String productID; //商品id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call resolves them against the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_confirm_product);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Both product lists below are overwritten with whatever the intent carries, possibly
        // null; confirm checks them with ListUtils.isEmpty before adding.
        appointID = getIntent().getStringExtra("INTENT_APPOINT_ID");
        from = getIntent().getStringExtra("INTENT_FROM");
        productID = getIntent().getStringExtra("INTENT_PRODUCT_ID");
        mProduct = (M_Product) getIntent().getSerializableExtra(INTENT_M_PRODUCT);
        fromProject = getIntent().getBooleanExtra("INTENT_PROJECT_ADD", false);
        // mProject is loaded only for project additions, and confirm reads it only in that case.
        if (fromProject) {
            mProject = (M_Project) getIntent().getSerializableExtra("INTENT_M_PROJECT");
        }
        selectProductList = (List<M_Product>) getIntent().getSerializableExtra(INTENT_SELECT_PRODUCTS);
        selectOfflineProductList = (List<M_Product>) getIntent().getSerializableExtra(INTENT_SELECT_OFFLINE_PRODUCTS);
        // handleReceiver finishes this screen when the completion broadcast arrives, whether it
        // comes from a later screen or from this one.
        String[] broadcastActions = {"BROADCAST_CONFIRM_PRODUCT_COMPLETE"};
        registerReceiver(broadcastActions);
        // Fields and listeners are filled only after this request succeeds; on failure the screen
        // keeps its empty layout.
        get_productInfo_forRepair();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("确认商品");
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void get_productInfo_forRepair() {
        RepairManageLogic.get_productInfo_forRepair(appointID, productID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object data) {
                APIM_ProductInfo apim_productInfo = (APIM_ProductInfo) data;
                mProductInfo = apim_productInfo.getProductInfo();

                // Code, name and unit come from the intent product, not from the server response.
                tvProductCode.setText(mProduct.getProductNumber());
                tvProductName.setText(mProduct.getProductName());
                tvUnit.setText("单位：" + mProduct.getProductUnit());

                // Server values replace the caller's pricing, change type, discount and limit
                // flag, so every later check uses the fetched data.
                mProduct.setProductMoney(mProductInfo.getProductMoney());
                mProduct.setUserPrice(mProductInfo.getUserPrice());
                mProduct.setLowestPrice(mProductInfo.getLowestPrice());
                mProduct.setProductMoney_new(mProductInfo.getProductMoney_new());
                mProduct.setPreferentialType(mProductInfo.getPreferentialType());
                mProduct.setSourcePriceOID(mProductInfo.getSourcePriceOID());
                mProduct.setSourcePriceDetailOID(mProductInfo.getSourcePriceDetailOID());
                mProduct.setSourcePriceType(mProductInfo.getSourcePriceType());
                mProduct.setChangeType(mProductInfo.getChangeType());
                mProduct.setDiscountRate(mProductInfo.getDiscountRate());
                mProduct.setIsGoodsLimit(mProductInfo.getIsGoodsLimit());

                // The unit price starts at the user price, which is also what the deal price field
                // shows initially.
                productMoneyNew = mProduct.getUserPrice();

                changeView();
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void changeView() {
        productNum = 1;
        // Quantity may be set from 0 to 10000; zero is allowed here but rejected on confirm.
        pmnvNum.setMinNum(0);
        pmnvNum.setMaxNum(10000);
        pmnvNum.setDefaultNum(productNum);
        pmnvNum.setText(Convert.getMoneyString(productNum));

        tvStock.setText(Convert.getMoneyString(mProduct.getProductNum()));
        tvStockNum.setText(Convert.getMoneyString(mProduct.getProductNumOther()));
        tvMinPrice.setText("最低单价" + Convert.getMoneyString(mProduct.getLowestPrice()));
        // The lowest price hint is hidden when the goods limit flag is 1, which is also the case
        // where confirm can skip the total floor.
        tvMinPrice.setVisibility(mProduct.getIsGoodsLimit() == 1 ? View.GONE : View.VISIBLE);

        // Initial total is one unit at the user price, e.g. 1 × 25.0 = 25.0.
        productMoneyAll = productNum * mProduct.getUserPrice();
        //1、不可修改
        //2、可修改商品总金额
        //3、可修改商品单价
        if ("1".equals(mProduct.getChangeType())) {
            //不可修改
            changeStrokeView(false, llProductStandardPrice, etProductStandardPrice, mProduct.getProductMoney());
            changeStrokeView(false, llProductPrice, etProductPrice, mProduct.getUserPrice());
            changeStrokeView(false, llProductMoney, etProductMoney, productMoneyAll);
        } else if ("2".equals(mProduct.getChangeType())) {
            //可修改商品总金额
            changeStrokeView(true, llProductStandardPrice, etProductStandardPrice, mProduct.getProductMoney());
            // In mode 2 the standard price and total are editable; the deal price follows from
            // them through the watcher and the total dialog.
            changeStrokeView(false, llProductPrice, etProductPrice, mProduct.getUserPrice());
            changeStrokeView(true, llProductMoney, etProductMoney, productMoneyAll);
        } else if ("3".equals(mProduct.getChangeType())) {
            //可修改商品单价
            changeStrokeView(false, llProductStandardPrice, etProductStandardPrice, mProduct.getProductMoney());
            // In mode 3 the deal price and total are editable. For any other change type none of
            // these branches runs and the fields keep their layout contents.
            changeStrokeView(true, llProductPrice, etProductPrice, mProduct.getUserPrice());
            changeStrokeView(true, llProductMoney, etProductMoney, productMoneyAll);
        }

        // Watchers are attached after the initial values are written, so the fills above do not
        // run the input filters.
        etProductStandardPrice.addTextChangedListener(standardPriceWatcher);
        etProductPrice.addTextChangedListener(priceWatcher);

        // The lambda parameter shadows the field, hence this.productNum. For example, quantity 2
        // with "15.5" in the price field gives a total of 31.0; a blank price gives 0.
        pmnvNum.setOnNumChangeListener(productNum -> {
            etProductMoney.setEnabled(productNum != 0);
            // Dropping focusability makes priceWatcher's focus guard false; tapping the field
            // restores focus through onViewClicked.
            etProductPrice.setFocusable(false);
            this.productNum = productNum;
            if (StringUtil.isBlank(getEditMoneyString(etProductPrice))) {
                productMoneyNew = 0;
            } else {
                productMoneyNew = Double.valueOf(getEditMoneyString(etProductPrice));
            }
            productMoneyAll = DoubleOperationUtil.mul(productNum, productMoneyNew);
            etProductMoney.setText(Convert.getMoneyString(productMoneyAll));
        });
    }

    /**
     * Normalises the typed deal price and, only while the user is editing it, recomputes the
     * total.
     */
    TextWatcher priceWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps at most two decimals: "12.345" has three digits after the dot, so it becomes
            // "12.34". The setText call re-enters this watcher with the shortened text.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    etProductPrice.setText(s);
                    etProductPrice.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                etProductPrice.setText(s);
                etProductPrice.setSelection(2);
            }
            // A leading zero followed by anything but a dot collapses to "0", e.g. "05" becomes
            // "0", and the method stops before recalculating.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    etProductPrice.setText(s.subSequence(0, 1));
                    etProductPrice.setSelection(1);
                    return;
                }
            }
            // The focus guard keeps programmatic writes, such as setEditView or the dialog, from
            // triggering a recalculation. For example, quantity 3 and a typed 12.5 give a total of
            // 37.5.
            if (etProductPrice.isFocused()) {
                if (!StringUtils.isBlank(etProductPrice.getText().toString())) {
                    productMoneyNew = Double.parseDouble(etProductPrice.getText().toString());
                    productMoneyAll = DoubleOperationUtil.mul(productNum, productMoneyNew);
                    etProductMoney.setText(Convert.getMoneyString(productMoneyAll));
                }
            }
        }


        @Override
        public void afterTextChanged(Editable s) {


        }
    };

    /**
     * Applies the same input filters to the standard price, then derives the deal price as
     * standard × discount rate, e.g. 100 × 0.85 = 85, and with quantity 2 the total becomes 170.
     */
    TextWatcher standardPriceWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    etProductStandardPrice.setText(s);
                    etProductStandardPrice.setSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                etProductStandardPrice.setText(s);
                etProductStandardPrice.setSelection(2);
            }
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    etProductStandardPrice.setText(s.subSequence(0, 1));
                    etProductStandardPrice.setSelection(1);
                    return;
                }
            }
            // Recalculation runs only while the user types here; the derived deal price is written
            // read-only and the standard price is stored on mProduct.
            if (etProductStandardPrice.isFocused()) {
                if (!StringUtils.isBlank(etProductStandardPrice.getText().toString())) {
                    // 折扣
                    productMoneyNew = Double.parseDouble(etProductStandardPrice.getText().toString())
                            * mProduct.getDiscountRate();
                    //重新计算单价
                    setEditView(false, etProductPrice, productMoneyNew);
                    //返回的字符串
                    String productMoneyNewStr = getEditMoneyString(etProductStandardPrice);
                    //转化为double
                    Double productMoneyNewDou = Double.parseDouble(productMoneyNewStr);
                    mProduct.setProductMoney(Double.parseDouble(etProductStandardPrice.getText().toString()));
                    productMoneyAll = DoubleOperationUtil.mul(productNum, productMoneyNew);
                    etProductMoney.setText(Convert.getMoneyString(productMoneyAll));
                }
            }
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 设置view样式
     */
    private void changeStrokeView(boolean edit, RoundLinearLayout roundLinearLayout, EditText editText, double money) {
        // Editable fields get a 1-width border and getMoneyString formatting; read-only ones get
        // no border, are disabled and use getMoneyString3.
        if (edit) {
            //设置边框宽度
            roundLinearLayout.getDelegate().setStrokeWidth(
                    1);
            editText.setEnabled(true);
            editText.setText(Convert.getMoneyString(money));
        } else {
            roundLinearLayout.getDelegate().setStrokeWidth(
                    0);
            editText.setEnabled(false);
            editText.setText(Convert.getMoneyString3(money));
        }
        // The total field is kept unfocusable in every mode, so total edits go through the money
        // dialog opened by its click.
        etProductMoney.setFocusable(false);
    }

    /**
     * Writes a derived unit price into the field; edit mode re-enables it and moves the cursor in
     * etProductPrice to the end.
     */
    private void setEditView(boolean edit, EditText editText, double money) {
        if (edit) {
            editText.setEnabled(true);
            editText.setText(Convert.getMoneyString(money));
            etProductPrice.setSelection(editText.getText().toString().length());
        } else {
            editText.setEnabled(false);
            editText.setText(Convert.getMoneyString3(money));
        }
    }

    /**
     * 判断金额是否为空、是否带人民币符号
     */
    private String getEditMoneyString(EditText editText) {
        // Returns "" for blank input; when "￥" is present the first character is dropped, e.g.
        // "￥12.00" gives "12.00".
        String money = editText.getText().toString();
        if (StringUtil.isBlank(money) ||
                money.length() <= 0) {
            money = "";
        } else {
            if (money.contains("￥")) {
                money = money.substring(1, money.length());
            }
        }
        return money;
    }

    /**
     * Back and the left button both just close the screen.
     */
    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right, R.id.et_product_money, R.id.et_product_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.rtv_left:
                finish();
                break;
            case R.id.rtv_right:
                // isAdding blocks repeated taps until onResume clears it.
                if(isAdding)return;
                // Checks run in order: quantity, standard price, deal price, lowest unit price,
                // total present, lowest total. The first failure shows a toast and stops.
                if (productNum == 0) {
                    ToastUtil.showMessage("商品数量不能为0");
                    return;
                }
                if (StringUtil.isBlank(etProductStandardPrice.getText().toString())) {
                    ToastUtil.showMessage("请输入单价标准价");
                    return;
                }
                if (StringUtil.isBlank(etProductPrice.getText().toString())) {
                    ToastUtil.showMessage("请输入单价成交价");
                    return;
                }
                // For example, with a lowest price of 20, a deal price of 18 is rejected.
                if (Double.valueOf(getEditMoneyString(etProductPrice)) < mProduct.getLowestPrice()) {
                    ToastUtil.showMessage("商品单价不能低于" + Convert.getMoneyString(mProduct.getLowestPrice()));
                    return;
                }
                String productTotal = etProductMoney.getText().toString().replace("￥", "");
                if (StringUtil.isBlank(productTotal)) {
                    ToastUtil.showMessage("请输入商品总价");
                    return;
                }
                // The total floor is skipped only when the limit flag is 1 and the change type is
                // not "1"; otherwise the total must reach lowest × quantity, e.g. 20 × 3 = 60.
                if (mProduct.getIsGoodsLimit() == 1 && !mProduct.getChangeType().equals("1")) {

                } else {
                    if (Double.valueOf(productTotal) < mProduct.getLowestPrice() * productNum) {
                        ToastUtil.showMessage("商品总价不能低于" + Convert.getMoneyString(mProduct.getLowestPrice() * productNum));
                        return;
                    }
                }

                if (!ListUtils.isEmpty(selectAllProductList)) {
                    selectAllProductList.clear();
                }

                if (!ListUtils.isEmpty(selectProductList)) {
                    selectAllProductList.addAll(selectProductList);
                }

                if (!ListUtils.isEmpty(selectOfflineProductList)) {
                    selectAllProductList.addAll(selectOfflineProductList);
                }
                // Set only after every check passes, so a rejected attempt can be retried at once.
                isAdding = true;
                // The confirmed quantity is also written as the warehouse quantity, and the
                // warehouse id is cleared.
                mProduct.setWarehouseID("");
                mProduct.setProductNum(productNum);
                mProduct.setProductMoney_new(productMoneyNew);
                mProduct.setWarehouseNum(productNum);
                mProduct.setProductAmount(productMoneyAll);
                // With no caller name, a project addition sends the project holding this single
                // product as type 1; otherwise the product is sent as type 2.
                if (StringUtils.isBlank(from)) {
                    Intent intent = new Intent(mContext, ChooseProductCompleteActivity.class);
                    intent.putExtra("INTENT_APPOINT_ID", appointID);
                    if (fromProject) {
                        List<M_Product> productList = new ArrayList<>();
                        productList.add(mProduct);//产品列表
                        mProject.setProductList(productList);//项目列表
                        intent.putExtra("INTENT_TYPE", 1);
                        intent.putExtra("INTENT_M_PROJECT", mProject);
                    } else {
                        intent.putExtra("INTENT_TYPE", 2);
                        intent.putExtra("INTENT_M_PRODUCT", mProduct);
                    }

                    startActivity(intent);
                } else if (ChooseProductCompleteActivity.class.getSimpleName().equals(from)
                        || ChangeRepairProductActivity.class.getSimpleName().equals(from)) {
                    // Sends the product back, then the completion broadcast, which this screen's
                    // own receiver also gets, and closes.
                    Intent intent = new Intent("BROADCAST_CONFIRM_PRODUCT_SUCCESS");
                    intent.putExtra(INTENT_M_PRODUCT, mProduct);
                    sendBroadcast(intent);
                    sendBroadcast(new Intent("BROADCAST_CONFIRM_PRODUCT_COMPLETE"));
                    finish();
                } else if (MaintainProposalProductFilterActivity.class.getSimpleName().equals(from)) {
                    // This caller gets only the success broadcast. For any other caller name
                    // nothing is sent, and isAdding stays true until onResume.
                    Intent intent = new Intent("BROADCAST_CONFIRM_PRODUCT_SUCCESS");
                    intent.putExtra(INTENT_M_PRODUCT, mProduct);
                    sendBroadcast(intent);
                    finish();
                }

                break;
            // Restores the focusability that the quantity listener removed, then forces the soft
            // keyboard open.
            case R.id.et_product_price:
                etProductPrice.setFocusable(true);
                etProductPrice.setFocusableInTouchMode(true);
                etProductPrice.requestFocus();
                etProductPrice.findFocus();
                mInputMethodManager.showSoftInput(etProductPrice, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.et_product_money:
                // Change type "1" does not allow editing the total.
                if ("1".equals(mProduct.getChangeType()))
                    return;
                // The dialog returns a new total, and the unit price becomes total ÷ quantity to 8
                // decimals, e.g. 100 ÷ 3 = 33.33333333.
                CommonDialog.showInputMoneyDialog(mContext, etProductMoney.getText().toString(), () -> {

                }, (money1) -> {
                    etProductMoney.setText(money1);
                    productMoneyAll = Double.parseDouble(etProductMoney.getText().toString());

                    DoubleOperationUtil.div(productMoneyAll, productNum, 8);
                    double lowestPrice = mProduct.getLowestPrice();

                    productMoneyNew = DoubleOperationUtil.div(productMoneyAll, productNum, 8);
                    // Mode 3 shows the derived price as editable with the cursor at the end; modes
                    // 1 and 2 show it read-only.
                    if ("1".equals(mProduct.getChangeType())) {
                        //不可修改
                        //不可设置,展示数据
                        setEditView(false, etProductPrice, productMoneyNew);
                    } else if ("2".equals(mProduct.getChangeType())) {
                        //可修改商品总金额
                        setEditView(false, etProductPrice, productMoneyNew);
                    } else if ("3".equals(mProduct.getChangeType())) {
                        //可修改商品单价
                        setEditView(true, etProductPrice, productMoneyNew);
                    }
                });
                break;
        }
    }

    /**
     * Closes on the completion broadcast so that the screens in this confirm chain close together.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("BROADCAST_CONFIRM_PRODUCT_COMPLETE".equals(intent.getAction())) {
                finish();
            }
        }
    }
    /**
     * Cleared on every resume so that returning from the next screen allows confirming again.
     */
    private boolean isAdding=false; //正在添加，不能重复点击
    @Override
    protected void onResume() {
        super.onResume();
        isAdding=false;
    }
}
