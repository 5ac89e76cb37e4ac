/*
 * Holds one repair record as plain fields with getters and setters and no logic. The same shape
 * serves both listings, so any field a listing does not carry stays at its default: null for
 * strings, 0 for ints and 0.0 for doubles.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable repair record, as listed in the repair history and the technician's work list.
 */
public class M_Repair implements Serializable {
    private String repairID;            //维修单ID
    private String appointID;           //接车单ID
    /**
     * Only 1 is named, so any other billType, including the unset 0, is not an online bill under
     * the commented codes.
     */
    private int billType;               //单据类型 1 线上单
    /**
     * addTime and appointTime are strings, so they are shown as given and sort by text, not by
     * time.
     */
    private String addTime;             //时间
    private String name;                //服务名称
    private String productName;         //商品名称
    /**
     * money, realMoney and discountMoney are stored independently. Nothing here keeps realMoney
     * equal to money minus discountMoney, as in 100 minus 20 giving 80.
     */
    private double money;               //金额
    private double realMoney;           //实付金额
    private double discountMoney;       //优惠金额
    private int num;                    //服务项数
    private String projectName;         //项目名称
    private String userName;            //客户姓名
    private String plateNumber;         //车牌号
    private String appointTime;         //预约时间
    /**
     * The unset 0 coincides with scheduled, so a record that never received a state reads as
     * scheduled. These codes differ from M_PaySource.billState, where 1 is awaiting payment rather
     * than in repair.
     */
    private int state;                  //状态 0 排班 1 维修中 2 待结算 3 待支付 4 待评价 5 已完成 6 结算中
    /**
     * Only 1 is named as member; 0, the default, and any other value are not.
     */
    private int isMember;               //1 是会员

    public String getRepairID() {
        return repairID;
    }

    public void setRepairID(String repairID) {
        this.repairID = repairID;
    }

    public String getAppointID() {
        return appointID;
    }

    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }
}
