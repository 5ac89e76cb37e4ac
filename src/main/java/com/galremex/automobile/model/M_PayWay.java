/*
 * Pairs a payment method id with its display name as a serializable bean; both accessors pass
 * values straight through, so unset fields stay null.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_PayWay implements Serializable {
    private String payWayID;            //支付方式Id
    private String payWayName;          //支付方式名称

    public String getPayWayID() {
        return payWayID;
    }

    public void setPayWayID(String payWayID) {
        this.payWayID = payWayID;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }
}
