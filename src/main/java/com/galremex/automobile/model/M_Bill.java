/*
 * Holds one bill's ID, code, date, type name and four money amounts as Serializable fields.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable bill of a customer, chosen as the subject of a complaint.
 */
public class M_Bill implements Serializable {
    private String billID;              //单据ID
    private String billCode;            //单据编号
    private String billDate;            //单据日期
    private String billName;            //单据类型名称
    /**
     * The amounts are doubles and read 0.0 until set.
     */
    private double billMoney;           //单据金额
    private double payMoney;            //实付金额
    private double freightMoney;        //运费
    /**
     * Bill, paid, freight and discount amounts are stored separately; this class never derives one
     * from the others.
     */
    private double discountMoney;       //减免金额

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
}
