/*
 * Confirms one product for a sale. The organization, plate, identity and product IDs, the product
 * itself and two product lists come in from the Intent; the product's sale pricing is requested
 * first, and only after that succeeds are the warehouses stocking the product loaded. Choosing a
 * warehouse, either the preselected one or one from the picker, resets quantity, stock and prices
 * through changeView. The quantity control, the standard-price watcher and the total-money dialog
 * then keep the quantity, unit price and total fields in step. Confirming checks prices against
 * the lowest price and quantity against stock, stamps the product and broadcasts it before
 * closing.
 */
package com.galremex.automobile.activity.sell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Warehouse;
import com.galremex.automobile.model.apimodel.APIM_ProductInfo;
import com.galremex.automobile.model.apimodel.APIM_WarehouseList;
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

public class SellConfirmProductActivity extends BaseActivity {
    /**
     * Intent extra key for the product ID that both network requests send.
     */
    public static final String INTENT_PRODUCT_ID = "INTENT_PRODUCT_ID";
    /**
     * Intent extra key for products already selected in this session; used in the stock check on
     * confirm.
     */
    public static final String INTENT_SELECT_PRODUCTS = "INTENT_SELECT_PRODUCTS";
    /**
     * Intent extra key for products already on the bill; their quantities are added back to stock
     * on confirm.
     */
    public static final String INTENT_BILL_PRODUCTS = "INTENT_BILL_PRODUCTS";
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
    @BindView(R.id.tv_stock)
    RoundTextView tvStock;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.pmnv_num)
    PMDoubleView pmnvNum;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    private InputMethodManager mInputMethodManager;
    //接收列表
    private List<M_Product> selectProductList = new ArrayList<>();
    /**
     * Lines already on the bill; may be null when the extra is absent, which the confirm step
     * tolerates through ListUtils.isEmpty.
     */
    private List<M_Product> billProductList = new ArrayList<>();
    private List<M_Warehouse> warehouseList = new ArrayList<>();//仓库列表
    private M_Warehouse warehouseSelect;//选择的仓库
    /**
     * Set only after every confirm check passes, so repeated taps on confirm before the screen
     * closes are ignored.
     */
    private boolean isAdding;
    /**
     * Product passed in by the Intent; its pricing fields are overwritten from the pricing
     * response, and on confirm it gets warehouse, quantity and prices and is sent out in the
     * broadcast.
     */
    private M_Product mProduct;
    /**
     * Product from the pricing response; only read while copying its values onto mProduct.
     */
    private M_Product mProductInfo;

    private double productNum = 0;//商品数量
    /**
     * The listeners keep the total equal to quantity times unit price; when the total is typed in
     * the dialog, the unit price is derived as total divided by quantity instead.
     */
    private double productMoneyNew = 0;//调整商品单价
    private double productMoneyAll = 0;//调整商品集体价格
    private String organizeOID = "";
    private String plateNumber = "";
    private String AutoIdentityDOID = "";
    private String productID = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_choose_product);
    }

    @Override
    public void initData() {
        // getStringExtra returns null for an absent extra, so these replace the empty-string
        // defaults with whatever the caller supplied.
        organizeOID = getIntent().getStringExtra("INTENT_ORGANIZEOID");
        plateNumber = getIntent().getStringExtra("INTENT_PLATE_NUMBER");
        AutoIdentityDOID = getIntent().getStringExtra("INTENT_AUTOIDENTITYDOID");
        productID = getIntent().getStringExtra(INTENT_PRODUCT_ID);
        mProduct = (M_Product) getIntent().getSerializableExtra("INTENT_M_PRODUCT");
        // Unchecked casts of the serialized lists; either may be null if the caller did not supply
        // it.
        selectProductList = (List<M_Product>) getIntent().getSerializableExtra(INTENT_SELECT_PRODUCTS);
        billProductList = (List<M_Product>) getIntent().getSerializableExtra(INTENT_BILL_PRODUCTS);
        // Starts the request chain; the warehouse list is requested only from this call's success
        // callback.
        get_productInfo_forSale();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("确认商品");

        // Used to force the soft keyboard open when the unit price field is tapped.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void initListener() {
    }

    /**
     * Loads the warehouses holding this product, preselects the one matching mProduct's warehouse
     * ID and makes the stock label open a picker; a progress dialog covers the request from start
     * to finish.
     */
    private void sale_product_warehouse_list(){
        SaleManageLogic.sale_product_warehouse_list(mContext, organizeOID, productID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showNoCancelPd();
            }

            @Override
            public void onSucceed(Object obj) {
                APIM_WarehouseList response = (APIM_WarehouseList) obj;
                // Only status 1 is handled; any other status leaves no warehouse selected and the
                // stock label without a click listener.
                if (response.getStatus() == 1) {

                    warehouseList = response.getWarehouseList();
                    // Stops at the first warehouse whose ID matches; if none matches,
                    // warehouseSelect stays null and changeView is not run until the user picks
                    // one.
                    for (int i = 0; i < warehouseList.size(); i++) {
                        if (mProduct.getWarehouseID().equals(warehouseList.get(i).getWarehouseID())) {
                            warehouseSelect = warehouseList.get(i);
                            tvStock.setText(warehouseSelect.getWarehouseName());
                            changeView(warehouseSelect);
                            break;
                        }
                    }

                    // Registered after the list is stored so the picker shows the full warehouse
                    // list.
                    tvStock.setOnClickListener(view -> {
                        showPickerView(warehouseList, tvStock, "请选择仓库");
                    });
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
     * Requests sale pricing for this product for the given organization, plate and identity;
     * start, failure and finish do nothing, so a failed request leaves the screen unfilled with no
     * message.
     */
    private void get_productInfo_forSale(){
        SaleManageLogic.get_productInfo_forSale(organizeOID, plateNumber, AutoIdentityDOID, productID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(Object obj) {
                APIM_ProductInfo response = (APIM_ProductInfo) obj;
                mProductInfo = response.getProductInfo();

                // Code, name and unit come from the product passed in, not from the response.
                tvProductCode.setText(mProduct.getProductNumber());
                tvProductName.setText(mProduct.getProductName());
                tvUnit.setText("单位：" + mProduct.getProductUnit());
                // Copies every pricing field onto mProduct so the broadcast product carries them.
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
                // The unit price starts at the response's user price.
                productMoneyNew = mProductInfo.getUserPrice();

                // Chained here so the warehouse step sees mProduct with pricing already filled in.
                sale_product_warehouse_list();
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
     * Resets the form for a chosen warehouse: quantity 1 within 0 to 10000, its stock, the
     * lowest-price hint and total = 1 × user price (user price 25 gives total 25).
     */
    private void changeView(M_Warehouse warehouseSelect) {
        productNum = 1;
        pmnvNum.setMinNum(0);
        pmnvNum.setMaxNum(10000);
        pmnvNum.setDefaultNum(productNum);
        pmnvNum.setText(Convert.getMoneyString(productNum));
        tvStockNum.setText(Convert.getMoneyString(warehouseSelect.getProductNum()));
        tvMinPrice.setText("最低单价" + Convert.getMoneyString(mProduct.getLowestPrice()));
        // The lowest-price hint is hidden when the goods-limit flag is 1 and shown for any other
        // value.
        tvMinPrice.setVisibility(mProduct.getIsGoodsLimit() == 1 ? View.GONE : View.VISIBLE);
        productMoneyAll = productNum * mProduct.getUserPrice();

        // Change type "1" locks all three price fields; type "2" unlocks standard price and total
        // but keeps unit price locked; other types leave the fields untouched.
        if ("1".equals(mProduct.getChangeType())) {
            // 不允许改价
            changeStrokeView(false, llProductStandardPrice, etProductStandardPrice, mProduct.getProductMoney());
            changeStrokeView(false, llProductPrice, etProductPrice, mProduct.getUserPrice());
            productMoneyNew = mProduct.getUserPrice();
            changeStrokeView(false, llProductMoney, etProductMoney, productMoneyAll);
        } else if ("2".equals(mProduct.getChangeType())) {
            // 允许低于某一价格改价
            changeStrokeView(true, llProductStandardPrice, etProductStandardPrice, mProduct.getProductMoney());
            changeStrokeView(false, llProductPrice, etProductPrice, mProduct.getUserPrice());
            productMoneyNew = mProduct.getUserPrice();
            changeStrokeView(true, llProductMoney, etProductMoney, productMoneyAll);
        }
        etProductStandardPrice.addTextChangedListener(standardPriceWatcher);
        // On a quantity change the total is recomputed from the unit price text. For example,
        // quantity 3 and unit price "12.50" give a total of 37.5; a blank unit price counts as 0.
        pmnvNum.setOnNumChangeListener(produceNum -> {
            // The total stays disabled while the quantity is 0, since the total dialog divides by
            // quantity.
            etProductMoney.setEnabled(produceNum != 0);
            etProductPrice.setFocusable(false);
            productNum = produceNum;
            if (StringUtil.isBlank(getEditMoneyString(etProductPrice))) {
                productMoneyNew = 0;
            } else {
                productMoneyNew = Double.valueOf(getEditMoneyString(etProductPrice));
            }
            productMoneyAll = DoubleOperationUtil.mul(produceNum, productMoneyNew);
            etProductMoney.setText(Convert.getMoneyString(productMoneyAll));
        });
    }

    /**
     * Editable fields get a 1px border, are enabled and use getMoneyString formatting; locked
     * fields get no border, are disabled and use getMoneyString3.
     */
    private void changeStrokeView(boolean active, RoundLinearLayout roundLayout, EditText editText, double content) {
        if (active) {
            roundLayout.getDelegate().setStrokeWidth(1);
            editText.setEnabled(true);
            editText.setText(Convert.getMoneyString(content));
        } else {
            roundLayout.getDelegate().setStrokeWidth(0);
            editText.setEnabled(false);
            editText.setText(Convert.getMoneyString3(content));
        }
        // Keeps the total field from taking focus, so tapping it opens the input dialog instead of
        // typing.
        etProductMoney.setFocusable(false);
    }

    /**
     * Same enabling and formatting as changeStrokeView, without touching the border.
     */
    private void setEditView(boolean active, EditText editText, double content) {
        if (active) {
            editText.setEnabled(true);
            editText.setText(Convert.getMoneyString(content));
            // Puts the cursor at the end of the unit price field after its text is replaced.
            etProductPrice.setSelection(editText.getText().toString().length());
        } else {
            editText.setEnabled(false);
            editText.setText(Convert.getMoneyString3(content));
        }
    }

    /**
     * Returns "" for blank text; otherwise drops the first character when the text contains ￥, so
     * "￥12.00" becomes "12.00".
     */
    private String getEditMoneyString(EditText editText) {
        String s = editText.getText().toString();
        if (StringUtil.isBlank(s) || s.length() <= 0) {
            s = "";
        } else {
            if (s.contains("￥")) {
                s = s.substring(1, s.length());
            }
        }
        return s;
    }

    /**
     * The picker lists warehouse names in the same order as pList, so the chosen index maps
     * straight back; confirming a choice reruns changeView, which resets quantity to 1 and prices
     * to their defaults. Taps outside do not dismiss it.
     */
    private void showPickerView(List<M_Warehouse> pList, TextView selectView, String title) {
        // 弹出选择框
        OptionsPickerView mOptionsPickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            warehouseSelect = pList.get(options1);
            String pickerContent = warehouseSelect.getWarehouseName();
            selectView.setText(pickerContent);

            changeView(warehouseSelect);
        })
                .setTitleText(title)
                .setDividerColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.font_black_2f))
                .setSubmitColor(getResources().getColor(R.color.theme_color))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        List<String> pickerList = new ArrayList<>();
        for (M_Warehouse mWarehouse : pList) {
            pickerList.add(mWarehouse.getWarehouseName());
        }
        mOptionsPickerView.setPicker(pickerList);
        mOptionsPickerView.show();
    }

    /**
     * Sanitizes the standard price as it is typed. When the field has focus, it recomputes the
     * unit price as standard price × discount rate and the total as quantity × unit price.
     */
    TextWatcher standardPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.toString().contains(".")) {
                // Limits the value to two decimals: "12.345" has length 6 and the dot at index 2,
                // so 6−1−2=3>2 and it is cut to "12.34"; the setText call fires the watcher again
                // with the shortened text.
                if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                    charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                    etProductStandardPrice.setText(charSequence);
                    etProductStandardPrice.setSelection(charSequence.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the dot.
            if (charSequence.toString().trim().substring(0).equals(".")) {
                charSequence = "0" + charSequence;
                etProductStandardPrice.setText(charSequence);
                etProductStandardPrice.setSelection(2);
            }
            // A leading zero followed by a digit is reduced to "0" (so "05" becomes "0"), and the
            // return skips recalculation.
            if (charSequence.toString().startsWith("0")
                    && charSequence.toString().trim().length() > 1) {
                if (!charSequence.toString().substring(1, 2).equals(".")) {
                    etProductStandardPrice.setText(charSequence.subSequence(0, 1));
                    etProductStandardPrice.setSelection(1);
                    return;
                }
            }
            // Only edits made while the field has focus recalculate; text set by changeView while
            // unfocused does not overwrite the unit price.
            if (etProductStandardPrice.isFocused()) {
                if (!StringUtils.isBlank(etProductStandardPrice.getText().toString())) {
                    // Example: standard price 100 at discount rate 0.85 gives unit price 85, and
                    // with quantity 2 a total of 170; the standard price is also stored as the
                    // product money.
                    double newPrice = Double.parseDouble(etProductStandardPrice.getText().toString()) * mProduct.getDiscountRate();
                    productMoneyNew = newPrice;
                    setEditView(false, etProductPrice, productMoneyNew);
                    double standardPrice = Double.parseDouble(getEditMoneyString(etProductStandardPrice));

                    double lowestPrice = mProduct.getLowestPrice();
                    mProduct.setProductMoney(Double.parseDouble(etProductStandardPrice.getText().toString()));

                    productMoneyAll = DoubleOperationUtil.mul(productNum, productMoneyNew);
                    etProductMoney.setText(Convert.getMoneyString(productMoneyAll));

                } else {
                    // Clearing the standard price zeroes both unit price and total.
                    productMoneyNew = 0;
                    productMoneyAll = 0;
                    setEditView(false, etProductPrice, productMoneyNew);
                    etProductMoney.setText(Convert.getMoneyString(productMoneyAll));
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right, R.id.et_product_price, R.id.et_product_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.rtv_left:
                // Back and the left button close without sending anything.
                finish();
                break;
            case R.id.rtv_right:
                if(isAdding){
                    return;
                }

                // Checks run in order and stop at the first failure: quantity non-zero, standard
                // price present, unit price, total present, total, then stock.
                if(productNum == 0){
                    ToastUtil.showMessage("商品数量不能为0");
                    return;
                }

                if (StringUtil.isBlank(etProductStandardPrice.getText().toString())) {
                    ToastUtil.showMessage("请输入商品单价");
                    return;
                }
                // Only change type "2" enforces the lowest unit price: with lowest 80, a unit
                // price of 85 passes and 75 is rejected.
                if ("2".equals(mProduct.getChangeType()) && productMoneyNew < mProduct.getLowestPrice()) {
                    ToastUtil.showMessage("商品单价不能低于" + Convert.getMoneyString(mProduct.getLowestPrice()));
                    return;
                }
                // Removes every ￥ before the blank and numeric checks.
                String moneyStr = etProductMoney.getText().toString().replace("￥", "");
                if(StringUtil.isBlank(moneyStr)){
                    ToastUtil.showMessage("请输入商品总价");
                    return;
                }
                // The total must reach lowest price × quantity unless the goods-limit flag is 1
                // and the change type is not "1"; with lowest 80 and quantity 2, a total of 150 is
                // rejected and 160 passes.
                if((mProduct.getIsGoodsLimit() !=1 || mProduct.getChangeType().equals("1"))
                        && Double.valueOf(moneyStr) < mProduct.getLowestPrice() * productNum){
                    ToastUtil.showMessage("商品总价不能低于" + Convert.getMoneyString(mProduct.getLowestPrice() * productNum));
                    return;
                }

                // Sums the quantities already on the bill for this product in the chosen
                // warehouse; that amount counts as available again.
                double invoiceNum = 0; //单据已选数量
                if(!ListUtils.isEmpty(billProductList)){
                    for(M_Product p : billProductList){
                        if(p.getProductID().equals(mProduct.getProductID()) && p.getWarehouseID().equals(warehouseSelect.getWarehouseID())){
                            invoiceNum += p.getProductNum();
                        }
                    }
                }
                // For each matching selected line, stock + bill quantity − selected so far must
                // still cover the quantity. Example: stock 10, bill 2, lines of 3 and 4 give 9,
                // then 5, so a quantity of 6 is rejected at the second line.
                if(!ListUtils.isEmpty(selectProductList)){
                    double currentNum = 0; //当前已选数量
                    for(M_Product p : selectProductList){
                        if(p.getProductID().equals(mProduct.getProductID()) && p.getWarehouseID().equals(warehouseSelect.getWarehouseID())){
                            currentNum += p.getProductNum();
                            if(productNum > (warehouseSelect.getProductNum() + invoiceNum -currentNum) ){
                                ToastUtil.showMessage("当前货品已添加过, 总添加数量超过库存");
                                return;
                            }
                        }
                    }
                }
                // Also rejects any quantity above the warehouse stock, whatever is on the bill.
                if(productNum > 0){
                    if(productNum > warehouseSelect.getProductNum()){
                        ToastUtil.showMessage("库存不足");
                        return;
                    }
                }
                // Blocks further confirms, then writes the final warehouse, quantity, unit price,
                // stock and total onto the product.
                isAdding = true;
                mProduct.setWarehouseID(warehouseSelect.getWarehouseID());
                mProduct.setProductNum(productNum);
                mProduct.setProductMoney_new(productMoneyNew);
                mProduct.setWarehouseNum(warehouseSelect.getProductNum());
                mProduct.setProductAmount(productMoneyAll);
                // The result goes out as a broadcast with action BROADCAST_SELL_CONFIRM_PRODUCT
                // and type PRODUCT instead of an activity result, and the screen then closes.
                Intent intent = new Intent("BROADCAST_SELL_CONFIRM_PRODUCT");
                intent.putExtra("INTENT_TYPE", SellProductAddActivity.TypeEnum.PRODUCT);
                intent.putExtra("INTENT_M_PRODUCT", mProduct);
                sendBroadcast(intent);
                finish();
                break;
            // Undoes the setFocusable(false) applied on quantity changes, focuses the unit price
            // field and forces the keyboard open.
            case R.id.et_product_price:
                etProductPrice.setFocusable(true);
                etProductPrice.setFocusableInTouchMode(true);
                etProductPrice.requestFocus();
                etProductPrice.findFocus();
                mInputMethodManager.showSoftInput(etProductPrice, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.et_product_money:
                // Change type "1" ignores taps on the total.
                if ("1".equals(mProduct.getChangeType())) {
                    // 不允许改价
                    return;
                }
                // The dialog starts from the current total. On confirm, the unit price becomes
                // total ÷ quantity to 8 decimals, so total 100 with quantity 3 gives 33.33333333.
                CommonDialog.showInputMoneyDialog(mContext, etProductMoney.getText().toString(), () -> {
                }, str -> {
                    etProductMoney.setText(str);
                        productMoneyAll = Double.parseDouble(etProductMoney.getText().toString());
                        DoubleOperationUtil.div(productMoneyAll, productNum, 8);
                        mProduct.getLowestPrice();
                        productMoneyNew = DoubleOperationUtil.div(productMoneyAll, productNum, 8);

                            // The unit price field stays locked for types "1" and "2"; only type
                            // "3" makes it editable, showing the derived price.
                            if ("1".equals(mProduct.getChangeType())) {
                                setEditView(false, etProductPrice, productMoneyNew);
                            } else if ("2".equals(mProduct.getChangeType())) {
                                // 允许低于某一价格改价
                                setEditView(false, etProductPrice, productMoneyNew);
                            } else if ("3".equals(mProduct.getChangeType())) {
                                setEditView(true, etProductPrice, productMoneyNew);
                            }
                });
                break;
        }
    }

    /**
     * Binds the annotated view fields and the click handler to this activity once the base class's
     * onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
