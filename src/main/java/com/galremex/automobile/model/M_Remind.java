package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reminder row that also inherits the M_AutoBase fields; it serves several reminder
 * lists, so most fields are set only for some screens.
 */
public class M_Remind extends M_AutoBase implements Serializable {

    /**
     * userName : 名字
     * sex : 男
     * age : 28
     * carKindName : 普桑
     * ownerName : 车主名称
     * organizeName : 组织架构
     * inspectionTime : 年检时间
     * customName : 跟进人员
     * customDivision : 跟进人员分工
     * lastMileage : 上次行驶里程
     * lastTime : 上次入厂时间
     * remindTime : 本次登记时间
     * nowMileage : 本次行驶里程
     * businessInsuranceCompany : 商业险公司
     * businessInsuranceTime : 商业险到期时间
     * forceInsuranceCompany : 交强险公司
     * forceInsuranceTime : 交强险到期时间
     * remindLastDate : 跟进到期时间
     * latelyRemind : 距离上次跟进时间
     * remindInfo : 提醒状态
     * remindID : 提醒ID
     * remindContent : 提醒内容
     * remindLatelyDate : 距离提醒时间
     * remindState : 索赔状态
     * remindKind: 客户类型 （0 意向客户，1 次卡客户，2 维保客户）
     * remindStartDate 跟进开始时间
     * dutyStartDate 提醒日期
     *
     * RemindID : 提醒ID dutySource
     * RemindContent : 提醒记录内容 dutyName
     * RemindLatelyDate : 距离上次跟进时间 dutyTime
     * dutyStartDate : 开始时间
     * dutyState : 提醒状态
     * noDisturb : 是否免打扰   状态 noDisturb   免打扰not    就  取消免打扰 reDisturb
     * inspectionRed 年检
     * maintenanceRed 保养
     * businessRed 商业险
     * ForceRed 强制
     *
     */
    //新增活动提醒返回解析

    private String userID;
    /**
     * Every field is a String, including age, mileage and dates, so callers must parse before
     * comparing and expect null when the source omits a value.
     */
    private String userName;
    private String telephone;
    private String sex;
    private String age;
    private String carID;
    private String carKindName;
    private String ownerName;
    private String organizeName;
    private String inspectionTime;
    private String customName;
    private String customDivision;
    private String lastMileage;
    private String lastTime;
    private String remindTime;
    private String nowMileage;
    private String businessInsuranceCompany;
    private String businessInsuranceTime;
    private String forceInsuranceCompany;
    private String forceInsuranceTime;
    private String latelyRemind;
    private String remindLastDate;
    private String remindInfo;
    private String remindID;
    private String remindContent;
    /**
     * The comment here and the class doc give this field different meanings; check the screen that
     * reads it before relying on either.
     */
    private String remindLatelyDate;                           //索赔距离上次到期时间
    private String remindState;
    /**
     * Coded as text: "0", "1" or "2" per the class doc; compare with equals, not ==, since these
     * are Strings.
     */
    private String remindKind;                                  // 客户类型 （0 意向客户，1 次卡界面，2 维保界面）
    private String remindStartDate;
    private String dutyStartDate;
    private String dutySource;
    private String dutyName;
    private String dutyTime;
    private String dutyState;
    /**
     * Free text state used to toggle do-not-disturb; the class doc names the values noDisturb and
     * reDisturb, so keep those exact spellings.
     */
    private String noDisturb;
    /**
     * The four *Red fields are separate String flags for inspection, maintenance, commercial
     * insurance and compulsory insurance; each is read on its own.
     */
    private String inspectionRed;
    private String maintenanceRed;
    private String businessRed;
    /**
     * Named forceRed in lower camel case although the class doc writes ForceRed; getter and setter
     * follow the field name.
     */
    private String forceRed;

    /**
     * activityState and activityList are filled for activity reminders only; activityList may be
     * null when no activities came back.
     */
    private String activityState;
    private List<M_Activity> activityList;

