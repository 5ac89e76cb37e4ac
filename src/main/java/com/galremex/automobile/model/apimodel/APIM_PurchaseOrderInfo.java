/*
 * Holds one purchase order's details for the API layer: the order and inquiry identifiers,
 * supplier, carrier company and tracking number, shipping proof, remark, the order state code with
 * its display name, and the list of purchased goods. Unlike the other response classes in this
 * package, it does not extend CommonResult. It declares its own status and info fields and
 * implements Serializable. Each accessor reads or writes one field directly, with no checks or
 * conversion. Unset fields stay null, and status stays 0.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_PurchaseGood;

import java.io.Serializable;
import java.util.List;

public class APIM_PurchaseOrderInfo implements Serializable {
    /**
     * Status is a primitive int, so it reads 0 when never set and cannot be null. A caller cannot
     * tell an unset status from an explicit 0.
     */
    private int status;
    /**
     * This field is declared here because the class does not inherit CommonResult's result fields.
     */
    private String info;
    //采购单号
    private String orderID;
    //配件询价单号
    private String inquiryID;
    /**
     * This inquiry identifier is separate from inquiryID. The class never relates the two, so each
     * must be set on its own.
     */
    private String dsInquiryId;
    //供应商名称
    private String supplier;
    //物流公司
    private String carrierCompany;
    //物流单号
    private String carrierNum;
    //发运凭证
    private String sendProof;
    //备注
    private String remark;
    //订单状态代码
    private String orderState;
    //订单状态名称
    private String orderStateName;

    //配件询价项列表

    private List<M_PurchaseGood> purchaseGoodList;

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

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getInquiryID() {
        return inquiryID;
    }

    public void setInquiryID(String inquiryID) {
        this.inquiryID = inquiryID;
    }

    public String getDsInquiryId() {
        return dsInquiryId;
    }

    public void setDsInquiryId(String dsInquiryId) {
        this.dsInquiryId = dsInquiryId;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getCarrierCompany() {
        return carrierCompany;
    }

    public void setCarrierCompany(String carrierCompany) {
        this.carrierCompany = carrierCompany;
    }

    public String getCarrierNum() {
        return carrierNum;
    }

    public void setCarrierNum(String carrierNum) {
        this.carrierNum = carrierNum;
    }

    public String getSendProof() {
        return sendProof;
    }

    public void setSendProof(String sendProof) {
        this.sendProof = sendProof;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * object.
     */
    public List<M_PurchaseGood> getPurchaseGoodList() {
        return purchaseGoodList;
    }

    /**
     * Keeps the reference it is given, null included. Java serialization of an instance succeeds
     * only if this list and its elements are serializable at runtime.
     */
    public void setPurchaseGoodList(List<M_PurchaseGood> purchaseGoodList) {
        this.purchaseGoodList = purchaseGoodList;
    }
}
