/*
 * Shows one card coupon. initData reads the card ID and the list's state from the intent, hooks
 * CardUseAdapter to the list and asks MemberManageLogic for the card. When the answer arrives,
 * setViews fills the text views and shows either the use list or the no-data label. initView only
 * sets the title and the state stamp, which depend on the intent alone and not on the server
 * answer. The progress dialog covers the request, from onStart to onFinish.
 */
package com.galremex.automobile.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galremex.automobile.R;
import com.galremex.automobile.adapter.mine.CardUseAdapter;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.dao.MemberManageLogic;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Use;
import com.galremex.automobile.model.apimodel.APIM_CardInfo;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.StringUtil;
import com.galremex.automobile.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡券详情: the card named by INTENT_CARD_ID with its uses; INTENT_STATE is the state the list
 * showed (1可用 2未到生效期 3已过期 4已使用 5不可用) and picks the stamp.
 */
public class CouponDetailActivity extends BaseActivity {

    public static final String INTENT_CARD_ID = "INTENT_CARD_ID";
    public static final String INTENT_STATE = "INTENT_STATE";

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @BindView(R.id.tv_use_note)
    TextView tvUseNote;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String cardID;
    private int state;

    private CardUseAdapter cardUseAdapter;
    private List<M_Use> useList = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_coupon_detail);
    }

    @Override
    public void initData() {
        cardID = getIntent().getStringExtra(INTENT_CARD_ID);
        // A missing state falls back to 1, which shows no stamp.
        state = getIntent().getIntExtra(INTENT_STATE, 1);

        // The list view must be bound before initData runs, because the adapter is set here. The
        // list starts on the empty useList until setViews hands the adapter the card's uses.
        cardUseAdapter = new CardUseAdapter(mContext, useList);
        listView.setAdapter(cardUseAdapter);

        member_card_info();
    }

    @Override
    public void initView() {
        lhTvTitle.setText("卡券详情");

        // Only states 2, 3 and 4 get a stamp; 1, 5 and any other value hide it.
        switch (state) {
            case 2:
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.auto_ineffective);
                break;
            case 3:
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.auto_expired);
                break;
            case 4:
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.auto_used);
                break;
            default:
                ivState.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    private void member_card_info() {
        MemberManageLogic.member_card_info(mContext, cardID, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object result) {
                // The callback result must be an APIM_CardInfo or this cast throws. A null card
                // returns early and leaves the layout's text, the list and the no-data label as
                // they were.
                M_Card card = ((APIM_CardInfo) result).getCardInfo();
                if (card == null) {
                    return;
                }
                setViews(card);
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

    private void setViews(M_Card card) {
        tvCardName.setText(card.getCardName());
        // The card-type name wins; the plain type name is used only when the card-type name is
        // blank.
        tvTypeName.setText(StringUtil.isBlank(card.getCardTypeName()) ? card.getTypeName() : card.getCardTypeName());
        tvMoney.setText(Convert.getMoneyString3(card.getMoney()));
        // Each optional line is emptied when its value is blank and otherwise prefixed, so a use
        // note of "X" shows as "使用说明: X".
        tvExpirationDate.setText(StringUtil.isBlank(card.getExpirationDate()) ? "" : "有效期: " + card.getExpirationDate());
        tvUseNote.setText(StringUtil.isBlank(card.getUseNote()) ? "" : "使用说明: " + card.getUseNote());
        tvRule.setText(StringUtil.isBlank(card.getRule()) ? "" : "使用规则: " + card.getRule());

        // A null or empty use list hides the list and shows the no-data label, instead of handing
        // the adapter nothing.
        if (card.getUseList() == null || card.getUseList().isEmpty()) {
            listView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            cardUseAdapter.setData(card.getUseList());
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
