/*
 * Describes one bill offered as a payment source for a wash, with plain fields, getters and
 * setters and no logic. The limit in money and the check flag are only stored here, and nothing in
 * this class applies the limit.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable bill that can pay for a wash. money is the most it may pay, -1 for no limit;
 * check marks the chosen entry in the list.
 */
public class M_PaySource implements Serializable {
    private String billID;              //单据ID
    private String billCode;            //单据编号
    /**
     * billDate stays a string; the pattern in its comment is neither parsed nor checked here.
     */
    private String billDate;            //单据日期 yyyy/MM/dd HH:mm:ss
    private String billName;            //单据类型名称
    /**
     * These codes differ from M_Repair.state: here 1 is awaiting payment, while there 1 is in
     * repair, so the two sets must not be mapped one to one.
     */
    private int billState;              //单据状态 -1 维修中 0 待结算 1 待支付 2 待评价 3 已完成 6 结算中
    private double billMoney;           //单据金额
    private double payMoney;            //实付金额
    private double freightMoney;        //运费
    private double discountMoney;       //减免金额
    /**
     * The default 0.0 is not -1, so an unset money reads as a zero cap rather than no limit. A
     * caller testing for -1 compares an exact double value.
     */
    private double money;               //最大可用金额 -1 不限
    /**
     * Starts false, so a freshly built list has nothing chosen until setCheck(true) is called.
     */
    private boolean check;              //是否选中

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public int getBillState() {
        return billState;
    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
