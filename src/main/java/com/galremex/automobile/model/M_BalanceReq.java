/*
 * Collects what a checkout request sends: the appointment and bill IDs, a signature image path, a
 * red ID and discount-scheme IDs, member cards, other discounts, the amount actually paid, the
 * settling user and the per-service staff list. It also holds the agreement-unit ID, an
 * authorization mode and an online flag. Each field is a private value with a plain getter and
 * setter, and nothing is computed or checked here.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 结账请求类
 */

public class M_BalanceReq implements Serializable{
    private String appointID;  //预约单ID
    private String signPic;               //     业务员签名图片路径
    private String redID;
    private String specialID;     //会员打折方案Guids;
    private List<M_Card>  cardList;     //会员卡列表
    private String billID;           //     账单号;
    private List<M_Discount>  otherDiscountList;        //特殊折扣列表
    /**
     * A double holding whatever amount the caller sets; it is not derived from the cards or
     * discount lists, and it reads 0.0 if unset.
     */
    private double payMoney;      //     实收金额;
    private String settlementUserID;      //     结算人ID;
    /**
     * Stored by reference with no copy; stays null until set.
     */
    private List<M_Settlement> settlementUserList;      //     服务人id列表;
    private String AutoIdentityDOID;            //协议单位ID
    private int authorizeWay;        //     授权方式
    /**
     * A boolean here, while M_Appoint keeps its isOnline flag as an int, so code copying between
     * them has to convert.
     */
    private boolean isOnline;    //是否是外协车辆






    public String getAppointID() {
        return appointID;
    }
    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    public String getRedID() {
        return redID;
    }
    public void setRedID(String redID) {
        this.redID = redID;
    }

    public String getSpecialID() {
        return specialID;
    }
    public void setSpecialID(String specialID) {
        this.specialID = specialID;
    }

    public List<M_Card> getCardList() {
        return cardList;
    }
    public void setCardList(List<M_Card> cardList) {
        this.cardList = cardList;
    }

    public List<M_Discount> getOtherDiscountList() {
        return otherDiscountList;
    }
    public void setOtherDiscountList(List<M_Discount> otherDiscountList) {
        this.otherDiscountList = otherDiscountList;
    }

    public String getBillID() {
        return billID;
    }
    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getSignPic() {
        return signPic;
    }
    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public int getAuthorizeWay() {
        return authorizeWay;
    }
    public void setAuthorizeWay(int authorizeWay) {
        this.authorizeWay = authorizeWay;
    }

    public String getAutoIdentityDOID() {
        return AutoIdentityDOID;
    }

    public void setAutoIdentityDOID(String autoIdentityDOID) {
        AutoIdentityDOID = autoIdentityDOID;
    }

    public List<M_Settlement> getSettlementUserList() {
        return settlementUserList;
    }

    public void setSettlementUserList(List<M_Settlement> settlementUserList) {
        this.settlementUserList = settlementUserList;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getSettlementUserID() {
        return settlementUserID;
    }

    public void setSettlementUserID(String settlementUserID) {
        this.settlementUserID = settlementUserID;
    }

    /**
     * Accessor names isOnline() and setOnline() make bean tools treat this as a property named
     * "online".
     */
    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
