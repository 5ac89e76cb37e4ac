/*
 * Holds one warehouse's ID and name together with the stock of one product, as plain fields with
 * getters and setters and no logic.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable warehouse with the stock of one product in it.
 */
public class M_Warehouse implements Serializable {
    private String warehouseID;         //仓库ID
    private String warehouseName;       //仓库名称
    /**
     * A double, so fractional stock is kept; nothing here prevents it from going negative.
     */
    private double productNum;          //库存数量

    public String getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(String warehouseID) {
        this.warehouseID = warehouseID;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public double getProductNum() {
        return productNum;
    }

    public void setProductNum(double productNum) {
        this.productNum = productNum;
    }
}
