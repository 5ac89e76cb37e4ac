/*
 * Describes one repair project line on a work order as a mutable, serializable data carrier: keys,
 * quantities and amounts, state codes, signature images, pricing-source references, appointment
 * data and inquiry links. It also owns lists of parts, people, changed parts, groups and
 * selectable cards, so one object can carry a whole project with its related rows. Every method
 * only reads or overwrites a field; there are no computed values and no checks, and list getters
 * return the stored lists rather than copies. No serialVersionUID is declared, so Java computes
 * one from the class shape and any field change alters it.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 维修项目
 */
public class M_Project implements Serializable{

    /**
     * id, projectID and projectGuid are separate string keys that start as null; nothing here
     * keeps them consistent with each other.
     */
    private String id;
    private String projectID;
    /**
     * guid
     */
    private String projectGuid;
    /**
     * 项目编号
     */
    private String projectNumber;
    /**
     * 项目类型
     */
    private String projectType;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 类别名称
     */
    private String typeName;
    /**
     * 是否质检
     */
    private int isInspect;
    /**
     * 状态  0未提交 1已提交  2作废
     */
    private int state;
    /**
     * 项目数量
     */
    private double projectNum;
    /**
     * 配件金额
     */
    private double productMoney;
    /**
     * 配件金额
     */
    private double productMoney_real;
    /**
     * productNum sits beside projectNum and count; each is a separate double with no link between
     * them in this class.
     */
    private double productNum;
    /**
     * 项目金额
     */
    private double projectMoney;
    /**
     * 项目金额 加盟商根据调价
     */
    private double projectMoney_new;
    /**
     * 项目金额 账期结算欠款
     */
    private double projectMoney_real;
    /**
     * 人员编号
     */
    private String personNum;//项目不显示
    /**
     *  配件图片
     */
    private String productPic;//项目不显示
    /**
     * productName, productPic, personNum, serviceUserNum and userPrice are carried here even
     * though their notes mark them as not shown for projects; they are stored and returned like
     * any other field.
     */
    private String productName;//项目不显示
    /**
     * 派工员数量
     */
    private int serviceUserNum;//项目不显示
    /**
     * 自定义人工费
     */
    private double userPrice;//项目不显示
    /**
     * 重修标识
     */
    private int repairState;
    /**
     *  领料签字图片
     */
    private String signPic;
    /**
     * 是否领取质检 标识  0未 1已 如果是项目才能看到该字段
     */
    private int isHaveChange;

    /**
     * productList, personList and changeProductList are independent lists, all null until set;
     * their getters return the stored lists, so changes made through them are shared with this
     * object.
     */
    private List<M_Product> productList;//配件
    private List<M_Person> personList;//人员  项目不显示
    private List<M_Product> changeProductList;
    /**
     *  多张领料签字图片  1、2、3
     */
    private String pics = "";
    /**
     * changeProjectNum and changeProjectMoney are strings while projectNum and projectMoney are
     * doubles. Turning one into a number needs parsing: Double.parseDouble("1.5") gives 1.5, while
     * a blank or non-numeric string throws NumberFormatException.
     */
    private String changeProjectNum;//改动的工数
    private String changeProjectMoney;//改动的金额

    //历史调拨专用
    private List<M_Person> groupList;

    /**
     * cancelReason starts as null and holds whatever text the caller sets.
     */
    private String cancelReason;//工单取消后 项目取消的原因

    /**
     * 预约id
     */
    private String appointID;
    /**
     * 预计工时
     */
    private double needTime;

    /**
     * appointTime is kept as a string and is never parsed or checked here.
     */
    private String appointTime;
    /**
     * lowestPrice is stored as given; nothing here compares projectMoney against it.
     */
    private double lowestPrice;//历史调拨的最低价格(调下限)

    /**
     * The field is named isChecked, but its accessors are isChecked() and setChecked(), so its
     * JavaBeans property name is "checked".
     */
    private boolean isChecked;//再定制选中标识
    private boolean checkedForDel;//删除项目标识
    private boolean selected;
    /**
     * This is a boolean, so "not selected" is false and "selected" is true; it starts false.
     */
    private boolean checkedForChangeRepairProject;//再定制删除项目标识  0不选中  1选中

