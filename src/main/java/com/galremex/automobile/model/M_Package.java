/*
 * Carries one sale package as plain fields with getters and setters and no logic. Prices are
 * doubles, so sums and comparisons carry binary rounding. The class enforces no order between
 * packageLowPrice, packageMoney_new and packagePrice, and does not keep packageNum from going
 * negative.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable sale package. packageMoney_new is the price it is sold at and packageNum the
 * stock or, once chosen, the number sold.
 */
public class M_Package implements Serializable {
    private String packageID;           //套餐ID
    private String packageName;         //套餐名称
    /**
     * An int that starts at 0; because it holds either stock or a sold count, whoever reads it
     * must know which stage the object is in.
     */
    private int packageNum;             //套餐数量
    private double packagePrice;        //套餐售价
    /**
     * Unset doubles read 0.0, so a missing lowest price compares below any real price.
     */
    private double packageLowPrice;     //最低售价
    private double packageMoney;        //原价
    private double packageMoney_new;    //实际售价
    /**
     * name, topic and number belong to the package detail and are strings, so number, unlike
     * packageNum, cannot be added up without parsing.
     */
    private String name;                //套餐名称（套餐详情）
    private String topic;               //套餐头像文字
    private String number;              //套餐卡项数量

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public double getPackageLowPrice() {
        return packageLowPrice;
    }

    public void setPackageLowPrice(double packageLowPrice) {
        this.packageLowPrice = packageLowPrice;
    }

    public double getPackageMoney() {
        return packageMoney;
    }

    public void setPackageMoney(double packageMoney) {
        this.packageMoney = packageMoney;
    }

    public double getPackageMoney_new() {
        return packageMoney_new;
    }

    public void setPackageMoney_new(double packageMoney_new) {
        this.packageMoney_new = packageMoney_new;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
