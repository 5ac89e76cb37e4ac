/*
 * Gathers an order's money figures together with its vehicle identity, activity details and
 * member-card data in one serializable bean. Accessors only pass values through, so totals such as
 * payMoney, receivedMoney and productTotal are never derived here from the other amounts; whoever
 * fills the object sets each one. Amounts are doubles, so arithmetic on them follows binary
 * floating point: 0.1 + 0.2 gives 0.30000000000000004, and sums need rounding before display or
 * equality checks.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_OrderMoneyAndAutoBase implements Serializable {
    private double payMoney;
    private String plateNumber;
    private String vin;        //车架号
    private String autoModelsName;
    private String carNote;     //备注
    private String memberCardInfo;  //会员卡信息
    /**
     * An int flag here, while M_PackageCard keeps a field of the same name as a String, so a value
     * copied between the two needs converting.
     */
    private int isNearOut ;     //进出厂是否都为新型桥检
    private String carPic;
    private String activityID;
    private String activityName;
    private String activityTypeID;
    private String activityTypeName;
    private double activityMoney;
    private String autoModelsOID;
    private String carSeriesID;
    private String carTypeID;
    private String carKindID;
    private String carKindName;
    /**
     * Stored as a String, so the listed codes compare as text: "-1" and "4" match, but "04" would
     * not.
     */
    private String flowInst;     //车辆的流程状态有：-1车间初始化、1制单中、2待报价、3待主管审核、4维修中、5质检车间进场、6质检异常、7竣工、8交车
    /**
     * Null until set; getWebCardList returns the same list, so cards added through it end up in
     * this object.
     */
    private List<M_Card> webCardList;   //4s传过来的卡信息
    /**
     * Set on its own, separate from webCardList; nothing here adds up the cards' values to produce
     * it.
     */
    private double cardAmount;       //卡可抵扣的总金额

    private double receivedMoney;   //（已收金额、实收金额）
    private double productTotal;    //产品费用小计（包含了旧件，costCategory不为01为旧件，为2时，是积分兑换，为3时，是积分赠送）

    private double freightMoney;               //运费
    private double productMoneys;          //旧件金额
    private double discountMoney;          //优惠金额
    /**
     * Both counters default to 0 and accept any int, negatives included.
     */
    private int cardNum;                  //107卡用了几张
    private int redNum;                  //131卡用了几张
    /**
     * An int flag defaulting to 0; the class does not tie it to specialMoney or specialID, so
     * keeping all three consistent rests with whoever fills the object.
     */
    private int specialState;          //是否有活动
    private double specialMoney;         //减免金额
    private String specialID;           //活动ID

    public double getProductMoneys() {
        return productMoneys;
    }

    public void setProductMoneys(double productMoneys) {
        this.productMoneys = productMoneys;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getRedNum() {
        return redNum;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public int getSpecialState() {
        return specialState;
    }

    public void setSpecialState(int specialState) {
        this.specialState = specialState;
    }

    public double getSpecialMoney() {
        return specialMoney;
    }

    public void setSpecialMoney(double specialMoney) {
        this.specialMoney = specialMoney;
    }

    public String getSpecialID() {
        return specialID;
    }

    public void setSpecialID(String specialID) {
        this.specialID = specialID;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAutoModelsName() {
        return autoModelsName;
    }

    public void setAutoModelsName(String autoModelsName) {
        this.autoModelsName = autoModelsName;
    }

    public String getCarNote() {
        return carNote;
    }

    public void setCarNote(String carNote) {
        this.carNote = carNote;
    }

    public String getMemberCardInfo() {
        return memberCardInfo;
    }

    public void setMemberCardInfo(String memberCardInfo) {
        this.memberCardInfo = memberCardInfo;
    }

    public int getIsNearOut() {
        return isNearOut;
    }

    public void setIsNearOut(int isNearOut) {
        this.isNearOut = isNearOut;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTypeID() {
        return activityTypeID;
    }

    public void setActivityTypeID(String activityTypeID) {
        this.activityTypeID = activityTypeID;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public double getActivityMoney() {
        return activityMoney;
    }

    public void setActivityMoney(double activityMoney) {
        this.activityMoney = activityMoney;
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

    public String getFlowInst() {
        return flowInst;
    }

    public void setFlowInst(String flowInst) {
        this.flowInst = flowInst;
    }

    public List<M_Card> getWebCardList() {
        return webCardList;
    }

    public void setWebCardList(List<M_Card> webCardList) {
        this.webCardList = webCardList;
    }

    public double getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(double cardAmount) {
        this.cardAmount = cardAmount;
    }

    public double getReceivedMoney() {
        return receivedMoney;
    }

    public void setReceivedMoney(double receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }
}
