/*
 * Describes one card or coupon a customer can hold or use on an order, with fields for display
 * text, balances, coupon pricing, a validity window, preferential-source keys and nested project,
 * product and usage lists. Any field the caller does not set keeps Java's default of null, 0 or
 * false. Every accessor reads or writes its field unchanged, so no balance is recomputed and no
 * list is copied.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐卡
 */

public class M_PackageCard implements Serializable {
    private String cardID;
    private String cardName;
    private String projectName;
    private String typeName;
    private String cardNote;
    private String useNote;
    private String expirationDate;
    private String cardPic;
    /**
     * Defaults to 0 on construction, so a new object reads as not yet claimed until setState(1) is
     * called.
     */
    private int state;      //状态（0没有领取，1已经领取）
    /**
     * This balance is a String, while cardMoney and remainMoney are doubles; nothing here converts
     * between them or keeps them equal.
     */
    private String money;       //卡余额
    private boolean checked;    //注意：仅用于选中卡（优惠券）
    //我的卡券列表中增加下面的字段
    private String cardCode;
    /**
     * These fields sit apart from the _new coupon fields below; the two sets are independent, and
     * no accessor copies one into the other.
     */
    private int cardNum;
    private double cardPrice;
    private double cardLowPrice;
    //消费卡
    private double cardMoney;
    private double remainMoney;
    //优惠券
    private int cardNum_new;
    private double cardPrice_new;
    private double cardMoney_new;
    private String sourceName;
    private String cardTypeName;
    private String nullMoneyNote;
    /**
     * A String here, although M_OrderMoneyAndAutoBase declares an int isNearOut, so the "0" or "1"
     * text must be converted when a value moves between them.
     */
    private String isNearOut;     //0出厂桥卡  1进厂桥卡
    //订单使用卡券
    private String startAt;
    private String endAt;
    private String rule;
    private int count;

    private String cardTip;     //提示
    /**
     * Capitalised like PreferentialType, SourcePriceOID, SourcePriceDetailOID and SourcePriceType,
     * but the accessors use lower-case bean names, so getCardVouchersType gives the property
     * "cardVouchersType".
     */
    private String CardVouchersType;
    //查看卡券详情（桥卡）
    private String factoryNames;
    /**
     * The codes are text, so matching works by string equality against values such as "2", not by
     * number.
     */
    private String PreferentialType;        //优惠类型（0107.131类型  1 88折  2 金额立减  3 保养费折扣  4 工时费折扣  5 赠送 6 秒杀）
    private String SourcePriceOID;          //来源价格DOID
    private String SourcePriceDetailOID;          //来源价格DOID
    private String SourcePriceType;
    /**
     * All three lists start null, and their getters return the stored references, so a reader must
     * check for null and any edit through a getter changes this card.
     */
    private List<M_Project> projectList;
    private List<M_Product> productList;
    private List<M_Use>  useList;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * A standard boolean accessor pair, so bean tools see the property "checked", which defaults
     * to false.
     */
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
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
}
