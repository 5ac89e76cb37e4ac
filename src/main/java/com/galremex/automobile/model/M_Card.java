/*
 * Serializable bean describing one card or voucher: its name and codes, several price and money
 * amounts, validity dates, counts, the offer scheme it came from, and nested lists of projects,
 * parts and usage scopes. No method computes anything; each getter returns the field its setter
 * last stored, Strings and lists default to null and numbers to zero. The fields whose names begin
 * with a capital letter are assigned without this., which works because each setter's parameter
 * starts lowercase and so does not hide the field. The three lists are kept by reference, so
 * changes a caller makes to a list it passed in show through the getters.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_Card implements Serializable {

    private String cardID;              //卡项ID
    private String cardName;            //卡名称
    /**
     * Project and type names are free text stored as given; typeName is separate from cardTypeName
     * below and nothing here links the two.
     */
    private String projectName;
    private String typeName;
    /**
     * Amount fields are doubles that default to 0.0, so an unset amount reads the same as a real
     * zero.
     */
    private double money;             //账户金额
    private String cardPic;
    private String cardNote;
    private String useNote;             //使用说明
    private String expirationDate;      //有效期
    /**
     * Starts at 0 until set; no state values are named or checked in this class.
     */
    private int state;                 //状态
    /**
     * checked starts false on every new card.
     */
    private boolean checked;            //是否选中
    private String cardCode;            //卡编码
    private int cardNum;               //卡数量
    private double cardPrice;         //标准价金额
    /**
     * cardLowPrice, cardNum_new and cardPrice_new stand apart from cardPrice and cardNum: no
     * setter here updates one from another, so callers must keep them in step.
     */
    private double cardLowPrice;
    private int cardNum_new;
    private double cardPrice_new;     //原价金额
    /**
     * cardMoney and cardMoney_new are two independent fields even though their notes match;
     * setting one leaves the other unchanged.
     */
    private double cardMoney;         //会员金额
    private double cardMoney_new;     //会员金额
    private String sourceName;          //优惠来源
    private String cardTypeName;        //卡类型
    private String nullMoneyNote;		//不能与其他优惠同享的提示语
    /**
     * rule, startAt, endAt and count are all Strings, so any date or number in them must be parsed
     * by the reader; compared as text, count "10" sorts before "9".
     */
    private String rule;
    private String startAt;
    private String endAt;
    private String count;
    private String cardTip;
    /**
     * Capitalised field name; the bean property read through getCardVouchersType is
     * cardVouchersType.
     */
    private String CardVouchersType;
    private String factoryNames;                //厂牌
    /**
     * The lists start null, not empty, so a reader must check for null before iterating.
     */
    private List<M_Project> projectList;		//项目
    private List<M_Product> productList;		//配件
    private List<M_Use> useList;                //使用范围
    /**
     * remainMoney is separate from money; nothing here derives one from the other.
     */
    private double remainMoney;
    private String PreferentialType;            //所属优惠类型
    /**
     * SourcePriceOID, SourcePriceDetailOID and SourcePriceType are three separate Strings; nothing
     * here checks that a detail ID belongs to the scheme ID.
     */
    private String SourcePriceOID;              //优惠方案ID
    private String SourcePriceDetailOID;        //优惠方案明细ID
    private String SourcePriceType;             //优惠方案明细类型
    /**
     * Held as a String, so a check must compare text; an unset card reads null, which matches
     * neither value.
     */
    private String isNearOut;                   //是否即将过期:1是;0否
    private String changeType;                  //新旧标识
    /**
     * discountRate and cardQuantity are doubles with no range check; 0.0 is what an unset card
     * reports.
     */
    private double discountRate;              //折扣率
    private double cardQuantity;              //剩余次数

    /**
     * Int flag with a capitalised field name, assigned without this. in setIsGoodsLimit; defaults
     * to 0.
     */
    private int IsGoodsLimit;

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCardNote() {
        return cardNote;
    }

    public void setCardNote(String cardNote) {
        this.cardNote = cardNote;
    }

    public String getUseNote() {
        return useNote;
    }

    public void setUseNote(String useNote) {
        this.useNote = useNote;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public double getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(double cardPrice) {
        this.cardPrice = cardPrice;
    }

    public double getCardLowPrice() {
        return cardLowPrice;
    }

    public void setCardLowPrice(double cardLowPrice) {
        this.cardLowPrice = cardLowPrice;
    }

    public int getCardNum_new() {
        return cardNum_new;
    }

    public void setCardNum_new(int cardNum_new) {
        this.cardNum_new = cardNum_new;
    }

    public double getCardPrice_new() {
        return cardPrice_new;
    }

    public void setCardPrice_new(double cardPrice_new) {
        this.cardPrice_new = cardPrice_new;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public double getCardMoney_new() {
        return cardMoney_new;
    }

    public void setCardMoney_new(double cardMoney_new) {
        this.cardMoney_new = cardMoney_new;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getNullMoneyNote() {
        return nullMoneyNote;
    }

    public void setNullMoneyNote(String nullMoneyNote) {
        this.nullMoneyNote = nullMoneyNote;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCardTip() {
        return cardTip;
    }

    public void setCardTip(String cardTip) {
        this.cardTip = cardTip;
    }

    public String getCardVouchersType() {
        return CardVouchersType;
    }

    public void setCardVouchersType(String cardVouchersType) {
        CardVouchersType = cardVouchersType;
    }

    public String getFactoryNames() {
        return factoryNames;
    }

    public void setFactoryNames(String factoryNames) {
        this.factoryNames = factoryNames;
    }

    public List<M_Project> getProjectList() {
        return projectList;
    }

    /**
     * Stores the caller's list itself, with no copy and no null check.
     */
    public void setProjectList(List<M_Project> projectList) {
        this.projectList = projectList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    public List<M_Use> getUseList() {
        return useList;
    }

    public void setUseList(List<M_Use> useList) {
        this.useList = useList;
    }

    public double getRemainMoney() {
        return remainMoney;
    }

    public void setRemainMoney(double remainMoney) {
        this.remainMoney = remainMoney;
    }

    public String getPreferentialType() {
        return PreferentialType;
    }

    /**
     * As with the other capitalised fields, the property name seen through this setter is
     * preferentialType.
     */
    public void setPreferentialType(String preferentialType) {
        PreferentialType = preferentialType;
    }

    public String getSourcePriceOID() {
        return SourcePriceOID;
    }

    public void setSourcePriceOID(String sourcePriceOID) {
        SourcePriceOID = sourcePriceOID;
    }

    public String getSourcePriceDetailOID() {
        return SourcePriceDetailOID;
    }

    public void setSourcePriceDetailOID(String sourcePriceDetailOID) {
        SourcePriceDetailOID = sourcePriceDetailOID;
    }

    public String getSourcePriceType() {
        return SourcePriceType;
    }

    public void setSourcePriceType(String sourcePriceType) {
        SourcePriceType = sourcePriceType;
    }

    public String getIsNearOut() {
        return isNearOut;
    }

    public void setIsNearOut(String isNearOut) {
        this.isNearOut = isNearOut;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public double getCardQuantity() {
        return cardQuantity;
    }

    /**
     * Takes a double, so a fractional count such as 2.5 is accepted as is.
     */
    public void setCardQuantity(double cardQuantity) {
        this.cardQuantity = cardQuantity;
    }

    public int getIsGoodsLimit() {
        return IsGoodsLimit;
    }

    public void setIsGoodsLimit(int isGoodsLimit) {
        IsGoodsLimit = isGoodsLimit;
    }
}
