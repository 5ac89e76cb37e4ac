/*
 * Holds the reply of a server call as one flat, serializable bean, where each call fills only the
 * fields it needs. Every member is a private field with a plain getter and setter, with no checks,
 * conversion or logic linking one field to another. Fields that were never set keep Java defaults:
 * 0 for int fields, 0.0 for double fields, and null for String and List fields. So a reader cannot
 * tell an omitted value from a value sent as zero. No serialVersionUID is declared, so adding,
 * removing or retyping fields changes the computed serial form.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Project;

import java.io.Serializable;
import java.util.List;

/**
 * 接口结果返回公共bean
 */

public class CommonResult implements Serializable {

    /**
     * An unset status reads as 0, the same as an explicit 0, so any code that gives 0 a meaning
     * cannot tell the two cases apart.
     */
    private int status;//返回结果
    private String info;//返回结果描述
    /**
     * Stays 0 when the reply carries no paging data, which reads the same as a reply reporting
     * zero pages.
     */
    private int maxpage;//分页的最大页数
    /**
     * Separate from totalCount further down, and each call fills its own counter; on a fresh
     * object the one not set stays at 0.
     */
    private int count;//保养及其他自定义报表中返回的查询结果笔数
    private String userID;
    private String url;
    private String payID;//用到过的接口 支付
    /**
     * Stored as an int rather than a boolean, so any number the server sends is kept as received
     * without being reduced to true or false.
     */
    private int isSuccess;//接口
    /**
     * Unlike money and the other double amounts, this one is a String, so it must be parsed before
     * arithmetic and may be null.
     */
    private String payMoney;
    private String appointID;
    /**
     * Amounts held as double carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so
     * totals need rounding before display.
     */
    private double money;
    private String repairID;
    /**
     * Each GUID field is a single String and not a list; the bean does no splitting, so several
     * ids stay in whatever joined form the sender used.
     */
    private String projectGuids;
    private String productGuids;
    /**
     * A fresh object reads 0 here, which under the 1/0 rule marks a project as optional unless the
     * reply sets 1.
     */
    private int isClear;//主要用于项目列表 某个项目为必做项目（传 1），可做可不做的项目（传0）
    private int totalCount;//套餐总笔数 活动总笔数 等
    private double discountMoney;//查询收银中的总金额
    private String saleID;
    private String memberID;//接口用到过
    /**
     * Defaults to 0, the "does not agree" value, when the reply leaves it out.
     */
    private int isTrue;//是否同意用券 1 同意 0 不同意 接口
    private double cardMoney;//卡券金额
    private double addedOil;//洗车累计金额
    private int remaining;//洗车剩余次数

    /**
     * The levels are numbers but the field is a String, so checks compare text, e.g.
     * "0".equals(value), and a missing value is null rather than 0.
     */
    private String value;//值域 目前用于安全等级防护值  从 0-5 六个级别 （0 全防护，1 无，2，3，4 防护依次递减，5 全关闭）
    private String memberCode;//会员卡号
    private String buseineeName;//店名
    private String interfaceUrl;//扫描二维码后返回的服务器地址
    private String imageUrl;//主页面回调的图片地址

    /**
     * Defaults to 0, the no-permission value, so a reply missing this field, or beautyPower below,
     * reads as no access.
     */
    private int repairPower;//1 有权限 0 无权限
    private int beautyPower;
    private String repairMan;//维修业务
    private String decorateMan;//美容业务
    private String repairServiceType;
    private String decorateServiceType;
    /**
     * Defaults to 0, so an object the reply never filled reports that the user does not exist.
     */
    private int isExists;//返回 1 则表示用户存在 0 表示用户不存在

    private String vin;

    /**
     * Both lists are null until set, and the setters store the caller's list without copying, so
     * later changes to that list show through the getters.
     */
    private List<M_Project> chooseProjectList;
    private List<M_Product> chooseProductList;
    /**
     * Held as text, not a number, so it carries the reply's string as sent and is null when
     * absent.
     */
    private String lastMileage;

