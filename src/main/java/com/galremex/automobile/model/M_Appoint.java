/*
 * Carries one appointment record between screens and the server, together with the order and
 * settlement data attached to it. That covers customer and vehicle identity, mileage and time
 * text, service and staff names, integer flags and states, permission levels, and lists of
 * services, parts, projects and settlement staff. It extends M_OrderMoneyAndAutoBase and adds only
 * private fields with plain getters and setters, so each value is whatever the last setter or
 * deserialization put there. No method here computes, checks or links one field from another.
 * Lists are held by reference and stay null until set.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 预约信息
 */

public class M_Appoint extends M_OrderMoneyAndAutoBase implements Serializable{

    private String appointID;           //预约Guid
    private String appointmentID;           //预约单号
    /**
     * A separate field from customName below; setting one never fills the other, so a reader must
     * know which of the two the sender filled.
     */
    private String userName;            //     客户名称
    private String userID;              //     客户ID
    private String telephone;           //     联系电话
    private String carID;               //  车辆ID
    private String appointDay;              //  预约日

    private String carType;             //  车型
    /**
     * Mileage here and in lastMileage is kept as text, while lastDriveMileage further down is a
     * double; no conversion happens in this class, so parsing is left to callers.
     */
    private String nowMileage;          //     当前里程
    private String lastMileage;         //     上次里程
    private String lastTime;            //     上次时间
    private String serviceName;         //     服务类型
    private String projectName;         //     服务项目
    private String customName;       // 客户名称
    private String customDivision;      //     客户维度
    private String technicianName;      //     技师
    private String personName;          //  接待人
    /**
     * These flags are ints, not booleans, and the setters accept any int; nothing here limits them
     * to particular values.
     */
    private int isMember;     //是否会员
    private int isAssign;     //是否指派
    private int isOnline;     //是否外协
    private int isRead;     //是否已读
    /**
     * Kept as free text with no parsing or format check, and independent of appointDay.
     */
    private String appointTime;         //     预约日期
    private int billType;          //账单来源1：预约单 2：问诊单 3：会员 4：业务模块 5：独立创建
    private String businessName;// 业务员名称
    private String cancelReason;
    private String cancelTime;
    private String inTime;

    private String oldPartWayName;      // 旧件处理方式名称
    private String oldPartWayID;      // 旧件处理方式ID
    /**
     * Field names start with a capital letter, so the setters assign by bare name: the parameter
     * agreementName differs in case and does not shadow the field. The bean property is still
     * "agreementName".
     */
    private String AgreementName;      // 协议类型名称
    private String AutoIdentityDOID;      // 协议类型ID
    private String orderID;
    /**
     * A separate double from orderAmount; neither is computed from the service or product lists.
     */
    private double money;

    /**
     * The overall state and the three status ints after it are independent values, and no setter
     * changes another.
     */
    private int state;
    private int vehicleState;           //     车辆状态
    private int pickingState;           //     领料状态
    private int repairState;            //     维修状态
    //权限
    private int editPower;              //   编辑权限
    private int finishPower;          //   完工权限
    private int pickingPower;         //   领料权限

    /**
     * companyName and componyName are distinct fields with their own accessors; filling one leaves
     * the other null.
     */
    private String companyName;
    private String serviceType;
    private String businessID;          //商家guid
    private String componyID;
    private String componyName;
    private String assignPersonID;

    /**
     * A separate value from state above; setting either does not change the other.
     */
    private int orderState;     //结算列表的结算状态

    private double lastDriveMileage;
    //结算需要选的那个服务人员,按服务分
    private List<M_Settlement> settlementUserList;
    //保存结算时的所有服务项目id，以及对应的服务人员，用这个传值给服务器
    private List<M_Service>  orderServiceList;

    /**
     * Stored as given and not a sum over serviceList or productList; if it is never set, the
     * getter returns 0.0 even when both lists have entries.
     */
    private double orderAmount;     //预约单的服务项目和配件的原价金额
    private List<M_Service>  serviceList;   //服务项目
    private List<M_Product>  productList;   //配件
    private List<M_Project> projectList;
    //用于app端页面显示的，也不用传回值给服务器
    private int serviceNum;             //服务项目数量
    private String serviceUserName;      //     服务人

