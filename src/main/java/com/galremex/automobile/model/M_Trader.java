/*
 * Pairs a customer ID with its name as plain strings with getters and setters and no logic. Only
 * the ID identifies the customer, and both values start null.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable customer that can be the introducer of a sale.
 */
public class M_Trader implements Serializable {
    private String traderID;            //客户ID
    private String traderName;          //客户名称

    public String getTraderID() {
        return traderID;
    }

    public void setTraderID(String traderID) {
        this.traderID = traderID;
    }

    public String getTraderName() {
        return traderName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }
}