    private double amount;//账户余额
    private List<M_Card> applyCardList;

    private String groupID;
    /**
     * Three states, so a boolean would not fit; the default 0 reads as not yet received.
     */
    private int isReceive;//是否领取卡券 解决多个领取同一张卡券 0 未领取 1 已领取 2 不领取 领取接口用到

    private int authorizeWay;//授权方式

    private int isPermissions;//门店激活权限

    private int productNum;//门店有产品数量，根据此判断跳转主营产品还是分类产品

    private String oldPartWayID;
    private String oldPartWayName;

    /**
     * These permission fields, like editPower, are Strings, unlike the int repairPower and
     * beautyPower, so they are compared as text.
     */
    private String accountPower;//账户余额权限
    private String afterPayPower;//账户余额权限
    private double afterPayMoney;//信用分期金额
    private double orderAmount;

    /**
     * The three counters are independent; each stays 0 when the reply omits it.
     */
    private int admissionCount;//进场中数量
    private int inRepairCount;//维修中数量
    private int orderCount;//预约中数量

    private String editPower;//价格编辑权限

    /**
     * Holds the codes 0, 1 and 2 as text, so a test for success reads "1".equals(getResult())
     * rather than an int comparison. The capitalised field names here and on the next two lines
     * differ from the property names result, resultMessage and merchantCode that the accessors
     * expose.
     */
    private String Result;//申请优惠券的状态0.申请，1.成功，2.不满足申请条件
    private String ResultMessage;//申请优惠券状态
    private String MerchantCode;//申请优惠券注册成功的返回商家号，若此符不等于空则需要强制跳转到门店信息页面
    /**
     * Defaults to 0, the "does not match" value, when no check was returned.
     */
    private int isSuit;//0 不符合  1 符合 目前只校验代金券

    private String inquiryID;//返回开单编号，可用于后续操作处理
    private int projectExists;//	用户是否存在 :  1 存在   0 不存在

    /**
     * These accessors sit above the projectState declaration; Java allows a method to use a field
     * declared later in the class body.
     */
    public int getProjectState() {
        return projectState;
    }

    public void setProjectState(int projectState) {
        this.projectState = projectState;
    }

    /**
     * Defaults to 0, the code for a server recalculation, whenever the reply leaves it out.
     */
    private int projectState;//更新提示 0 服务器进行重新计算  1 处理成功  2 提供提示


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getMaxpage() {
        return maxpage;
    }