    /**
     * 优惠类型
     */
    private String PreferentialType;
    /**
     * 工单类别
     */
    private String priceWay;
    private String priceWayName;
    /**
     * 修改折扣 用户共享原件编码
     */
    private String projectCode;
    /**
     * 数量
     */
    private double count;

    /**
     * chooseCardList is null until set, and the getter returns the same list reference.
     */
    private List<M_Card> chooseCardList;//可选卡券

    private String projectKindID;//用于请求配件模式列表 （根据工单类别、projectkindID进行查询）

    /**
     * projectAmount is a separate double that is never derived from projectMoney or discountRate
     * here.
     */
    private double projectAmount;//工固金额  根据不同的优惠方式 返回不同的字段value

    /**
     * 优惠id
     */
    private String SourcePriceOID;
    /**
     * 明细id
     */
    private String SourcePriceDetailOID;
    /**
     * 来源类型
     */
    private String SourcePriceType;
    /**
     * 更改类型 判断值班经理所改的价格是否生效
     */
    private String changeType;
    /**
     * 折扣率
     */
    private double discountRate;
    /**
     * isOnline is an int code with no range check; only 0 and 1 have a stated meaning.
     */
    private int isOnline;//是否线上项目 0否 1是

    /**
     * 项目模式
     */
    private String projectMold;
    private String projectMoldName;

    /**
     * 交款方式
     */
    private String settlementWay;
    private String settlementWayName;

    /**
     * XHNum begins with two capital letters, so by the JavaBeans decapitalize rule, getXHNum()
     * gives the property name "XHNum" rather than "xHNum".
     */
    private int XHNum;

