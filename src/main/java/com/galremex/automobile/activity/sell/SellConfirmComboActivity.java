/*
 * Shows one chosen package with a quantity stepper and a price stepper, keeping the total as
 * quantity times price. It asks the server which price edits are allowed and limits the price
 * stepper to match. On confirm it checks the quantity and price against the stock, the floor price
 * and the amounts already selected for the same package. It then writes the chosen values into the
 * package and broadcasts it before closing.
 */
package com.galremex.automobile.activity.sell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundTextView;
import com.galremex.automobile.R;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.SaleManageLogic;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.PMDoubleView;
import com.galremex.automobile.view.PMNumView;

import java.util.ArrayList;
import java.util.List;

public class SellConfirmComboActivity extends BaseActivity {

    /**
     * Matches the literal key from which initData reads the already selected packages.
     */
    public final static String INTENT_SELECT_COMBO = "INTENT_SELECT_COMBO";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.pmnv_num)
    PMNumView pmnvNum;
    @BindView(R.id.pmnv_price)
    PMDoubleView pmnvPrice;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rtv_left)
    RoundTextView rtvLeft;
    @BindView(R.id.rtv_right)
    RoundTextView rtvRight;

    private M_Package m;
    /**
     * Seed for the quantity stepper's default and the first total.
     */
    private int packageNum = 1;
    /**
     * Quantity currently chosen in the stepper, and the value that confirm validates and stores.
     */
    private int packageNum_new = 1;
    /**
     * Price currently chosen, starting at the package's list price and updated by the price
     * stepper.
     */
    private double packagePriceNew = 0;
    private List<M_Package> selectPackageList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_confirm_combo);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        m = (M_Package) getIntent().getSerializableExtra("INTENT_M_COMBO");
        selectPackageList = (List<M_Package>) getIntent().getSerializableExtra("INTENT_SELECT_COMBO");
        tvName.setText(m.getPackageName());
        tvStockNum.setText(m.getPackageNum() + "");
        tvMinPrice.setText("最低售价" + Convert.getMoneyString(m.getPackageLowPrice()));

        packagePriceNew = m.getPackagePrice();

        pmnvNum.setMinNum(1);
        // The quantity can go from 1 up to the package's stock count.
        pmnvNum.setMaxNum(m.getPackageNum());
        pmnvNum.setDefaultNum(packageNum);
        pmnvNum.setText(packageNum + "");

        // The price stepper is capped at 10000.0, and its lower bound is set only by the
        // price-control reply.
        pmnvPrice.setMaxNum(10000.0);
        pmnvPrice.setDefaultNum(m.getPackagePrice());
        pmnvPrice.setText(Convert.getMoneyString(m.getPackagePrice()));

        // Initial total, e.g. 1 × 150.0 = 150.0.
        tvMoney.setText(Convert.getMoneyString(packagePriceNew * packageNum));
    }

    @Override
    public void initView() {
        lhTvTitle.setText("确认套餐");
        package_price_control();
    }

    @Override
    public void initListener() {
        pmnvNum.setOnNumChangeListener(num -> {
            packageNum_new = num;
            // Total uses the latest price, e.g. 3 × 150.0 = 450.0.
            tvMoney.setText(Convert.getMoneyString(num * packagePriceNew));
        });
        pmnvPrice.setOnNumChangeListener(price -> {
            packagePriceNew = price;
            tvMoney.setText(Convert.getMoneyString(packageNum_new * price));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 销售接口
     * 套餐价格权限控制
     */
    private void package_price_control() {
        SaleManageLogic.package_price_control(mContext, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object o) {
                CommonResult result = (CommonResult) o;
                String value = result.getValue();
                int type;
                // The server value is mapped to a rule code, and any value other than a, b or c
                // becomes -1.
                switch (value) {
                    case "a":
                        type = 0; //a：不可编辑
                        break;
                    case "b":
                        type = 1;//b：只能上调
                        break;
                    case "c":
                        type = 2;  //c：可以上下调，但是不能低于最低售价
                        break;
                    default:
                        type = -1;
                        break;
                }
                // Rule -1 matches no case and leaves the price stepper unrestricted.
                switch (type) {
                    case 0: //a：不可编辑
                        pmnvPrice.setPlusDisable();
                        pmnvPrice.setDecreaseDisable();
                        pmnvPrice.setEditDisable();
                        break;
                    case 1://b：只能上调
                        pmnvPrice.setDecreaseDisable();
                        // Only upward edits remain, so the list price becomes the floor.
                        pmnvPrice.setMinNum(m.getPackagePrice());
                        break;
                    case 2:  //c：可以上下调，但是不能低于最低售价
                        // Both directions are allowed, but the stepper cannot go below the low
                        // price.
                        pmnvPrice.setMinNum(m.getPackageLowPrice());
                        break;
                }
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.rtv_left:
                finish();
                break;
            case R.id.rtv_right: {
                if (packageNum_new == 0) {
                    ToastUtil.showMessage("套餐数量不能为0");
                    break;
                }
                String packageLowPrice = pmnvPrice.getText().toString();
                if (StringUtil.isBlank(packageLowPrice)) {
                    ToastUtil.showMessage("请输入套餐售价");
                    break;
                }
                // The floor is enforced here even when the server reports no price rule;
                // unparsable text is rejected.
                if (!StringUtil.isNumber(packageLowPrice)) {
                    ToastUtil.showMessage("请输入套餐售价");
                    break;
                }
                // Compares the typed text, not packagePriceNew, with the package's low price.
                if (Double.valueOf(packageLowPrice) < m.getPackageLowPrice()) {
                    ToastUtil.showMessage("套餐售价不能低于" + Convert.getMoneyString(m.getPackageLowPrice()));
                    break;
                }
                //判断所选的套餐数量之和
                if (!ListUtils.isEmpty(selectPackageList)) {
                    // Adds up the quantities already selected for this same package ID.
                    double packageNumSum = 0;
                    for (M_Package mp : selectPackageList) {
                        if (mp.getPackageID().equals(m.getPackageID())) {
                            packageNumSum = packageNumSum + mp.getPackageNum();
                        }
                    }
                    for (M_Package mp : selectPackageList) {
                        if (mp.getPackageID().equals(m.getPackageID())) {
                            // Example: stock 10 and 7 already selected leaves 3, so asking for 4
                            // is refused.
                            if (packageNum_new > m.getPackageNum() - packageNumSum) {
                                ToastUtil.showMessage("当前套餐已添加过, 总添加数量超过库存");
                                // return leaves the handler just as break would, since nothing
                                // follows the switch.
                                return;
                            }
                        }
                    }
                }
                if (packageNum_new > 0 && packageNum_new > m.getPackageNum()) {
                    ToastUtil.showMessage("库存不足");
                    break;
                }
                // The package's count is overwritten with the chosen quantity, so the broadcast
                // object no longer carries the stock figure.
                m.setPackageNum(packageNum_new);
                // The original list price and the edited price are stored side by side.
                m.setPackageMoney(m.getPackagePrice());
                m.setPackageMoney_new(packagePriceNew);
                //发广播
                Intent intent = new Intent("BROADCAST_SELL_CONFIRM_COMBO");
                intent.putExtra("INTENT_TYPE", SellProductAddActivity.TypeEnum.PACKAGE);
                intent.putExtra("INTENT_M_COMBO", m);
                sendBroadcast(intent);
                finish();
                break;
            }
        }
    }
}
