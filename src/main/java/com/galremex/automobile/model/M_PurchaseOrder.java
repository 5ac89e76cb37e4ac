/*
 * Holds a purchase inquiry order row as a serializable bean of six strings: the order and inquiry
 * keys, plate number, supplier, and a state code with its display name. Every accessor only reads
 * or overwrites a field and nothing is validated.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 采购询价单
 */

public class M_PurchaseOrder implements Serializable {
    private String orderID;
    private String dsInquiryId;
    private String plateNumber;
    private String supplier;
    /**
     * orderState and orderStateName are set separately, so nothing here keeps the name in step
     * with the code; a caller changing one has to set the other too.
     */
    private String orderState;
    private String orderStateName;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getDsInquiryId() {
        return dsInquiryId;
    }

    public void setDsInquiryId(String dsInquiryId) {
        this.dsInquiryId = dsInquiryId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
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
}
