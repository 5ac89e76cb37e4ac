/*
 * Shows one card coupon passed by intent, lets the user pick a quantity and, for change type "2",
 * a standard price from which the sale price follows. The number-view listeners keep cardNum_new,
 * cardPriceNew and the total in step. The confirm click checks those fields against stock, the
 * minimum price and already selected coupons, then broadcasts the updated card and closes.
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
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.PMDoubleView;
import com.galremex.automobile.view.PMNumView;

import java.util.ArrayList;
import java.util.List;

public class SellConfirmCouponActivity extends BaseActivity {

    /**
     * Intent key for the cards already chosen elsewhere; confirm sums their counts per card ID
     * against stock.
     */
    public static final String INTENT_SELECT_CARD = "INTENT_SELECT_CARD";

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
    @BindView(R.id.pmnv_standard_price)
    PMDoubleView pmnvStandardPrice;
    @BindView(R.id.tv_min_price)
    TextView tvMinPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rtv_left)
    RoundTextView rtvLeft;
    @BindView(R.id.rtv_right)
    RoundTextView rtvRight;

    /**
     * The card being confirmed; it is changed in place on confirm and sent back in the broadcast.
     */
    private M_Card m;
    /**
     * Quantity used for the first total; it stays 1, while cardNum_new follows later changes of
     * the quantity view.
     */
    private int cardNum = 1;
    private int cardNum_new = 1;
    private double cardPriceNew = 0.00;
    private List<M_Card> selectCardList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_sell_confirm_coupon);
    }

    @Override
    public void initData() {
        // The card extra is required: if it is absent, m is null and the view setup below throws.
        m = (M_Card) getIntent().getSerializableExtra("INTENT_M_COUPON");
        selectCardList = (List<M_Card>) getIntent().getSerializableExtra(INTENT_SELECT_CARD);

        tvName.setText(m.getCardName());
        tvStockNum.setText(m.getCardNum() + "");
        tvMinPrice.setText("最低售价" + Convert.getMoneyString(m.getCardLowPrice()));

        tvMinPrice.setVisibility(m.getIsGoodsLimit() == 1 ? View.GONE : View.VISIBLE);

        cardPriceNew = m.getCardPrice();
        pmnvNum.setMinNum(1);
        pmnvNum.setMaxNum(m.getCardNum());
        pmnvNum.setDefaultNum(cardNum);
        pmnvNum.setText(cardNum + "");

        // Type "1" fixes both prices, type "2" makes the standard price editable, and any other
        // value leaves both price views unconfigured.
        if ("1".equals(m.getChangeType())) {
            pmnvStandardPrice.setMoneyDisable(m.getCardMoney(), true);
            pmnvPrice.setMoneyDisable(m.getCardPrice(), true);
        } else if ("2".equals(m.getChangeType())) {
            // The lowest standard price is the minimum sale price divided by the discount rate, so
            // the derived sale price cannot drop below the minimum: minimum 80 at rate 0.8 gives a
            // floor of 100, and 100 × 0.8 = 80.
            pmnvStandardPrice.setMinNum(m.getCardLowPrice() / m.getDiscountRate());
            pmnvStandardPrice.setMaxNum(99999.99);
            pmnvStandardPrice.setDefaultNum(m.getCardMoney());
            pmnvStandardPrice.setText(Convert.getMoneyString(m.getCardMoney()));
            pmnvPrice.setMoneyDisable(m.getCardPrice(), true);
        }

        tvMoney.setText(Convert.getMoneyString3(cardPriceNew * cardNum));
    }

    @Override
    public void initView() {
        lhTvTitle.setText("确认卡券");
    }

    @Override
    public void initListener() {
        pmnvNum.setOnNumChangeListener(num -> {
            cardNum_new = num;
            // Total is quantity times current sale price, e.g. 3 × 96.00 = 288.00.
            tvMoney.setText(Convert.getMoneyString3(num * cardPriceNew));
        });

        pmnvStandardPrice.setOnNumChangeListener(standardPrice -> {
            // Sale price is standard price times discount rate, e.g. 120 at 0.8 gives 96; the
            // total uses cardNum_new so it reflects the current quantity.
            cardPriceNew = standardPrice * m.getDiscountRate();
            pmnvPrice.setText(Convert.getMoneyString3(cardPriceNew));
            tvMoney.setText(Convert.getMoneyString3(cardPriceNew * cardNum_new));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.rtv_left, R.id.rtv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.rtv_left:
                finish();
                break;
            case R.id.rtv_right:
                // Checks run in order; the first failing one shows a message and keeps the screen
                // open.
                if (cardNum_new == 0) {
                    ToastUtil.showMessage("卡券数量不能为0");
                    return;
                }

                if (StringUtil.isBlank(pmnvPrice.getText().toString())) {
                    ToastUtil.showMessage("请输入卡券售价");
                    return;
                }

                // The minimum is checked against the derived cardPriceNew, not the text shown in
                // pmnvPrice.
                if (cardPriceNew < m.getCardLowPrice()) {
                    ToastUtil.showMessage("卡券售价不能低于" + Convert.getMoneyString(m.getCardLowPrice()));
                    return;
                }

                if(!ListUtils.isEmpty(selectCardList)) {
                    // Sums the quantities of all selected entries with this card ID; the new
                    // quantity may use only the rest of the stock, e.g. stock 10 with 7 selected
                    // allows 3 and rejects 4.
                    double num = 0;
                    for (M_Card card : selectCardList) {
                        if (card.getCardID().equals(m.getCardID())) {
                            num += card.getCardNum();
                        }
                    }

                    for (M_Card card : selectCardList) {
                        if (card.getCardID().equals(m.getCardID())) {
                            if(cardNum_new > (m.getCardNum() - num)) {
                                ToastUtil.showMessage("当前卡券已添加过, 总添加数量超过库存");
                                return;
                            }
                        }
                    }
                }

                if(cardNum_new > 0 && cardNum_new > m.getCardNum()) {
                    ToastUtil.showMessage("库存不足");
                    return;
                }

                // The card's count becomes the chosen quantity, its money the original card price
                // and its new money the sale price.
                m.setCardNum(cardNum_new);
                m.setCardMoney(m.getCardPrice());
                m.setCardMoney_new(cardPriceNew);

                // The result goes out as a broadcast with this action, tagged PACKAGE, so only a
                // receiver registered for that action gets the card.
                Intent intent = new Intent("BROADCAST_SELL_CONFIRM_COUPON");
                intent.putExtra("INTENT_TYPE", SellProductAddActivity.TypeEnum.PACKAGE);
                intent.putExtra("INTENT_M_COUPON", m);
                sendBroadcast(intent);
                finish();
                break;
        }
    }
}
