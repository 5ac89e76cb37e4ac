package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable pair of settlement user ID and name, held in M_Sale's settlementUserList.
 */
public class M_Settlement implements Serializable {

    private String settlementUserID;
    private String settlementUserName;

    public String getSettlementUserID() {
        return settlementUserID;
    }

    public void setSettlementUserID(String settlementUserID) {
        this.settlementUserID = settlementUserID;
    }

    public String getSettlementUserName() {
        return settlementUserName;
    }

    public void setSettlementUserName(String settlementUserName) {
        this.settlementUserName = settlementUserName;
    }

}
