/*
 * Lists a customer's cards and coupons. State 1 shows usable ones, which the user may apply to a
 * payment, and state 0 shows unusable ones read-only. initData reads the launch extras, creates
 * one of two adapters and requests page 1. customer_card_list picks the endpoint and parameters
 * from TypeEnum, and fillAdapter pre-checks already chosen cards before handing the page to the
 * adapter. Checking or unchecking a card goes through wash or repair logic, chosen by the
 * application's module type. Those callbacks update payMoney and the shared project, product and
 * applied-card lists, which the confirm or no-coupon button returns to the caller through
 * setResult.
 */
package com.galremex.automobile.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ListUtils;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.yanzhenjie.nohttp.rest.Response;
import com.galremex.automobile.R;
import com.galremex.automobile.adapter.mine.CardCouponAdapter;
import com.galremex.automobile.adapter.mine.CardCouponUnableAdapter;
import com.galremex.automobile.app.AppApplication;
import com.galremex.automobile.app.BaseActivity;
import com.galremex.automobile.config.Constants;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.RepairManageLogic;
import com.galremex.automobile.dao.WashManageLogic;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;
import com.galremex.automobile.model.apimodel.APIM_CardList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.JsonUtil;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.ToastUtil;
import com.galremex.automobile.view.SmoothListView.SmoothListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardCouponsActivity extends BaseActivity implements SmoothListView.ISmoothListViewListener {

    /**
     * Keys for the launch extras read in initData. The list extras are read as Serializable lists,
     * and the type is read as a Serializable TypeEnum.
     */
    public static final String INTENT_STATE = "INTENT_STATE";
    public static final String INTENT_APPOINT_ID = "INTENT_APPOINT_ID";
    public static final String INTENT_CAR_ID = "INTENT_CAR_ID";
    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_USER_ID = "INTENT_USER_ID";
    public static final String INTENT_MONEY = "INTENT_MONEY";
    public static final String INTENT_SELECTED_CARDS = "INTENT_SELECTED_CARDS";
    public static final String INTENT_CHOOSE_PROJECT_LIST = "INTENT_CHOOSE_PROJECT_LIST";
    public static final String INTENT_CHOOSE_PRODUCT_LIST = "INTENT_CHOOSE_PRODUCT_LIST";
    public static final String INTENT_APPLY_CARD_LIST = "INTENT_APPLY_CARD_LIST";

    /**
     * Picks the card-list endpoint in customer_card_list. Only COMMIT_BALANCE and WASH_DETAIL
     * allow choosing cards; the other two make the screen browse-only.
     */
    public enum TypeEnum{
        COMMIT_BALANCE, //提交结算单
        MEMBER_INFO, //会员
        WASH_DETAIL, //洗车
        H5_REPAIR_DETAIL //H5维修
    }

    @BindView(R.id.lh_tv_title)
    TextView lhTvTitle;
    @BindView(R.id.smoothListView)
    SmoothListView smoothListView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_no_use_coupon)
    RoundRelativeLayout rlNoUseCoupon;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rtv_confirm)
    RoundTextView rtvConfirm;

    /**
     * 1-based page of the latest request. A load-more raises it before sending, a refresh resets
     * it to 1, and a failed load-more rolls it back.
     */
    private int page = 1;
    private int state; //1可用卡券，0不可用卡券

    private String appointID;
    private String carID;
    private String userID;

    private CardCouponAdapter cardCouponAdapter;
    private CardCouponUnableAdapter cardCouponUnableAdapter;

    private TypeEnum typeEnum;
    /**
     * Amount still to pay, sent to the wash and repair logic and, for WASH_DETAIL, as "money".
     * Applying a card lowers it. A wash uncheck adds the card back, and a repair cancel replaces
     * it with the server's amount.
     */
    private double payMoney;
    /**
     * Cards chosen earlier, matched by cardID in fillAdapter so they appear checked again; null or
     * empty means nothing is preselected.
     */
    private List<M_Card> selectedCardList; //已选的卡

    /**
     * This list and the two below are cleared and refilled in place by successful repair checks
     * and cancels, then put in the result Intent.
     */
    private List<M_Project> chooseProjectList;  //维修已加入的项目
    private List<M_Product> chooseProductList; //维修已加入的配件
    private List<M_Card> applyCardList; //维修已使用的卡券

    /**
     * True for MEMBER_INFO and H5_REPAIR_DETAIL. It hides the confirm and no-coupon controls and
     * puts the usable-card adapter in look-only mode.
     */
    private boolean justLook ; //只浏览

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_card_coupons);
    }

    @Override
    public void initData() {
        // A missing state extra defaults to 1, the usable list.
        state = getIntent().getIntExtra(INTENT_STATE, 1);
        appointID = getIntent().getStringExtra(INTENT_APPOINT_ID);
        carID = getIntent().getStringExtra(INTENT_CAR_ID);
        userID = getIntent().getStringExtra(INTENT_USER_ID);
        selectedCardList = (List<M_Card>) getIntent().getSerializableExtra(INTENT_SELECTED_CARDS);
        typeEnum = (TypeEnum) getIntent().getSerializableExtra(INTENT_TYPE);
        payMoney = getIntent().getDoubleExtra(INTENT_MONEY, 0);
        chooseProjectList = (List<M_Project>) getIntent().getSerializableExtra(INTENT_CHOOSE_PROJECT_LIST);
        chooseProductList = (List<M_Product>) getIntent().getSerializableExtra(INTENT_CHOOSE_PRODUCT_LIST);
        applyCardList = (List<M_Card>) getIntent().getSerializableExtra(INTENT_APPLY_CARD_LIST);

        // Switching on a null enum in customer_card_list would throw NullPointerException, so a
        // missing type falls back to COMMIT_BALANCE.
        if (typeEnum == null) {
            typeEnum = TypeEnum.COMMIT_BALANCE;
        }

        if (typeEnum != TypeEnum.COMMIT_BALANCE && typeEnum != TypeEnum.WASH_DETAIL) {
            justLook = true;
        }

        // Exactly one adapter is created and the other stays null. initListener and the item click
        // test for null to tell the two modes apart.
        if (state == 0) {
            cardCouponUnableAdapter = new CardCouponUnableAdapter(mContext, new ArrayList<M_Card>());
            smoothListView.setAdapter(cardCouponUnableAdapter);
        } else {
            cardCouponAdapter = new CardCouponAdapter(mContext, new ArrayList<M_Card>());
            cardCouponAdapter.setJustLook(justLook);
            smoothListView.setAdapter(cardCouponAdapter);
        }

        // The first load asks for page 1 with the progress dialog shown; onFinish of the request
        // dismisses it.
        showPd();
        customer_card_list(false);
    }

    @Override
    public void initView() {
        // When cards can be chosen and none were preselected, the no-coupon row starts with the
        // selected icon, showing that no coupon is applied.
        if (justLook) {
            rtvConfirm.setVisibility(View.GONE);
            rlNoUseCoupon.setVisibility(View.GONE);
        } else if (ListUtils.isEmpty(selectedCardList)){
            ivChoose.setImageResource(R.mipmap.select);
        }

        // State 0 hides the confirm and no-coupon controls whatever justLook is. State 1 adds a
        // link to the unusable list. Any other value leaves the title unset.
        switch (state) {
            case 0:
                lhTvTitle.setText("不可用卡券");
                rtvConfirm.setVisibility(View.GONE);
                rlNoUseCoupon.setVisibility(View.GONE);
                break;
            case 1:
                lhTvTitle.setText("可用卡券");
                llRight.setVisibility(View.VISIBLE);
                tvRight.setText("不可用卡券");
                break;
        }
    }

    @Override
    public void initListener() {
        smoothListView.setSmoothListViewListener(this);
        // Load-more starts off; fillAdapter turns it on only while more pages remain.
        smoothListView.setRefreshEnable(true);
        smoothListView.setLoadMoreEnable(false);
        // Only the usable list has an adapter here, so checking is wired only in state 1.
        if (cardCouponAdapter != null) {
            cardCouponAdapter.setOnCheckListener(new CardCouponAdapter.OnCheckListener() {
                @Override
                public void onCheck(List<M_Card> allCards, List<M_Card> selectedCards, M_Card card) {
                    // The wash path sends all listed cards and the selected ones. The repair path
                    // sends just the tapped card, together with the current project, product and
                    // applied-card lists.
                    if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.WASH) {
                        wash_card_check(allCards, selectedCards, card);
                    } else {
                        repair_card_check(card);
                    }
                }

                @Override
                public void onCancelCheck(M_Card card) {
                   if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.WASH) {
                       // A wash uncheck is handled locally with no request: the card's money is
                       // added back. Example: payMoney 80 with a 20 card unchecked becomes 100.
                       payMoney += card.getCardMoney();
                   } else {
                       repair_card_cancel(card);
                   }
                }

            });
        }

        smoothListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CouponDetailActivity.class);
                // One is subtracted from the list position to index the adapter, so list position
                // 1 opens item 0. The id and state come from whichever adapter exists.
                intent.putExtra(CouponDetailActivity.INTENT_CARD_ID, cardCouponAdapter != null? cardCouponAdapter.getItem(position - 1).getCardID(): cardCouponUnableAdapter.getItem(position - 1).getCardID());
                intent.putExtra(CouponDetailActivity.INTENT_STATE, cardCouponAdapter != null? cardCouponAdapter.getItem(position - 1).getState(): cardCouponUnableAdapter.getItem(position - 1).getState());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_right, R.id.rl_no_use_coupon, R.id.rtv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_right:
                // Opens this screen again in state 0 with the same appointment, car, type and
                // user. Money and selections are not passed, since that list is read-only.
                Intent intent = new Intent(mContext, CardCouponsActivity.class);
                intent.putExtra(CardCouponsActivity.INTENT_STATE, 0);
                intent.putExtra(CardCouponsActivity.INTENT_APPOINT_ID, appointID);
                intent.putExtra(CardCouponsActivity.INTENT_CAR_ID, carID);
                intent.putExtra(CardCouponsActivity.INTENT_TYPE, typeEnum);
                intent.putExtra(CardCouponsActivity.INTENT_USER_ID, userID);
                startActivity(intent);
                break;

            case R.id.rtv_confirm:
                // Only the cards currently checked in the adapter are counted. An empty selection
                // shows a toast and keeps the screen open.
                List<M_Card> cardList = cardCouponAdapter.getSelectedCards();

                if (cardList.isEmpty()) {
                    ToastUtil.showMessage("请选择卡券");
                } else {
                    Intent intent1 = new Intent();

                    // The wash path returns the chosen cards under "cardList". The repair path
                    // returns the three lists as already updated by the repair callbacks instead.
                    if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.WASH) {
                        intent1.putExtra("cardList", (Serializable) cardList);
                    } else {
                        intent1.putExtra("chooseProjectList", (Serializable) chooseProjectList);
                        intent1.putExtra("chooseProductList", (Serializable) chooseProductList);
                        intent1.putExtra("applyCardList", (Serializable) applyCardList);
                    }

                    setResult(RESULT_OK, intent1);
                    finish();
                }
                break;

            case R.id.rl_no_use_coupon:

                // Choosing no coupon returns an empty selection. For repair, every project's and
                // product's chosen cards are also cleared before the lists are returned.
                ivChoose.setImageResource(R.mipmap.select);

                Intent intent2 = new Intent();
                if (AppApplication.instance().moduleType == Constants.MODULE_TYPE.WASH) {
                    intent2.putExtra("cardList", new ArrayList<M_Card>());
                } else {
                    for (M_Project project : chooseProjectList) {
                        project.getChooseCardList().clear();
                    }
                    for (M_Product product : chooseProductList) {
                        product.getChooseCardList().clear();
                    }

                    intent2.putExtra("chooseProjectList", (Serializable) chooseProjectList);
                    intent2.putExtra("chooseProductList", (Serializable) chooseProductList);
                    intent2.putExtra("applyCardList", new ArrayList<M_Card>());
                }

                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

    /**
     * Applies one card through the repair logic. On success the three lists take the server's
     * contents, the card is checked, payMoney drops by the returned card money, and the no-coupon
     * row turns unselected. A failure only shows a toast.
     */
    private void repair_card_check(final M_Card card) {
        List<M_Card> selectedCards = new ArrayList<>();
        selectedCards.add(card);

        RepairManageLogic.repair_card_check(selectedCards, chooseProjectList, chooseProductList, applyCardList, payMoney, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                CommonResult commonResult = (CommonResult) object;

                // Clear-then-addAll keeps the same list objects, so the lists later put in the
                // result Intent carry the server's new contents.
                chooseProjectList.clear();
                chooseProductList.clear();
                applyCardList.clear();

                chooseProjectList.addAll(commonResult.getChooseProjectList());
                chooseProductList.addAll(commonResult.getChooseProductList());
                applyCardList.addAll(commonResult.getApplyCardList());

                card.setChecked(true);
                // Example: payMoney 300 and a returned card money of 50 leave 250.
                payMoney -= commonResult.getCardMoney();

                cardCouponAdapter.notifyDataSetChanged();

                ivChoose.setImageResource(R.mipmap.unselect);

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
     * Removes one card through the repair logic. Status 1 replaces the lists and payMoney with the
     * server's values. Any other status, or a network failure, marks the card checked again and
     * refreshes the list, so it still shows as applied.
     */
    private void repair_card_cancel(final M_Card card) {
        List<M_Card> selectedCards = new ArrayList<>();
        selectedCards.add(card);

        RepairManageLogic.repair_card_cancel(selectedCards, chooseProjectList, chooseProductList, applyCardList, payMoney, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                CommonResult commonResult = (CommonResult) object;
                if(commonResult.getStatus() == 1){
                    chooseProjectList.clear();
                    chooseProductList.clear();
                    applyCardList.clear();

                    chooseProjectList.addAll(commonResult.getChooseProjectList());
                    chooseProductList.addAll(commonResult.getChooseProductList());
                    applyCardList.addAll(commonResult.getApplyCardList());

                    // The payment is replaced by the server's amount rather than adjusted by the
                    // card's value.
                    payMoney = commonResult.getAmount();
                }else{
                    card.setChecked(true);
                    cardCouponAdapter.notifyDataSetChanged();
                    ToastUtil.showMessage(commonResult.getInfo());
                }
            }

            @Override
            public void onFailed() {
                card.setChecked(true);
                cardCouponAdapter.notifyDataSetChanged();
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish() {
                dismissPd();
            }
        });
    }

    /**
     * Applies a card through the wash logic. On success the card is checked, given the server's
     * card money, and that amount is taken off payMoney.
     */
    private void wash_card_check(List<M_Card> allCards, List<M_Card> selectedCards, final M_Card card) {
        WashManageLogic.wash_card_check(allCards, selectedCards, payMoney, new HttpRequest.AutoCallback() {
            @Override
            public void onStart() {
                showPd();
            }

            @Override
            public void onSucceed(Object object) {
                CommonResult commonResult = (CommonResult) object;
                card.setChecked(true);
                // Both fields take the server amount. A card returned later as preselected has its
                // money copied back into both fields in fillAdapter.
                card.setCardMoney(commonResult.getCardMoney());
                card.setMoney(commonResult.getCardMoney());
                payMoney -= commonResult.getCardMoney();
                cardCouponAdapter.notifyDataSetChanged();
                ivChoose.setImageResource(R.mipmap.unselect);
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
     * Requests one page of cards. isMore asks for the next page; otherwise page 1 is requested
     * again.
     */
    private void customer_card_list(final boolean isMore){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appointID", appointID);
        paramsMap.put("carID", carID);
        paramsMap.put("state", state);
        // Example: with page 1, a load-more sends 2, while a refresh sets and sends 1. Each page
        // asks for 20 rows.
        paramsMap.put("page", isMore ? ++page : (page = 1));
        paramsMap.put("rows", 20);
        // The organization whose cards are queried comes from the stored user info.
        paramsMap.put("organizeOID", PreferencesHelper.userManager().getUserInfo().getOrganizeOID()); //查询卡券的机构

        String cardListUrl = "";

        // COMMIT_BALANCE and H5_REPAIR_DETAIL share the repair customer_card_list endpoint.
        // MEMBER_INFO adds userID on the repair user_card_list. WASH_DETAIL adds userID and the
        // current money on the wash endpoint.
        switch (typeEnum) {
            case COMMIT_BALANCE:
            case H5_REPAIR_DETAIL:
                cardListUrl = Urls.RepairManage + "customer_card_list";
                break;

            case MEMBER_INFO:
                paramsMap.put("userID", userID);
                cardListUrl = Urls.RepairManage + "user_card_list";
                break;

            case WASH_DETAIL:
                paramsMap.put("userID", userID);
                paramsMap.put("money", payMoney);
                cardListUrl = Urls.WashManage + "wash_card_list";
                break;
        }

        HttpRequest.request(cardListUrl, paramsMap, new HttpRequest.HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                APIM_CardList cardList = JsonUtil.jsonToObject(response.get(), APIM_CardList.class);
                // A body that cannot be parsed returns with no message.
                if (cardList == null) {
                    return;
                }
                // Status 1 means success; any other status shows the server's info text.
                if (cardList.getStatus() == 1) {

                    fillAdapter(cardList.getCardList(), cardList.getMaxpage(), isMore);

                } else {
                    ToastUtil.showMessage(cardList.getInfo());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Undoes the increment from the request, so the next load-more asks for the same
                // page again.
                if (isMore) {
                    page--;
                }
                ToastUtil.showNetErrorMessage();
            }

            @Override
            public void onFinish(int what) {
                // Ends both list indicators and the progress dialog, whichever of them was active.
                smoothListView.stopRefresh();
                smoothListView.stopLoadMore();
                dismissPd();
            }
        });
    }



    /**
     * Shows a fetched page. It checks cards that were chosen before, switches between the list and
     * the no-data view, and sets load-more from the page count.
     */
    private void fillAdapter(List<M_Card> cardList, int maxpage, boolean isMore) {
        // A null or empty page shows the no-data view, hides the list and turns off load-more.
        if (cardList == null || cardList.isEmpty()) {
            rlNoData.setVisibility(View.VISIBLE);
            smoothListView.setVisibility(View.GONE);
            smoothListView.setLoadMoreEnable(false);
        } else {

            // Each preselected card is compared by cardID with each fetched card. Example: a
            // preselected card "A" with money 30 makes row "A" checked, with cardMoney and money
            // both 30.
            if (selectedCardList != null && !selectedCardList.isEmpty()) {
                for (M_Card c1 : selectedCardList) {
                    for (M_Card c2 : cardList) {
                        if (c2.getCardID().equals(c1.getCardID())) {
                            c2.setChecked(true);
                            c2.setCardMoney(c1.getMoney());
                            c2.setMoney(c1.getMoney());
                        }

                    }
                }

            }


            rlNoData.setVisibility(View.GONE);
            smoothListView.setVisibility(View.VISIBLE);
            // Example: after page 2 of 3, load-more stays on; after page 3 of 3, it turns off.
            smoothListView.setLoadMoreEnable(page < maxpage);

            if (state == 0) {
                // isMore tells the adapter whether this page follows earlier ones or is a fresh
                // first page.
                cardCouponUnableAdapter.setData(cardList, isMore);
            } else {
                cardCouponAdapter.setData(cardList, isMore);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1.
        customer_card_list(false);
    }

    @Override
    public void onLoadMore() {
        // Scrolling to the end asks for the next page; this is only reachable while fillAdapter
        // has load-more enabled.
        customer_card_list(true);
    }
}