    public String getAppointID() {
        return appointID;
    }
    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    public String getAppointmentID() {
        return appointmentID;
    }
    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public String getCarID() {
        return carID;
    }
    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCarType() {
        return carType;
    }
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getNowMileage() {
        return nowMileage;
    }
    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }

    public String getLastMileage() {
        return lastMileage;
    }
    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getLastTime() {
        return lastTime;
    }
    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getServiceName() {
        return serviceName;
    }
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCustomName() {
        return customName;
    }
    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getPersonName() {
        return personName;
    }
    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getServiceUserName() {
        return serviceUserName;
    }
    public void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    public String getProjectName() {
        return projectName;
    }
    public void setProjectName(String projectName) {
        this.projectName = projectName;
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

    public List<M_Service> getServiceList() {
        return serviceList;
    }
    /**
     * Keeps the caller's list object, so later edits to that list are visible through
     * getServiceList.
     */
    public void setServiceList(List<M_Service> serviceList) {
        this.serviceList = serviceList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }
    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    public int getVehicleState() {
        return vehicleState;
    }
    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public int getPickingState() {
        return pickingState;
    }
    public void setPickingState(int pickingState) {
        this.pickingState = pickingState;
    }

    public int getRepairState() {
        return repairState;
    }
    public void setRepairState(int repairState) {
        this.repairState = repairState;
    }

    public String getInTime() {
        return inTime;
    }
    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsAssign() {
        return isAssign;
    }

    public void setIsAssign(int isAssign) {
        this.isAssign = isAssign;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getComponyID() {
        return componyID;
    }

    public void setComponyID(String componyID) {
        this.componyID = componyID;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getComponyName() {
        return componyName;
    }

    public void setComponyName(String componyName) {
        this.componyName = componyName;
    }

    public String getAssignPersonID() {
        return assignPersonID;
    }

    public void setAssignPersonID(String assignPersonID) {
        this.assignPersonID = assignPersonID;
    }

    public String getCustomDivision() {
        return customDivision;
    }

    public void setCustomDivision(String customDivision) {
        this.customDivision = customDivision;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public void setTechnicianName(String technicianName) {
        this.technicianName = technicianName;
    }

    public double getLastDriveMileage() {
        return lastDriveMileage;
    }

    /**
     * A double, unlike the text fields nowMileage and lastMileage; a fractional mileage such as
     * 12.5 keeps its fraction here.
     */
    public void setLastDriveMileage(double lastDriveMileage) {
        this.lastDriveMileage = lastDriveMileage;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getAgreementName() {
        return AgreementName;
    }

    /**
     * Assigns the capitalized field directly; the parameter differs only in case.
     */
    public void setAgreementName(String agreementName) {
        AgreementName = agreementName;
    }

    public String getAutoIdentityDOID() {
        return AutoIdentityDOID;
    }

    /**
     * As with the agreement name, the field name's capital letter keeps it apart from the
     * parameter.
     */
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

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public List<M_Settlement> getSettlementUserList() {
        return settlementUserList;
    }

    public void setSettlementUserList(List<M_Settlement> settlementUserList) {
        this.settlementUserList = settlementUserList;
    }

    public List<M_Service> getOrderServiceList() {
        return orderServiceList;
    }

    public void setOrderServiceList(List<M_Service> orderServiceList) {
        this.orderServiceList = orderServiceList;
    }

    /**
     * Returns the stored count only; it does not look at serviceList.
     */
    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public List<M_Project> getProjectList() {
        return projectList;
    }

    /**
     * Stores the reference as given; null clears the list back to its initial state.
     */
    public void setProjectList(List<M_Project> projectList) {
        this.projectList = projectList;
    }

    public String getAppointDay() {
        return appointDay;
    }

    public void setAppointDay(String appointDay) {
        this.appointDay = appointDay;
    }

    /**
     * Returns the stored permission value; an unset value reads as 0.
     */
    public int getEditPower() {
        return editPower;
    }

    public void setEditPower(int editPower) {
        this.editPower = editPower;
    }

    public int getPickingPower() {
        return pickingPower;
    }

    public void setPickingPower(int pickingPower) {
        this.pickingPower = pickingPower;
    }

    public int getFinishPower() {
        return finishPower;
    }

    public void setFinishPower(int finishPower) {
        this.finishPower = finishPower;
    }
}