    public int getXHNum() {
        return XHNum;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed to write the field and
     * not the parameter.
     */
    public void setXHNum(int XHNum) {
        this.XHNum = XHNum;
    }

    public String getSettlementWay() {
        return settlementWay;
    }

    public void setSettlementWay(String settlementWay) {
        this.settlementWay = settlementWay;
    }

    public String getSettlementWayName() {
        return settlementWayName;
    }

    public void setSettlementWayName(String settlementWayName) {
        this.settlementWayName = settlementWayName;
    }

    public String getProjectMold() {
        return projectMold;
    }

    public void setProjectMold(String projectMold) {
        this.projectMold = projectMold;
    }

    public String getProjectMoldName() {
        return projectMoldName;
    }

    public void setProjectMoldName(String projectMoldName) {
        this.projectMoldName = projectMoldName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getPriceWayName() {
        return priceWayName;
    }

    public void setPriceWayName(String priceWayName) {
        this.priceWayName = priceWayName;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getSourcePriceType() {
        return SourcePriceType;
    }

    public void setSourcePriceType(String sourcePriceType) {
        SourcePriceType = sourcePriceType;
    }

    public String getSourcePriceDetailOID() {
        return SourcePriceDetailOID;
    }

    public void setSourcePriceDetailOID(String sourcePriceDetailOID) {
        SourcePriceDetailOID = sourcePriceDetailOID;
    }

    public String getSourcePriceOID() {
        return SourcePriceOID;
    }

    public void setSourcePriceOID(String sourcePriceOID) {
        SourcePriceOID = sourcePriceOID;
    }

    public String getPreferentialType() {
        return PreferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        PreferentialType = preferentialType;
    }

    public double getProjectAmount() {
        return projectAmount;
    }

    public void setProjectAmount(double projectAmount) {
        this.projectAmount = projectAmount;
    }

    public String getProjectKindID() {
        return projectKindID;
    }

    public void setProjectKindID(String projectKindID) {
        this.projectKindID = projectKindID;
    }

    public List<M_Card> getChooseCardList() {
        return chooseCardList;
    }

    public void setChooseCardList(List<M_Card> chooseCardList) {
        this.chooseCardList = chooseCardList;
    }

    public double getNeedTime() {
        return needTime;
    }

    public void setNeedTime(double needTime) {
        this.needTime = needTime;
    }

    public String getAppointID() {
        return appointID;
    }

    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getPriceWay() {
        return priceWay;
    }

    public void setPriceWay(String priceWay) {
        this.priceWay = priceWay;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public boolean isCheckedForChangeRepairProject() {
        return checkedForChangeRepairProject;
    }

    public void setCheckedForChangeRepairProject(boolean checkedForChangeRepairProject) {
        this.checkedForChangeRepairProject = checkedForChangeRepairProject;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCheckedForDel() {
        return checkedForDel;
    }

    public void setCheckedForDel(boolean checkedForDel) {
        this.checkedForDel = checkedForDel;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The parameter is named checked, so it does not shadow the field isChecked, and the plain
     * assignment writes the field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getChangeProjectNum() {
        return changeProjectNum;
    }

    public void setChangeProjectNum(String changeProjectNum) {
        this.changeProjectNum = changeProjectNum;
    }

    public String getChangeProjectMoney() {
        return changeProjectMoney;
    }

    public void setChangeProjectMoney(String changeProjectMoney) {
        this.changeProjectMoney = changeProjectMoney;
    }

    public List<M_Product> getChangeProductList() {
        return changeProductList;
    }

    public void setChangeProductList(List<M_Product> changeProductList) {
        this.changeProductList = changeProductList;
    }

    public int getIsHaveChange() {
        return isHaveChange;
    }

    public void setIsHaveChange(int isHaveChange) {
        this.isHaveChange = isHaveChange;
    }

    public String getPics() {
        return pics;
    }

    /**
     * pics starts as an empty string; passing null here replaces that, so getPics() can then
     * return null.
     */
    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public double getProjectMoney_new() {
        return projectMoney_new;
    }

    public void setProjectMoney_new(double projectMoney_new) {
        this.projectMoney_new = projectMoney_new;
    }

    public double getProjectMoney_real() {
        return projectMoney_real;
    }

    public void setProjectMoney_real(double projectMoney_real) {
        this.projectMoney_real = projectMoney_real;
    }

    public double getProductMoney_real() {
        return productMoney_real;
    }

    public void setProductMoney_real(double productMoney_real) {
        this.productMoney_real = productMoney_real;
    }

    public double getProductNum() {
        return productNum;
    }

    public void setProductNum(double productNum) {
        this.productNum = productNum;
    }

    public double getProjectMoney() {
        return projectMoney;
    }

    public void setProjectMoney(double projectMoney) {
        this.projectMoney = projectMoney;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }

    public double getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(double projectNum) {
        this.projectNum = projectNum;
    }

    public int getRepairState() {
        return repairState;
    }

    public void setRepairState(int repairState) {
        this.repairState = repairState;
    }

    public List<M_Person> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<M_Person> groupList) {
        this.groupList = groupList;
    }

    public int getServiceUserNum() {
        return serviceUserNum;
    }

    public void setServiceUserNum(int serviceUserNum) {
        this.serviceUserNum = serviceUserNum;
    }

    /**
     * projectGroupName is declared below this getter, which is allowed because fields are set up
     * before any instance method runs; it starts as null.
     */
    public String getProjectGroupName() {
        return projectGroupName;
    }

    public void setProjectGroupName(String projectGroupName) {
        this.projectGroupName = projectGroupName;
    }

    //项目组类别名
    private String projectGroupName;

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    //项目类别名
    private String projectTypeName;

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    public List<M_Person> getPersonList() {
        return personList;
    }

    public void setPersonList(List<M_Person> personList) {
        this.personList = personList;
    }

    public double getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(double userPrice) {
        this.userPrice = userPrice;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsInspect() {
        return isInspect;
    }

    public void setIsInspect(int isInspect) {
        this.isInspect = isInspect;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getProjectGuid() {
        return projectGuid;
    }

    public void setProjectGuid(String projectGuid) {
        this.projectGuid = projectGuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * inquiryProjectGuid starts as an empty string, so its getter returns non-null until null is
     * passed to the setter.
     */
    private String inquiryProjectGuid ="";

    public String getInquiryProjectGuid() {
        return inquiryProjectGuid;
    }

    public void setInquiryProjectGuid(String inquiryProjectGuid) {
        this.inquiryProjectGuid = inquiryProjectGuid;
    }

    public String getInquiryID() {
        return inquiryID;
    }

    public void setInquiryID(String inquiryID) {
        this.inquiryID = inquiryID;
    }

    /**
     * inquiryID also starts as an empty string rather than null.
     */
    private String inquiryID ="";
    /**
     * inquiryAddFlag starts at 0, the same default as in M_Product.
     */
    private int inquiryAddFlag = 0;

    public int getInquiryAddFlag() {
        return inquiryAddFlag;
    }

    public void setInquiryAddFlag(int inquiryAddFlag) {
        this.inquiryAddFlag = inquiryAddFlag;
    }
}