    private String billCode;   //工单号
    private String billDate;   //上次入厂时间
    private String feedback;   //反馈日期
    private String remark;   //问题类别
    private String receiveTime;   //接待时间
    private String receivePeople;   //值班人员
    /**
     * "1" means editable, "0" read-only; any other value, including null, is neither, so check for
     * "1" explicitly.
     */
    private String userState;   //判断是否可以编辑 （1 可编辑，0 不可编辑）
    private String billID;      // 工单ID
    /**
     * Stored as a String flag, not a boolean, so null, "" and "0" must all be handled by the
     * reader.
     */
    private String isComplaint;     // 是否投诉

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCarKindName() {
        return carKindName;
    }

    public void setCarKindName(String carKindName) {
        this.carKindName = carKindName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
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

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getNowMileage() {
        return nowMileage;
    }

    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }

    public String getBusinessInsuranceCompany() {
        return businessInsuranceCompany;
    }

    public void setBusinessInsuranceCompany(String businessInsuranceCompany) {
        this.businessInsuranceCompany = businessInsuranceCompany;
    }

    public String getBusinessInsuranceTime() {
        return businessInsuranceTime;
    }

    public void setBusinessInsuranceTime(String businessInsuranceTime) {
        this.businessInsuranceTime = businessInsuranceTime;
    }

    public String getForceInsuranceCompany() {
        return forceInsuranceCompany;
    }

    public void setForceInsuranceCompany(String forceInsuranceCompany) {
        this.forceInsuranceCompany = forceInsuranceCompany;
    }

    public String getForceInsuranceTime() {
        return forceInsuranceTime;
    }

    public void setForceInsuranceTime(String forceInsuranceTime) {
        this.forceInsuranceTime = forceInsuranceTime;
    }

    public String getLatelyRemind() {
        return latelyRemind;
    }

    public void setLatelyRemind(String latelyRemind) {
        this.latelyRemind = latelyRemind;
    }

    public String getRemindLastDate() {
        return remindLastDate;
    }

    public void setRemindLastDate(String remindLastDate) {
        this.remindLastDate = remindLastDate;
    }

    public String getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(String remindInfo) {
        this.remindInfo = remindInfo;
    }

    public String getRemindID() {
        return remindID;
    }

    public void setRemindID(String remindID) {
        this.remindID = remindID;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public String getRemindLatelyDate() {
        return remindLatelyDate;
    }

    public void setRemindLatelyDate(String remindLatelyDate) {
        this.remindLatelyDate = remindLatelyDate;
    }

    public String getRemindState() {
        return remindState;
    }

    public void setRemindState(String remindState) {
        this.remindState = remindState;
    }

    public String getRemindKind() {
        return remindKind;
    }

    public void setRemindKind(String remindKind) {
        this.remindKind = remindKind;
    }

    public String getRemindStartDate() {
        return remindStartDate;
    }

    public void setRemindStartDate(String remindStartDate) {
        this.remindStartDate = remindStartDate;
    }

    public String getDutyStartDate() {
        return dutyStartDate;
    }

    public void setDutyStartDate(String dutyStartDate) {
        this.dutyStartDate = dutyStartDate;
    }

    public String getDutySource() {
        return dutySource;
    }

    public void setDutySource(String dutySource) {
        this.dutySource = dutySource;
    }

    public String getDutyState() {
        return dutyState;
    }

    public void setDutyState(String dutyState) {
        this.dutyState = dutyState;
    }

    public String getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(String noDisturb) {
        this.noDisturb = noDisturb;
    }

    public String getInspectionRed() {
        return inspectionRed;
    }

    public void setInspectionRed(String inspectionRed) {
        this.inspectionRed = inspectionRed;
    }

    public String getMaintenanceRed() {
        return maintenanceRed;
    }

    public void setMaintenanceRed(String maintenanceRed) {
        this.maintenanceRed = maintenanceRed;
    }

    public String getBusinessRed() {
        return businessRed;
    }

    public void setBusinessRed(String businessRed) {
        this.businessRed = businessRed;
    }

    public String getForceRed() {
        return forceRed;
    }

    public void setForceRed(String forceRed) {
        this.forceRed = forceRed;
    }

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<M_Activity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<M_Activity> activityList) {
        this.activityList = activityList;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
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

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceivePeople() {
        return receivePeople;
    }

    public void setReceivePeople(String receivePeople) {
        this.receivePeople = receivePeople;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getIsComplaint() {
        return isComplaint;
    }

    public void setIsComplaint(String isComplaint) {
        this.isComplaint = isComplaint;
    }
}
