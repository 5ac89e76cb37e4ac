package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 销售单类型
 */
public class M_SaleKind implements Serializable {

    /**
     * SaleKindName : 销售
     */

    private String saleKindID;
    private String saleKindName;

    public String getSaleKindID() {
        return saleKindID;
    }

    public void setSaleKindID(String saleKindID) {
        this.saleKindID = saleKindID;
    }

    public String getSaleKindName() {
        return saleKindName;
    }

    public void setSaleKindName(String saleKindName) {
        this.saleKindName = saleKindName;
    }
}
