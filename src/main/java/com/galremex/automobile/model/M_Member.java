/*
 * Serializable bean for one member, adding to what it inherits from M_OrderMoneyAndAutoBase:
 * identity and contact, payment method, card kind, code and period, password, completion and gift
 * states, customer data, an order amount, settlement users, an edit permission, and billing staff
 * and store IDs. Every member is a plain getter and setter pair with no checks or derived values.
 * The two lists are kept by reference and start null, and int and double fields start at 0. The
 * card kind fields mirror those of M_MemberKind, with the same names and types.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_Member extends M_OrderMoneyAndAutoBase implements Serializable {

    private String memberID;				//会员ID
    private String userName;				//会员姓名
    private String telephone;				//手机号
    private String inTime;					//加入时间
    private String carID;					//车辆ID
    /**
     * Payment way is held both as an ID and a name; setting one does not update the other.
     */
    private String payWayID;				//支付方式
    private String payWayName;				//支付方式名称
    /**
     * memberKindID, memberKindName, memberPeriod and memberPeriodUnit match M_MemberKind's fields
     * by name and type, so a chosen kind can be copied over setter by setter; the name field sits
     * further down.
     */
    private String memberKindID;			//会员卡种ID
    private String memberCode;				//会员卡号
    private String startDay;				//开卡日期
    /**
     * Read together with the unit field: a period of 6 with unit 1 means six months under the
     * coding noted below. No check ties the unit to 1 or 2, and both default to 0.
     */
    private int memberPeriod;			//会员期限
    private int memberPeriodUnit;		//会员期限单位(1-月，2-年)
    /**
     * Held as a plain String and returned unchanged by getPassword.
     */
    private String password;				//密码
    /**
     * Completion state is a String code, so a test must compare text; null means not set.
     */
    private String userInfoState;			//完善状态(N未完善，P部分完善，A已完善)
    private String giftState;				//赠送状态
    private String remark;					//备注
    private String companyName;				//公司名称
    /**
     * Kept by reference and null until set, so check for null before iterating.
     */
    private List<M_Service> serviceList;	//参加活动项目

    private String memberKindName;		//会员卡种
    /**
     * An int flag, not a boolean; a new instance reads 0 until set.
     */
    private int isMember;				//是否会员(1-会员,0-非会员)
    private String memberType;			//会员类型名称
    /**
     * A String here, while the state in M_Card and M_Day is an int.
     */
    private String state;					//会员状态

    private String customName;				//客户名称
    private String customDivision;			//客户区分
    /**
     * A double that starts at 0.0, which looks the same as a real zero amount.
     */
    private double orderAmount;			//施工金额
	private List<M_Settlement> settlementUserList;    //会员卡结算员

	/**
	 * Int permission with no named values here; 0 until set.
	 */
	private int editPower;             //修改权限

	/**
	 * Billing staff and store IDs are separate Strings; nothing checks that the staff belongs to
	 * the store.
	 */
	private String billServiceUserID;      //开单员Id
	private String billOrganizeOID;        //开单门店ID


    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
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

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getPayWayID() {
        return payWayID;
    }

    public void setPayWayID(String payWayID) {
        this.payWayID = payWayID;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getMemberKindID() {
        return memberKindID;
    }

    public void setMemberKindID(String memberKindID) {
        this.memberKindID = memberKindID;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public int getMemberPeriod() {
        return memberPeriod;
    }

    public void setMemberPeriod(int memberPeriod) {
        this.memberPeriod = memberPeriod;
    }

    public int getMemberPeriodUnit() {
        return memberPeriodUnit;
    }

    public void setMemberPeriodUnit(int memberPeriodUnit) {
        this.memberPeriodUnit = memberPeriodUnit;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserInfoState() {
        return userInfoState;
    }

    public void setUserInfoState(String userInfoState) {
        this.userInfoState = userInfoState;
    }

    public String getGiftState() {
        return giftState;
    }

    public void setGiftState(String giftState) {
        this.giftState = giftState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getMemberKindName() {
        return memberKindName;
    }

    public void setMemberKindName(String memberKindName) {
        this.memberKindName = memberKindName;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

	/**
	 * Returns the stored list itself, so edits made through it change this member's list.
	 */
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

	public String getBillServiceUserID() {
		return billServiceUserID;
	}

	public void setBillServiceUserID(String billServiceUserID) {
		this.billServiceUserID = billServiceUserID;
	}

	public String getBillOrganizeOID() {
		return billOrganizeOID;
	}

	public void setBillOrganizeOID(String billOrganizeOID) {
		this.billOrganizeOID = billOrganizeOID;
	}
}
