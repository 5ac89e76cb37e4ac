/*
 * Holds the data for one customer service visit: the customer and car, the assigned manager and
 * repair staff, the appointment, the membership card, driver and vehicle licences, insurance,
 * signature and sale details. Each field has a plain getter and setter. No method checks, converts
 * or links values, so any rule about format or about consistency between fields lives with the
 * callers. Several text fields start as empty strings while the others start null, 0 or 0.0, so
 * what a reader sees before any setter runs depends on the field.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Every field declared here is a String, int or double, so Java serialization can write them
 * without custom handling.
 */
public class M_User extends M_AutoBase implements Serializable{
    /**
     * Starts null; the setter stores whatever it is given, so null, an empty string and a real ID
     * all pass through unchanged.
     */
    private String userID;//服务经理ID
    private String userName;//服务经理姓名
    /**
     * Starts null, unlike the driver and licence fields further down that start as empty strings,
     * so a caller testing for emptiness across this class must handle both null and "".
     */
    private String telephone ;// 手机号码
    private String serviceDate ;// 服务日期
    private String inTime ;// 入场时间
    /**
     * The car group code and its display name are separate fields; setting one leaves the other
     * untouched, so callers must keep them in step.
     */
    private String groupName ;// 车组code
    private String dryGroupName ;// 车组
    private String position  ;// 车位
    private String projectName ;// 项目
    private String userLevel ;// 级别
    /**
     * Mileage is text here and in nowMileage, while lastDriveMileage is a double, so comparing
     * "12000" with 12500.0 needs a parse first; a blank or non-numeric string fails at that parse,
     * not at the setter.
     */
    private String lastMileage ;// 上次里程
    private String lastTime ;// 上次服务时间
    private String businessName ;// 业务
    /**
     * The appointment time is text, kept apart from inTime and serviceTime, which are text too; no
     * method orders or compares them.
     */
    private String appointTime; // 预约时间
    /**
     * An int defaults to 0, so before setState runs the value cannot be told apart from a state
     * deliberately set to 0; the same holds for the int fields below.
     */
    private int state  ;// 状态
    private int userType ;// 用户类型
    private int isAppoint ;// 是否是预约
    /**
     * Kept apart from appointmentID further down; the two are separate fields, and writing one
     * never changes the other.
     */
    private String appointID ;// 预约ID
    private int isFirst ;// 是否是本站第一次来服务
    private String serviceTime ;// 服务开始时间
    private String admissionID;
    private String serviceName ;// 项目组名称
    private int type ;// 操作类型
    private String nowMileage ;// 当前里程
    /**
     * Membership is an int here, while isOnline and memberType are strings, so each needs its own
     * kind of test: a number comparison here and a text comparison there.
     */
    private int isMember ;// 是否是会员
    private String carID ;//车辆ID
    /**
     * The card number, type and expiry are three loose strings that start null; they are not tied
     * to memberCardID or memberID, which are separate fields.
     */
    private String memberCardNumber  ;// 会员卡号
    private String memberCardType ;// 会员卡类型
    private String memberCardTime ;// 到期时间
    /**
     * The setter takes any int, including negatives, and nothing here lowers this count when a
     * service is used, so every update comes from outside.
     */
    private int unUseNum;//未用次数
    /**
     * Starts as an empty string, as do the other text fields below that carry = "", so their
     * getters return "" rather than null until set, though a setter can still store null.
     */
    private String nation  = "";//国别
    private String driverNumber = "";//驾驶员编号
    private String driverNumberPic = "";//驾驶员编号图片
    private String driverName = "";//驾驶员姓名
    private String driverSex = "";//驾驶员性别
    private String driverNation = "";//驾驶员国别
    private String driverAddress = "";//驾驶员地址
    private String driverBirthday = "";//驾驶员出生日期
    /**
     * Licence dates are kept as text with no format enforced, so any date arithmetic, such as
     * years since first licensed, needs parsing by the caller.
     */
    private String driverTime = "";//初次领证日期
    private String driverType = "";//驾驶员证准驾车型
    private String driverStartTime = "";//驾驶员证开始有效期
    /**
     * Nothing checks that this end date follows driverStartTime, or that either one parses as a
     * date.
     */
    private String driverEndTime = "";//驾驶员证结束有效期
    private String drivingLicense = "";//行驶证
    private String drivingLicensePic = "";//行驶证图片
    private String drivingLicensePhoto = "";//行驶证人头照
    private String inspectionTime  = "";//年审期限
    /**
     * The commercial insurer's ID and name are stored separately, as are the compulsory insurer's
     * ID and name below, so changing an ID does not refresh its name.
     */
    private String businessInsuranceCompanyID = "";//商业保险公司id
    private String businessInsuranceCompany = "";//商业保险公司
    private String businessInsuranceTime = "";//商业保险有效期
    private String forceInsuranceCompanyID = "";//交强保险公司ID
    private String forceInsuranceCompany = "";//交强保险公司
    private String forceInsuranceTime = "";//交强保险有效期
    /**
     * Though it counts days, it is text and starts null, unlike the empty-string fields around it;
     * a caller that sums or compares days must parse it first.
     */
    private String startDay;//成为会员天数
    private String memberCardID;//会员卡ID
    /**
     * Three independent signature fields follow: a path, a picture and a Base64 image. None is
     * derived from another, and signBase64 starts null while the other two start empty.
     */
    private String signPath = "";//签字图片
    private String signPic = "";//签字图片(不要拼接)
    private String signBase64;//签名base64图片
    private String issuingDate = "";//发证日期
    private String registrationDate = "";//首次注册时间
    /**
     * The brand, series and type IDs start empty and are set independently; nothing checks that a
     * series belongs to the chosen brand.
     */
    private String autoModelsOID = "";//汽车品牌
    private String carSeriesID = "";//汽车车系
    private String carTypeID = "";//汽车车型
    /**
     * A double that starts at 0.0, so a record that was never given a last mileage reads as zero
     * rather than as missing.
     */
    private double lastDriveMileage;//上次行驶里程
    private String memberType = "";//会员类型
    private String businessInsurancePic = "";//商业保险图片
    private String forceInsurancePic = "";//交强险图片
    private String saleID;//售出ID
    private String memberID;//会员ID
    /**
     * Binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so totals built from
     * this price can need rounding before display or comparison.
     */
    private double saleMoney;//销售价格
    private String memberCode;
    private String appointmentID;
    private String customName;
    /**
     * These text flags start empty, while the later isOnline and canEdit are text flags that start
     * null; callers compare exact strings, so "1" and " 1" differ.
     */
    private String userFlag = "";
    private String onlineFlag = "";
    /**
     * The car kind ID and name are separate from carTypeID, which starts empty while these two
     * start null.
     */
    private String carKindID;//车型Id
    private String carKindName;//车型名称
    private String sex;//性别
    private String  spareTel;//备用电话
    private String washID;//清洗组id
    /**
     * The explicit 0 matches the int default, so this initializer changes nothing at construction.
     */
    private int nearOutNum = 0;
    private String billDate;//服务经理接车时间
    /**
     * Held as text, not a boolean, and starts null; nothing here maps it to true or false.
     */
    private String canEdit;//是否允许编辑
    private String isOnline;//是否是线上会员

