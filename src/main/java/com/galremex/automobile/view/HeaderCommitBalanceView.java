/*
 * Builds the order-settlement header: it inflates one layout, hangs it on a ListView as a header
 * or on any other container as a child, and binds its views, so every view field stays null until
 * getView has run. initData then fills the money rows, card and red-packet counts and the
 * special-discount label from an order model, and resetMoney, updateSpecialState, clearCards and
 * setCards later refresh parts of it from a newer model. Taps on the red-packet, card and special
 * rows go to the host's OnClickListener, while the other-discount row is handled here with a
 * picker and an amount dialog. Two server lists are loaded through PublicManageLogic: other
 * discounts as soon as setAppointID is called, and authorization methods the first time
 * chooseAuthorizeWay is called. Both callbacks write to bound views, and initData reads isOnline,
 * so setOnline should come before initData.
 */
package com.galremex.automobile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ListUtils;

import com.galremex.automobile.R;
import com.galremex.automobile.activity.H5Activity;
import com.galremex.automobile.app.CommonAdapter;
import com.galremex.automobile.app.CommonViewHolder;
import com.galremex.automobile.config.Urls;
import com.galremex.automobile.dao.PublicManageLogic;
import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Discount;
import com.galremex.automobile.model.M_OrderMoneyAndAutoBase;
import com.galremex.automobile.model.apimodel.APIM_DiscountList;
import com.galremex.automobile.model.apimodel.CommonResult;
import com.galremex.automobile.util.ColorUtil;
import com.galremex.automobile.util.Convert;
import com.galremex.automobile.util.HttpRequest;
import com.galremex.automobile.util.PreferencesHelper;
import com.galremex.automobile.util.StringUtils;
import com.galremex.automobile.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

//结算头部
public class HeaderCommitBalanceView extends HeaderViewInterface<String> {

