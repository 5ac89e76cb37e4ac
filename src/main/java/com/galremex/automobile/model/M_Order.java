/*
 * Carries one service appointment or work order: customer and vehicle details, appointment day and
 * time, mileage readings, old-part destination, state codes and a list of services, on top of
 * whatever M_AutoBase holds. Each getter and setter only reads or writes its own field, so this
 * class keeps no two fields in step. For example, oldPartWayID and oldPartWayName are set
 * separately, and nothing here checks that they belong to one M_OldPartWay. Dates and times are
 * plain strings, so their format is whatever the caller supplies.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_Order extends M_AutoBase implements Serializable {

    
    private String orderID;         //订单id
    private String orderDate;       //预约单日期 (是否需要？)
    private String userName;        //用户姓名
    private String telephone;       //手机号
    private String operateTime;     //修改时间//预约单更改时间
    private String carKindName;     //车型名
    private String carKindID;      //车型ID
    private String orderCode;       //预约单号
    private String serviceType;    //预约类型
    private String appointDay;     //预约日
    private String appointTime;    //预约时间
    /**
     * Stored as an int rather than a boolean and 0 until set; this class attaches no meaning to
     * any value.
     */
    private int appointState;      //预约是否成功
    private String customName;      //顾客姓名
    private String technicianName;  //维修人
    /**
     * Null until setServiceList runs; getServiceList hands back this same reference, so edits
     * through it change the order's own list.
     */
    private List<M_Service> serviceList;
    /**
     * Both mileages are doubles that default to 0.0, so an unset reading looks the same as a real
     * zero; nothing here checks that nowMileage is at least lastMileage.
     */
    private double nowMileage;        //当前里程数

    private double lastMileage;         //上次里程数

    private String carID;           //车辆id
    /**
     * Capitalised field name, but its accessors are getAgreementName/setAgreementName, so bean
     * tools see the property "agreementName"; AutoIdentityDOID follows the same pattern.
     */
    private String AgreementName;           //协议名称
    private String oldPartWayID;    //旧件去处id
    private String oldPartWayName;  //旧件去处名称
    private String AutoIdentityDOID; //车辆身份
    /**
     * Java sets it to 0 on construction, which the comment's table lists as the initial state; the
     * setter accepts any int, including values outside -1 to 7.
     */
    private int orderState;     //订单状态<-1驳回状态，0初始，1待澄清，2待审核，3待质检，4待完工，5待收费，6待竣工，7已回访>
    private int orderCount;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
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

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getAppointDay() {
        return appointDay;
    }

    public void setAppointDay(String appointDay) {
        this.appointDay = appointDay;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getAppointState() {
        return appointState;
    }

    public void setAppointState(int appointState) {
        this.appointState = appointState;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public List<M_Service> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<M_Service> serviceList) {
        this.serviceList = serviceList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }


    public double getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(double lastMileage) {
        this.lastMileage = lastMileage;
    }

    public double getNowMileage() {
        return nowMileage;
    }

    public void setNowMileage(double nowMileage) {
        this.nowMileage = nowMileage;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCarKindID() {
        return carKindID;
    }

    public void setCarKindID(String carKindID) {
        this.carKindID = carKindID;
    }

    public String getCarKindName() {
        return carKindName;
    }

    public void setCarKindName(String carKindName) {
        this.carKindName = carKindName;
    }

    public String getAgreementName() {
        return AgreementName;
    }

    public void setAgreementName(String agreementName) {
        AgreementName = agreementName;
    }

    public String getAutoIdentityDOID() {
        return AutoIdentityDOID;
    }

    public void setAutoIdentityDOID(String autoIdentityDOID) {
        AutoIdentityDOID = autoIdentityDOID;
    }

    public String getOldPartWayName() {
        return oldPartWayName;
    }

    public void setOldPartWayName(String oldPartWayName) {
        this.oldPartWayName = oldPartWayName;
    }

    public String getOldPartWayID() {
        return oldPartWayID;
    }

    public void setOldPartWayID(String oldPartWayID) {
        this.oldPartWayID = oldPartWayID;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
