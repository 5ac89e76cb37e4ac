/*
 * Carries a valuation response: accessory lines and project offers, plus the agreement name, car
 * and customer identifiers, confirmation flag, bill code, creation time, freight amount and
 * inquiry state code with its name. It extends CommonResult. Each accessor reads or writes one
 * field with no validation or conversion. The inquiry-state accessors come first in the class, but
 * that order does not affect behaviour.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Accessories;
import com.galremex.automobile.model.M_Project;

import java.util.List;

public class APIM_ValuationInfo extends CommonResult {
    /**
     * Accessory lines of the valuation. The list is held by reference and is null until set.
     */
    private List<M_Accessories> accessoriesList;
    /**
     * The field and both accessors use the spelling pojectOfferList, so renaming means changing
     * all three together.
     */
    private List<M_Project> pojectOfferList;
    /**
     * An opaque identifier string, stored as given.
     */
    private String autoIdentityDOID;
    private String agreementName;
    private String carID;
    private String customerID;
    /**
     * Stored as a String rather than a boolean, so the class accepts any text and does no parsing.
     */
    private String isConfirm;
    private String billCode;
    /**
     * The timestamp is kept as text, so no date parsing or time-zone handling happens here.
     */
    private String createdTime;
    /**
     * Primitive double, so an unset amount reads 0.0 and cannot be told apart from an explicit
     * zero.
     */
    private double freightAmount;
    /**
     * The state code and its display name are set separately. Nothing keeps the name matching the
     * code.
     */
    private String inquiryState;
    private String inquiryStateName;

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

    public String getCarID() {
        return carID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(String isConfirm) {
        this.isConfirm = isConfirm;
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

    public double getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public List<M_Accessories> getAccessoriesList() {
        return accessoriesList;
    }

    public void setAccessoriesList(List<M_Accessories> accessoriesList) {
        this.accessoriesList = accessoriesList;
    }

    public List<M_Project> getPojectOfferList() {
        return pojectOfferList;
    }

    public void setPojectOfferList(List<M_Project> pojectOfferList) {
        this.pojectOfferList = pojectOfferList;
    }
}