    public void setMaxpage(int maxpage) {
        this.maxpage = maxpage;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPayID() {
        return payID;
    }

    public void setPayID(String payID) {
        this.payID = payID;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getAppointID() {
        return appointID;
    }

    public void setAppointID(String appointID) {
        this.appointID = appointID;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRepairID() {
        return repairID;
    }

    public void setRepairID(String repairID) {
        this.repairID = repairID;
    }

    public String getProjectGuids() {
        return projectGuids;
    }

    public void setProjectGuids(String projectGuids) {
        this.projectGuids = projectGuids;
    }

    public String getProductGuids() {
        return productGuids;
    }

    public void setProductGuids(String productGuids) {
        this.productGuids = productGuids;
    }

    public int getIsClear() {
        return isClear;
    }

    public void setIsClear(int isClear) {
        this.isClear = isClear;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getSaleID() {
        return saleID;
    }

    public void setSaleID(String saleID) {
        this.saleID = saleID;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public int getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(int isTrue) {
        this.isTrue = isTrue;
    }

    public double getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(double cardMoney) {
        this.cardMoney = cardMoney;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getBuseineeName() {
        return buseineeName;
    }

    public void setBuseineeName(String buseineeName) {
        this.buseineeName = buseineeName;
    }

    public String getInterfaceUrl() {
        return interfaceUrl;
    }

    public void setInterfaceUrl(String interfaceUrl) {
        this.interfaceUrl = interfaceUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRepairPower() {
        return repairPower;
    }

    public void setRepairPower(int repairPower) {
        this.repairPower = repairPower;
    }

    public int getBeautyPower() {
        return beautyPower;
    }

    public void setBeautyPower(int beautyPower) {
        this.beautyPower = beautyPower;
    }

    public String getRepairMan() {
        return repairMan;
    }

    public void setRepairMan(String repairMan) {
        this.repairMan = repairMan;
    }

    public String getDecorateMan() {
        return decorateMan;
    }

    public void setDecorateMan(String decorateMan) {
        this.decorateMan = decorateMan;
    }

    public String getRepairServiceType() {
        return repairServiceType;
    }

    public void setRepairServiceType(String repairServiceType) {
        this.repairServiceType = repairServiceType;
    }

    public String getDecorateServiceType() {
        return decorateServiceType;
    }

    public void setDecorateServiceType(String decorateServiceType) {
        this.decorateServiceType = decorateServiceType;
    }

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public List<M_Project> getChooseProjectList() {
        return chooseProjectList;
    }

    public void setChooseProjectList(List<M_Project> chooseProjectList) {
        this.chooseProjectList = chooseProjectList;
    }

    public List<M_Product> getChooseProductList() {
        return chooseProductList;
    }

    public void setChooseProductList(List<M_Product> chooseProductList) {
        this.chooseProductList = chooseProductList;
    }

    public String getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<M_Card> getApplyCardList() {
        return applyCardList;
    }

    public void setApplyCardList(List<M_Card> applyCardList) {
        this.applyCardList = applyCardList;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAuthorizeWay() {
        return authorizeWay;
    }

    public void setAuthorizeWay(int authorizeWay) {
        this.authorizeWay = authorizeWay;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsPermissions() {
        return isPermissions;
    }

    public void setIsPermissions(int isPermissions) {
        this.isPermissions = isPermissions;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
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

    public String getAccountPower() {
        return accountPower;
    }

    public void setAccountPower(String accountPower) {
        this.accountPower = accountPower;
    }

    public String getAfterPayPower() {
        return afterPayPower;
    }

    public void setAfterPayPower(String afterPayPower) {
        this.afterPayPower = afterPayPower;
    }

    public double getAfterPayMoney() {
        return afterPayMoney;
    }

    public void setAfterPayMoney(double afterPayMoney) {
        this.afterPayMoney = afterPayMoney;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getAdmissionCount() {
        return admissionCount;
    }

    public void setAdmissionCount(int admissionCount) {
        this.admissionCount = admissionCount;
    }

    public int getInRepairCount() {
        return inRepairCount;
    }

    public void setInRepairCount(int inRepairCount) {
        this.inRepairCount = inRepairCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getEditPower() {
        return editPower;
    }

    public void setEditPower(String editPower) {
        this.editPower = editPower;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        // Assigns without "this." because the field Result differs in case from the parameter
        // result. If the parameter were renamed to Result, it would shadow the field and the
        // assignment would only set the parameter; the two setters below work the same way.
        Result = result;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }

    public String getMerchantCode() {
        return MerchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        MerchantCode = merchantCode;
    }

    public int getIsSuit() {
        return isSuit;
    }

    public void setIsSuit(int isSuit) {
        this.isSuit = isSuit;
    }

    public double getAddedOil() {
        return addedOil;
    }

    public void setAddedOil(double addedOil) {
        this.addedOil = addedOil;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public String getInquiryID() {
        return inquiryID;
    }

    public void setInquiryID(String inquiryID) {
        this.inquiryID = inquiryID;
    }

    public int getProjectExists() {
        return projectExists;
    }

    public void setProjectExists(int projectExists) {
        this.projectExists = projectExists;
    }
}
