/*
 * Describes one car-wash order as shown in a list item, extending M_OrderMoneyAndAutoBase with
 * customer, car, bay, group, state and staff details. Every field is plain mutable state behind a
 * getter and setter with no checks. The two lists are held by reference, so the order, its
 * services and its settlement staff travel together when the object is passed around.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：洗车主页面-列表item信息实体类
 */

public class M_Wash extends M_OrderMoneyAndAutoBase implements Serializable{
    private String washID;//订单ID

    private String userName;//客户name
    private String telephone;//手机号
    private String inTime;//工单创建时间
    /**
     * A double defaulting to 0.0 until set; nothing here sums it from serviceList, so it can
     * differ from the totals of the individual services.
     */
    private double money;//金额
    /**
     * Held as a String while lastDriveMileage is a double, so comparing current and last mileage
     * needs this value parsed first, for example "12500" to 12500.0.
     */
    private String nowMileage;//当前里程数
    private String carLocationName;//洗车工位
    private String carGroupName;//洗车分组
    private String remark;//备注
    private String carID;//车辆id
    private String companyName;//车上企业
    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through getServiceList; it stays null until set.
     */
    private List<M_Service> serviceList;//洗车项目列表
    private String carLocationID;//洗车工位
    private String carGroupID;//洗车分组
    private String carModel;//车辆型号
    /**
     * An int that defaults to 0, so an order whose state was never set reads as 0, the first code
     * listed; any value outside 0 to 6 is stored as given.
     */
    private int state;//洗车订单状态   0-提交  1-接车    2-施工      3-完工   4-结算  5-预约   6-取消
    private String userID;//用户id
    /**
     * Unlike nowMileage this is numeric, so it can be compared or subtracted directly, and it
     * defaults to 0.0.
     */
    private double lastDriveMileage;//上次行驶里程
    private String customName;//客户name
    private String customDivision;//客户区分
    private String AgreementName;//协议名称
    private String AutoIdentityDOID;//客户身份协议ID
    /**
     * Stored by reference like serviceList and null until set.
     */
    private List<M_Settlement> settlementUserList;//结算员工信息
    /**
     * An int with no stated codes; it is 0 until set.
     */
    private int editPower;

    public String getWashID() {
        return washID;
    }

    public void setWashID(String washID) {
        this.washID = washID;
    }
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
    public String getNowMileage() {
        return nowMileage;
    }

    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }
    public String getCarLocationName() {
        return carLocationName;
    }

    public void setCarLocationName(String carLocationName) {
        this.carLocationName = carLocationName;
    }
    public String getCarGroupName() {
        return carGroupName;
    }

    public void setCarGroupName(String carGroupName) {
        this.carGroupName = carGroupName;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public List<M_Service> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<M_Service> serviceList) {
        this.serviceList = serviceList;
    }
    public String getCarLocationID() {
        return carLocationID;
    }

    public void setCarLocationID(String carLocationID) {
        this.carLocationID = carLocationID;
    }
    public String getCarGroupID() {
        return carGroupID;
    }

    public void setCarGroupID(String carGroupID) {
        this.carGroupID = carGroupID;
    }
    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
    public double getLastDriveMileage() {
        return lastDriveMileage;
    }

    public void setLastDriveMileage(double lastDriveMileage) {
        this.lastDriveMileage = lastDriveMileage;
    }
    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }
    public String getCustomDivision() {
        return customDivision;
    }

    public void setCustomDivision(String customDivision) {
        this.customDivision = customDivision;
    }

    public String getAgreementName() {
        return AgreementName;
    }

    /**
     * The parameter is agreementName and the field AgreementName, so the plain assignment reaches
     * the field without this; the same holds for the setter of AutoIdentityDOID below.
     */
    public void setAgreementName(String agreementName) {
        AgreementName = agreementName;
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

    public int getEditPower() {
        return editPower;
    }

    public void setEditPower(int editPower) {
        this.editPower = editPower;
    }
}