    @BindView(R.id.ll_red)
    LinearLayout llRed;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.lv_card)
    FixedListView lvCard;
    @BindView(R.id.ll_card_selected)
    LinearLayout llCardSelected;
    @BindView(R.id.tv_product_moneys)
    TextView tvProductMoneys;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_activityMoney)
    TextView tvActivityMoney;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.ll_other_discount)
    LinearLayout llOtherDiscount;
    @BindView(R.id.tv_other_discount)
    TextView tvOtherDiscount;
    @BindView(R.id.tv_receivedMoney)
    TextView tvReceivedMoney;
    @BindView(R.id.ll_receivedMoney)
    LinearLayout llReceivedMoney;
    @BindView(R.id.ll_selected_other_discount)
    LinearLayout llSelectedOtherDiscount;
    @BindView(R.id.tv_otherDiscountName)
    TextView tvOtherDiscountName;
    @BindView(R.id.tv_otherDiscountiscountMoney)
    TextView tvOtherDiscountiscountMoney;
    @BindView(R.id.tv_total_title)
    TextView tvTotalTitle;

    @BindView(R.id.iv_right_card)
    ImageView ivRightCard;

    /**
     * Latest order snapshot, replaced by initData, updateSpecialState, resetMoney and clearCards.
     * isSpecialApply, setCards and compareSpecialState read it without a null check, so they need
     * initData to have run first.
     */
    private M_OrderMoneyAndAutoBase orderInfo;
    // 是否是线上订单
    private boolean isOnline;
    private boolean isWash;
    /**
     * Held only for the host through its getter and setter; nothing in this view reads it.
     */
    private String redID = "";
    /**
     * Cards currently applied to the order, replaced by setCards, clearCards and setWebCardList.
     * needAuthorize checks whether it is empty, and the other-discount cap adds up its card
     * amounts.
     */
    private List<M_Card> cardList = new ArrayList<>();
    // 支付金额(不含其他优惠)
    private double payMoney;
    /**
     * Key for the other-discount request; assign it through setAppointID so that the request
     * starts.
     */
    private String appointID;
    // 授权方式
    private int authorizeWay;
    /**
     * Picker labels built once from the server answer; while it is empty, chooseAuthorizeWay
     * fetches again instead of showing the picker.
     */
    private ArrayList<String> authorizeWays = new ArrayList<>();
    private boolean isSpecialApply;
    // 其他优惠列表
    private List<M_Discount> otherDiscountList = new ArrayList<>();
    /**
     * Kept in step with otherDiscountList by index, because the picker returns a position into
     * this list and the input callback uses that same position to read otherDiscountList.
     */
    private ArrayList<String> otherDiscountNames = new ArrayList<>();
    // 选择的其他优惠
    private M_Discount selectedOtherDiscount;

    public HeaderCommitBalanceView(Activity context) {
        super(context);
    }

    public List<M_Card> getCardList() {
        return cardList;
    }

    public void setRedID(String redID) {
        this.redID = redID;
    }

    public String getRedID() {
        return redID;
    }

    public String getAppointID() {
        return appointID;
    }

    public void setAppointID(String appointID) {
        this.appointID = appointID;
        // Setting the ID starts the asynchronous discount fetch at once, and its callback writes
        // to tvOtherDiscount, so call this only after the views are bound.
        get_otherDiscount_list();
    }

    public int getAuthorizeWay() {
        return authorizeWay;
    }

    public void setWash(boolean isWash) {
        this.isWash = isWash;
        // Only hides the received-money row; passing false does not show it again.
        if(isWash){
            llReceivedMoney.setVisibility(View.GONE);
        }
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    /**
     * True for states 0, 3 and 4 (not yet applied, rejected, withdrawn), the same states in which
     * compareSpecialState opens the apply page; 1 (under review) and 2 (approved) give false.
     */
    public boolean isSpecialApply() {
        return (orderInfo.getSpecialState() == 0)
                || (orderInfo.getSpecialState() == 3)
                || (orderInfo.getSpecialState() == 4);
    }

    @Override
    protected void getView(String entity, ViewGroup parent) {
        View iv = mInflate.inflate(R.layout.header_commit_balance_view, parent, false);
        // A ListView takes a header through addHeaderView, and other containers take a plain
        // child. The inflate call passes attachToRoot false, so this is the only place the view is
        // attached.
        if(parent instanceof ListView) {
            ListView lv = (ListView) parent;
            lv.addHeaderView(iv);
        } else {
            parent.addView(iv);
        }

        // Fills every @BindView field from the inflated header; before this they are all null.
        ButterKnife.bind(this, iv);
    }

    public void initData(M_OrderMoneyAndAutoBase orderMoneyAndAuto){
        this.orderInfo = orderMoneyAndAuto;

        // Online orders show the product total in place of productMoneys, and the value is written
        // back into the model, so later readers of getProductMoneys see it too.
        if(isOnline) {
            orderMoneyAndAuto.setProductMoneys(orderMoneyAndAuto.getProductTotal());
        }
        tvProductMoneys.setText(Convert.getMoneyString3(orderMoneyAndAuto.getProductMoneys()));
        tvFreightMoney.setText("+" + Convert.getMoneyString3(orderMoneyAndAuto.getFreightMoney()));
        tvDiscountMoney.setText("-" + Convert.getMoneyString3(orderMoneyAndAuto.getDiscountMoney()));

        // The activity row is only ever made visible here, never hidden. A zero amount keeps
        // whatever visibility the layout gives it.
        if(orderMoneyAndAuto.getActivityMoney() > 0) {
            llActivity.setVisibility(View.VISIBLE);
            tvActivityMoney.setText("-" + Convert.getMoneyString3(orderMoneyAndAuto.getActivityMoney()));
            tvActivityName.setText(orderMoneyAndAuto.getActivityName()+"-"+orderMoneyAndAuto.getActivityTypeName());
        }

        // For example, cardNum 0 shows "无可用卡券" in grey and cardNum 3 shows "3张可用" in orange; the
        // red-packet row below uses the same rule.
        tvCard.setText(orderMoneyAndAuto.getCardNum() == 0 ? "无可用卡券" : orderMoneyAndAuto.getCardNum() + "张可用");
        tvCard.setTextColor(orderMoneyAndAuto.getCardNum() == 0 ? ColorUtil.getColor(R.color.font_black_999) : ColorUtil.getColor(R.color.theme_orange));
        tvRed.setText(orderMoneyAndAuto.getRedNum() == 0 ? "无可用红包" : orderMoneyAndAuto.getRedNum() + "个可用");
        tvRed.setTextColor(orderMoneyAndAuto.getRedNum() == 0 ? ColorUtil.getColor(R.color.font_black_999) : ColorUtil.getColor(R.color.theme_orange));

        // State codes: 0 can apply, 1 under review, 2 approved (shows the special amount as a
        // deduction), 3 rejected, 4 withdrawn. Any other value leaves the previous text in place.
        switch (orderMoneyAndAuto.getSpecialState()) {
            case 0:
                tvSpecial.setText("获取优惠");
                break;
            case 1:
                tvSpecial.setText("审核中");
                break;
            case 2:
                tvSpecial.setText("-" + Convert.getMoneyString3(orderMoneyAndAuto.getSpecialMoney()));
                break;
            case 3:
                tvSpecial.setText("申请未通过");
                break;
            case 4:
                tvSpecial.setText("撤销申请");
                break;
        }

        // The row listeners only forward the tap, and with no listener set a tap does nothing.
        llRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onRedClick();
                }
            }
        });

        llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onCardClick();
                }
            }
        });

        llSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onSpecialClick();
                }
            }
        });

        llOtherDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the discount fetch has returned a non-empty list does nothing.
                if(!ListUtils.isEmpty(otherDiscountList)) {
                    showOtherDiscountPickerView();
                }
            }
        });

        // This runs after llCard got its listener, so setWebCardList can remove it and lock the
        // card row for orders that arrive with cards already applied.
        if(!ListUtils.isEmpty(this.orderInfo.getWebCardList())){
            setWebCardList();
        }

        tvReceivedMoney.setText("-" + Convert.getMoneyString3(orderMoneyAndAuto.getReceivedMoney()));
    }

    /**
     * Refreshes only the special-discount label, with the same state mapping as initData; the
     * money rows stay as they are.
     */
    public void updateSpecialState(M_OrderMoneyAndAutoBase orderInfo){
        this.orderInfo = orderInfo;

        switch (orderInfo.getSpecialState()) {
            case 0:
                tvSpecial.setText("获取优惠");
                break;
            case 1:
                tvSpecial.setText("审核中");
                break;
            case 2:
                tvSpecial.setText("-" + Convert.getMoneyString3(orderInfo.getSpecialMoney()));
                break;
            case 3:
                tvSpecial.setText("申请未通过");
                break;
            case 4:
                tvSpecial.setText("撤销申请");
                break;
        }
    }

    /**
     * Changes only the label; the amount is not stored or used in any calculation here.
     */
    public void setDiscountMoney(double discountMoney){
        tvDiscountMoney.setText("-" + Convert.getMoneyString3(discountMoney));
    }

    /**
     * A null or empty list shows "不使用卡券" and hides the selected list. Otherwise the label shows
     * the order's available card count, not how many cards were picked; for example, 2 picked out
     * of 5 available shows "5张可用".
     */
    public void setCards(List<M_Card> cards){
        this.cardList = cards;
        if(ListUtils.isEmpty(this.cardList)){
            llCardSelected.setVisibility(View.GONE);
            tvCard.setText("不使用卡券");
            tvCard.setTextColor(ColorUtil.getColor(R.color.theme_orange));
        } else {
            tvCard.setText(orderInfo.getCardNum() + "张可用");
            tvCard.setTextColor(ColorUtil.getColor(R.color.theme_orange));
            llCardSelected.setVisibility(View.VISIBLE);
            // Each row shows one card's amount as a deduction and its name. The adapter is rebuilt
            // on every call, over the list passed in.
            CommonAdapter<M_Card> cardAdapter = new CommonAdapter<M_Card>(mContext, R.layout.item_commit_balance_card_coupon,
                    this.cardList) {
                @Override
                public void convert(CommonViewHolder holder, M_Card card, int position) {
                    holder.setText(R.id.tv_money, "-" + Convert.getMoneyString3(card.getCardMoney()));
                    holder.setText(R.id.tv_use_note, card.getCardName());
                }
            };
            lvCard.setAdapter(cardAdapter);
        }
    }

    public void setTvCard(String text, int color) {
        tvCard.setText(text);
        tvCard.setTextColor(color);
    }

    /**
     * The appointID parameter hides the field of the same name. payMoney and AutoIdentityDOID are
     * passed as given into the apply URL.
     */
    public void compareSpecialState(String appointID, String payMoney, String AutoIdentityDOID){
        switch (orderInfo.getSpecialState()) {
            case 0:
            case 3:
            case 4:
                // 未获取也未通过去申请
                Intent intent = new Intent(mContext, H5Activity.class);
                // The user ID, organization and post come from the stored login, so a user must be
                // logged in for this branch.
                intent.putExtra("INTENT_URL", Urls.SPECIAL_APPLY + "?appointID="
                        + appointID
                        + "&serviceUserID=" + PreferencesHelper.userManager().getUserID()
                        + "&organizeOID=" + PreferencesHelper.userManager().getUserInfo().getOrganizeOID()
                        + "&postID=" + PreferencesHelper.userManager().getUserInfo().getPostID()
                        + "&AutoIdentityDOID=" + AutoIdentityDOID
                        + "&payMoney=" + payMoney);
                mContext.startActivity(intent);
                break;
            case 1:
                // 审核中，跳转到审核详情界面
                Intent detailIntent = new Intent(mContext, H5Activity.class);
                // The review page is found by the order's flow instance, and the base URL is
                // passed along as a parameter.
                detailIntent.putExtra("INTENT_URL", Urls.SPECIAL_DISCOUNT + "?flowInst="
                        + orderInfo.getFlowInst()
                        + "&userID=" + PreferencesHelper.userManager().getUserID()
                        + "&postID=" + PreferencesHelper.userManager().getUserInfo().getPostID()
                        + "&url=" + Urls.BASIC_URL);
                mContext.startActivity(detailIntent);
                break;
            case 2:
                // 已通过
                ToastUtil.showMessage("您已申请特批优惠");
                break;
        }
    }

    /**
     * Callbacks to the host; the two authorization callbacks fire only after authorizeWay has been
     * updated.
     */
    public interface OnClickListener{
        void onCardClick();

        void onRedClick();

        void onSpecialClick();

        // 选择了扫码授权
        void onChooseScanAuthorize();

        // 选择了签字授权
        void onChooseSignAuthorize();

        void onChooseOtherDiscount();
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener listener){
        this.onClickListener = listener;
    }

    /**
     * Redraws only the product, freight and discount rows; the activity, card, red-packet and
     * special rows keep their current content.
     */
    public void resetMoney(M_OrderMoneyAndAutoBase orderInfo) {
        this.orderInfo = orderInfo;

        if(isOnline) {
            orderInfo.setProductMoneys(orderInfo.getProductTotal());
        }
        tvProductMoneys.setText(Convert.getMoneyString3(orderInfo.getProductMoneys()));
        tvFreightMoney.setText("+" + Convert.getMoneyString3(orderInfo.getFreightMoney()));
        tvDiscountMoney.setText("-" + Convert.getMoneyString3(orderInfo.getDiscountMoney()));
    }

    /**
     * Emptying cardList makes needAuthorize return false and sets the other-discount cap back to
     * payMoney alone. The card label goes back to the available count.
     */
    public void clearCards(M_OrderMoneyAndAutoBase orderInfo) {
        this.orderInfo = orderInfo;
        cardList = new ArrayList<>();

        tvCard.setText(orderInfo.getCardNum() == 0 ? "无可用卡券" : orderInfo.getCardNum() + "张可用");
        tvCard.setTextColor(orderInfo.getCardNum() == 0 ? ColorUtil.getColor(R.color.font_black_999) : ColorUtil.getColor(R.color.theme_orange));

        llCardSelected.setVisibility(View.GONE);
    }

    /**
     * Cards already on the order are shown with their combined amount from getCardAmount instead
     * of a count. The arrow is hidden and the row's click listener removed, so they cannot be
     * changed from this header.
     */
    private void setWebCardList() {
        cardList = orderInfo.getWebCardList();
        tvCard.setText("-" + Convert.getMoneyString3(orderInfo.getCardAmount()));
        tvCard.setTextColor(ColorUtil.getColor(R.color.theme_orange));

        llCardSelected.setVisibility(View.VISIBLE);
        CommonAdapter<M_Card> cardAdapter = new CommonAdapter<M_Card>(mContext, R.layout.item_commit_balance_card_coupon,
                cardList) {
            @Override
            public void convert(CommonViewHolder holder, M_Card card, int position) {
                holder.setText(R.id.tv_money, "-" + Convert.getMoneyString3(card.getCardMoney()));
                holder.setText(R.id.tv_use_note, card.getCardName());
            }
        };
        lvCard.setAdapter(cardAdapter);

        ivRightCard.setVisibility(View.GONE);
        llCard.setOnClickListener(null);
    }

    /**
     * Authorization is needed exactly when at least one card is applied.
     */
    public boolean needAuthorize(){
        return !ListUtils.isEmpty(cardList);
    }

    // 选择授权方式
    public void chooseAuthorizeWay(){
        // First call fetches and shows the picker in the callback; later calls reuse the cached
        // labels.
        if(ListUtils.isEmpty(authorizeWays)){
            get_authorize_way();
        } else{
            showAuthorizePickerView();
        }
    }

    private void get_authorize_way(){
        PublicManageLogic.get_authorize_way(new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object entity) {
                CommonResult result = (CommonResult) entity;

                // Server codes: 1 scan only, 2 signature only, 3 both, with scan listed first. Any
                // other code leaves the list empty, so the picker opens with no choices and the
                // next call fetches again.
                switch (result.getAuthorizeWay()){

                    case 1:
                        authorizeWays.add("扫码授权");
                        break;
                    case 2:
                        authorizeWays.add("签字授权");
                        break;
                    case 3:
                        authorizeWays.add("扫码授权");
                        authorizeWays.add("签字授权");
                        break;
                }
                showAuthorizePickerView();
            }

            // On failure the list stays empty, so the next chooseAuthorizeWay retries the request.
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

    private void showAuthorizePickerView() {
        CommonDialog.showPickerView(mContext, authorizeWays, "请完成客户授权", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(int checkedIndex) {
                // Matches by label instead of position, because position depends on the server
                // code; for example, with code 2 the list is ["签字授权"], so index 0 maps to way 2.
                if("扫码授权".equals(authorizeWays.get(checkedIndex))) {
                    authorizeWay = 1;
                    if(onClickListener != null){
                        onClickListener.onChooseScanAuthorize();
                    }
                } else if("签字授权".equals(authorizeWays.get(checkedIndex))) {
                    authorizeWay = 2;
                    if(onClickListener != null){
                        onClickListener.onChooseSignAuthorize();
                    }
                }
            }
        });
    }

    // 获取订单可用的其他优惠
    private void get_otherDiscount_list(){
        PublicManageLogic.get_otherDiscount_list(appointID, new HttpRequest.AutoCallback() {
            @Override
            public void onSucceed(Object entity) {
                APIM_DiscountList result = (APIM_DiscountList) entity;

                // Replaces the list with the server's, which may be null; the names are added in
                // the same order so that indexes line up.
                otherDiscountList = result.getOtherDiscountList();

                // A null list gives no names, as the isEmpty checks below treat null as empty.
                if(otherDiscountList != null) {
                    for(M_Discount mDiscount : otherDiscountList){
                        otherDiscountNames.add(mDiscount.getName());
                    }
                }

                tvOtherDiscount.setText(ListUtils.isEmpty(otherDiscountList) ?
                        "无可用抵扣" : otherDiscountList.size() + "项可用抵扣");
                tvOtherDiscount.setTextColor(ColorUtil.getColor(ListUtils.isEmpty(otherDiscountList) ?
                        R.color.font_black_999 : R.color.theme_orange));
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

    // 选择其他优惠
    private void showOtherDiscountPickerView() {
        CommonDialog.showPickerView(mContext, otherDiscountNames, "请选择其他抵扣", new CommonDialog.OnChooseCallback() {
            @Override
            public void onChooseCallback(final int index) {

                // 可抵扣上限 = 支付金额 + 已选卡券金额
                double tempPayMoney = payMoney;
                for(M_Card card: cardList){
                    tempPayMoney = new BigDecimal(Double.toString(tempPayMoney)).add(new BigDecimal(Double.toString(card.getCardMoney()))).doubleValue();
                }
                // 如果已经使用过已选的其他优惠，则需要加上之前使用的抵扣金额
                double discountMoney = tempPayMoney;
                // Example: a previous choice of 15 on top of the 110 above raises the amount
                // offered to the dialog to 125.
                if(selectedOtherDiscount != null && (selectedOtherDiscount.getMoney() > 0)){
                    discountMoney = new BigDecimal(Double.toString(tempPayMoney)).add(new BigDecimal(Double.toString(selectedOtherDiscount.getMoney()))).doubleValue();
                }

                CommonDialog.showInputDiscountDialog(mContext, otherDiscountNames.get(index), discountMoney,
                        new CommonDialog.OnInputCallback() {
                    @Override
                    public void onInput(String text) {
                        // The list's own M_Discount object gets the entered amount, so it keeps
                        // the amount from then on. Double.valueOf throws on text that is not a
                        // number.
                        selectedOtherDiscount = otherDiscountList.get(index);
                        selectedOtherDiscount.setMoney(Double.valueOf(text));
                        tvOtherDiscount.setText("-￥" + text);

                        llSelectedOtherDiscount.setVisibility(View.VISIBLE);
                        tvOtherDiscountName.setText(selectedOtherDiscount.getName());
                        tvOtherDiscountiscountMoney.setText("-￥" + text);

                        // The host is told after both labels are updated, so it can recompute the
                        // totals from getOtherDiscountList.
                        if(onClickListener != null){
                            onClickListener.onChooseOtherDiscount();
                        }
                    }
                });
            }
        });
    }

    // 清空已选的其他优惠
    public void clearSelectedOtherDiscount() {
        // A fresh empty M_Discount replaces the selection instead of null, and both the cap
        // calculation and getOtherDiscountList read it through getters. The label goes back to the
        // available count.
        selectedOtherDiscount = new M_Discount();
        tvOtherDiscount.setText(ListUtils.isEmpty(otherDiscountList) ?
                "无可用抵扣" : otherDiscountList.size() + "项可用抵扣");
        tvOtherDiscount.setTextColor(ColorUtil.getColor(ListUtils.isEmpty(otherDiscountList) ?
                R.color.font_black_999 : R.color.theme_orange));
        llSelectedOtherDiscount.setVisibility(View.GONE);
    }

    /**
     * Returns a new list with at most one entry: the selected discount, and only when its discount
     * ID is not blank. Before any selection, or after a clear that leaves the ID blank, the list
     * is empty.
     */
    public List<M_Discount> getOtherDiscountList(){
        List<M_Discount> otherDiscountList = new ArrayList<>();
        if((selectedOtherDiscount != null)
                && !StringUtils.isBlank(selectedOtherDiscount.getDiscountID())){
            otherDiscountList.add(selectedOtherDiscount);
        }
        return otherDiscountList;
    }
}