    /**
     * The bill-related IDs and the repair user's name start null and are written independently, so
     * the repair user's ID and name can drift apart if only one setter is called.
     */
    private String billServiceUserID;//经理ID
    private String billOrganizeOID;//接车站点ID
    private String billRepairUserID;
    private String billRepairUserName;

    public String getAdmissionID() {
        return admissionID;
    }

    public void setAdmissionID(String admissionID) {
        this.admissionID = admissionID;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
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

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getAppointID() {
        return appointID;
    }

    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNowMileage() {
        return nowMileage;
    }

    /**
     * Accepts any text; nothing checks that the new reading is at least lastMileage, so a lower
     * odometer value is stored as is.
     */
    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }

    public String getCarID() { return carID; }

    public void setCarID(String carID) { this.carID = carID; }

    public String getMemberCardNumber() {
        return memberCardNumber;
    }

    public void setMemberCardNumber(String memberCardNumber) {
        this.memberCardNumber = memberCardNumber;
    }

    public String getMemberCardType() {
        return memberCardType;
    }

    public void setMemberCardType(String memberCardType) {
        this.memberCardType = memberCardType;
    }

    public String getMemberCardTime() {
        return memberCardTime;
    }

    /**
     * The expiry is text, so deciding whether a card has lapsed means parsing it against the
     * current date outside this class.
     */
    public void setMemberCardTime(String memberCardTime) {
        this.memberCardTime = memberCardTime;
    }

    public int getUnUseNum() {
        return unUseNum;
    }

    public void setUnUseNum(int unUseNum) {
        this.unUseNum = unUseNum;
    }

    /**
     * Reads serviceUserName, which is declared further down between the accessors; Java lets a
     * method use an instance field declared after it.
     */
    public String getServiceUserName() {
        return serviceUserName;
    }

    public void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getWashID() { return washID; }

    public void setWashID(String washID) { this.washID = washID; }

    public String getDryGroupName() {
        return dryGroupName;
    }

