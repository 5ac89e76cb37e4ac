package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Pic;

import java.util.List;

/**
 * Inquiry result whose state, deposit flag and IDs are strings, while the deposit amount is kept
 * as a double.
 */
public class APIM_InquiryInfo extends CommonResult {
    private String inquiryState;             //车单状态
    private String inquiryStateName;         //车单状态名称
    private String autoIdentityDOID;         //会员ID
    private String agreementName;            //帮扶协议名称
    private String isDeposit;                //是否有定金
    private String carID;                    //车辆ID
    /**
     * Stored as double, so any fractional part of the deposit is kept; both setters write here.
     */
    private double depositAmount;              //定金金额
    private String expectQuality;            //期望质量
    private String remark;                   //备注
    private List<M_Accessories> accessoriesList;    //配件列表
    private List<M_Accessories> accessoriesMaintainList;    //维护配件
    private List<M_Pic> picList;            //配件图片列表

    public String getExpectQuality() {
        return expectQuality;
    }

    public void setExpectQuality(String expectQuality) {
        this.expectQuality = expectQuality;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInquiryState() {
        return inquiryState;
    }

    public void setInquiryState(String inquiryState) {
        this.inquiryState = inquiryState;
    }

    public String getInquiryStateName() {
        return inquiryStateName;
    }

    public void setInquiryStateName(String inquiryStateName) {
        this.inquiryStateName = inquiryStateName;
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

    public String getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    /**
     * Returns the stored amount, including any fractional part.
     */
    public double getDepositAmount() {
        return depositAmount;
    }

    /**
     * Stores the amount as given, including any fractional part.
     */
    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public List<M_Accessories> getAccessoriesList() {
        return accessoriesList;
    }

    public void setAccessoriesList(List<M_Accessories> accessoriesList) {
        this.accessoriesList = accessoriesList;
    }

    public List<M_Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<M_Pic> picList) {
        this.picList = picList;
    }

    /**
     * Overload taking an int; an int argument picks this one, a double argument picks the
     * double one.
     */
    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }

    /**
     * Maintenance parts are kept separately from accessoriesList, and neither list is merged into
     * the other.
     */
    public List<M_Accessories> getAccessoriesMaintainList() {
        return accessoriesMaintainList;
    }

    public void setAccessoriesMaintainList(List<M_Accessories> accessoriesMaintainList) {
        this.accessoriesMaintainList = accessoriesMaintainList;
    }

}
