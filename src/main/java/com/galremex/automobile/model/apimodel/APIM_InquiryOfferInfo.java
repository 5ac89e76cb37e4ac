/*
 * Offer result for an inquiry, holding a status as an int, identifying strings, money amounts as
 * doubles and two offer lists, all set and read through plain accessors. No accessor computes
 * anything, so totalAmount, totalProjectAmount and totalGoodsAmount hold only what the filler
 * stores and are never checked against the lists or the other amounts. Fields left unset keep Java
 * defaults: 0 for inquiryState, 0.0 for amounts, null for strings and lists.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Project;

import java.util.List;

public class APIM_InquiryOfferInfo extends CommonResult {
    /**
     * Held as an int here, whereas APIM_InquiryState keeps its inquiryState as a String; values
     * moving between the two types need a conversion.
     */
    private int inquiryState;             //车单状态
    private String autoIdentityDOID;         //账号ID
    private String agreementName;            //帮扶协议名称
    private String carID;                    //车辆ID
    private String createdTime;              //创建时间
    private String billCode;                //看车单号
    /**
     * The amounts are doubles, so fractional values are kept but binary rounding applies; for
     * example 0.1 + 0.2 summed in code gives 0.30000000000000004 rather than 0.3.
     */
    private double repairTotalAmount;     //整车施工费
    private double repairTotalDeductAmount;   //施工费优惠金额
    private double freightAmount;           //运费
    /**
     * Stored as given and never derived from the other amounts; a caller that needs a total must
     * set it explicitly.
     */
    private double totalAmount;              //总金额
    private double totalProjectAmount;           //项目总金额
    private double totalGoodsAmount;            //配件总金额
    /**
     * Both offer lists keep the reference passed to their setters and are null until set.
     */
    private List<M_Accessories> accessoriesOfferList;    //配件报价列表
    /**
     * The getter and setter share the spelling getPojectOfferList and setPojectOfferList, so
     * renaming only one side breaks the property pairing.
     */
    private List<M_Project> pojectOfferList;            //项目报价列表
    private String offerContactID;
    /**
     * A String rather than a boolean, so any text value is accepted and callers must compare it as
     * text.
     */
    private String isConfirm;        //是否确认

    public int getInquiryState() {
        return inquiryState;
    }

    public void setInquiryState(int inquiryState) {
        this.inquiryState = inquiryState;
    }

    public String getAutoIdentityDOID() {
        return autoIdentityDOID;
    }

    public void setAutoIdentityDOID(String autoIdentityDOID) {
        this.autoIdentityDOID = autoIdentityDOID;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public List<M_Accessories> getAccessoriesOfferList() {
        return accessoriesOfferList;
    }

    public void setAccessoriesOfferList(List<M_Accessories> accessoriesOfferList) {
        this.accessoriesOfferList = accessoriesOfferList;
    }

    public List<M_Project> getPojectOfferList() {
        return pojectOfferList;
    }

    public void setPojectOfferList(List<M_Project> pojectOfferList) {
        this.pojectOfferList = pojectOfferList;
    }

    public double getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(double totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public double getTotalProjectAmount() {
        return totalProjectAmount;
    }

    public void setTotalProjectAmount(double totalProjectAmount) {
        this.totalProjectAmount = totalProjectAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public double getRepairTotalDeductAmount() {
        return repairTotalDeductAmount;
    }

    public void setRepairTotalDeductAmount(double repairTotalDeductAmount) {
        this.repairTotalDeductAmount = repairTotalDeductAmount;
    }

    public double getRepairTotalAmount() {
        return repairTotalAmount;
    }

    public void setRepairTotalAmount(double repairTotalAmount) {
        this.repairTotalAmount = repairTotalAmount;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getOfferContactID() {
        return offerContactID;
    }

    public void setOfferContactID(String offerContactID) {
        this.offerContactID = offerContactID;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
    }
}