    public void setDryGroupName(String dryGroupName) {
        this.dryGroupName = dryGroupName;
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
    /**
     * Placed among the methods rather than with the other fields; because it has no initializer,
     * its position has no effect and it starts null.
     */
    private String serviceUserName ;//服务经理姓名

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSpareTel() {
        return spareTel;
    }

    public void setSpareTel(String spareTel) {
        this.spareTel = spareTel;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getDriverNumberPic() {
        return driverNumberPic;
    }

    public void setDriverNumberPic(String driverNumberPic) {
        this.driverNumberPic = driverNumberPic;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(String driverSex) {
        this.driverSex = driverSex;
    }

    public String getDriverNation() {
        return driverNation;
    }

    public void setDriverNation(String driverNation) {
        this.driverNation = driverNation;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getDriverBirthday() {
        return driverBirthday;
    }

    public void setDriverBirthday(String driverBirthday) {
        this.driverBirthday = driverBirthday;
    }

    public String getDriverTime() {
        return driverTime;
    }

    public void setDriverTime(String driverTime) {
        this.driverTime = driverTime;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getDriverStartTime() {
        return driverStartTime;
    }

    public void setDriverStartTime(String driverStartTime) {
        this.driverStartTime = driverStartTime;
    }

    public String getDriverEndTime() {
        return driverEndTime;
    }

    public void setDriverEndTime(String driverEndTime) {
        this.driverEndTime = driverEndTime;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic;
    }

    public void setDrivingLicensePic(String drivingLicensePic) {
        this.drivingLicensePic = drivingLicensePic;
    }

    public String getDrivingLicensePhoto() {
        return drivingLicensePhoto;
    }

    public void setDrivingLicensePhoto(String drivingLicensePhoto) {
        this.drivingLicensePhoto = drivingLicensePhoto;
    }

    public String getInspectionTime() {
        return inspectionTime;
    }

    public void setInspectionTime(String inspectionTime) {
        this.inspectionTime = inspectionTime;
    }

    public String getBusinessInsuranceCompanyID() {
        return businessInsuranceCompanyID;
    }

    public void setBusinessInsuranceCompanyID(String businessInsuranceCompanyID) {
        this.businessInsuranceCompanyID = businessInsuranceCompanyID;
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

    public String getForceInsuranceCompanyID() {
        return forceInsuranceCompanyID;
    }

    public void setForceInsuranceCompanyID(String forceInsuranceCompanyID) {
        this.forceInsuranceCompanyID = forceInsuranceCompanyID;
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

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getMemberCardID() {
        return memberCardID;
    }

    public void setMemberCardID(String memberCardID) {
        this.memberCardID = memberCardID;
    }

    public String getSignPath() {
        return signPath;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    /**
     * Can return null even when getSignPic and getSignPath return "", because only those two
     * signature fields have an empty-string initializer.
     */
    public String getSignBase64() {
        return signBase64;
    }

    public void setSignBase64(String signBase64) {
        this.signBase64 = signBase64;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getAutoModelsOID() {
        return autoModelsOID;
    }

    public void setAutoModelsOID(String autoModelsOID) {
        this.autoModelsOID = autoModelsOID;
    }

    public String getCarSeriesID() {
        return carSeriesID;
    }

    public void setCarSeriesID(String carSeriesID) {
        this.carSeriesID = carSeriesID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public double getLastDriveMileage() {
        return lastDriveMileage;
    }

    /**
     * Takes a double while setLastMileage takes a String; passing a parsed value such as
     * Double.parseDouble("12000") stores 12000.0.
     */
    public void setLastDriveMileage(double lastDriveMileage) {
        this.lastDriveMileage = lastDriveMileage;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public double getSaleMoney() {
        return saleMoney;
    }

    /**
     * Stores the price as given, negative values and NaN included.
     */
    public void setSaleMoney(double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String saleID) {
        this.saleID = saleID;
    }

    public String getAppointmentID() {
        return appointmentID;
    }

    /**
     * Writes only appointmentID; getAppointID still returns whatever setAppointID last stored.
     */
    public void setAppointmentID(String appointmentID) {
        this.appointmentID = appointmentID;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getBusinessInsurancePic() {
        return businessInsurancePic;
    }

    public void setBusinessInsurancePic(String businessInsurancePic) {
        this.businessInsurancePic = businessInsurancePic;
    }

    public String getForceInsurancePic() {
        return forceInsurancePic;
    }

    public void setForceInsurancePic(String forceInsurancePic) {
        this.forceInsurancePic = forceInsurancePic;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }

    public String getOnlineFlag() {
        return onlineFlag;
    }

    public void setOnlineFlag(String onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public int getNearOutNum() {
        return nearOutNum;
    }

    /**
     * Stores any int, negatives included, replacing the initial 0.
     */
    public void setNearOutNum(int nearOutNum) {
        this.nearOutNum = nearOutNum;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public String getIsOnline() {
        return isOnline;
    }

    /**
     * Stores text only; getIsMember is unaffected, so the two membership views can disagree unless
     * a caller sets both.
     */
    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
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

    public String getBillRepairUserName() {
        return billRepairUserName;
    }

    public void setBillRepairUserName(String billRepairUserName) {
        this.billRepairUserName = billRepairUserName;
    }

    public String getBillRepairUserID() {
        return billRepairUserID;
    }

    public void setBillRepairUserID(String billRepairUserID) {
        this.billRepairUserID = billRepairUserID;
    }
}
