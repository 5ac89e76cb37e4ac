/*
 * Holds one part-valuation row as plain mutable state: each field is set and read through its own
 * getter and setter with no checks, and the class is marked Serializable so an instance can be
 * serialized as a whole.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 功能：配件估价单实体类
 */

public class M_Valuation implements Serializable {
    private String valuationID;//配件估价ID
    private String qualityType;//配件类型（索赔配件、供应商配件、商业保险配件、自费配件）
    /**
     * Stored as a double, so sums of several prices can pick up binary rounding; round or format
     * the value before showing it as money.
     */
    private double price;//更新采购价
    /**
     * A double rather than an int, so fractional quantities such as 2.5 fit.
     */
    private double inventoryQuantity;//更新采购数量
    private String brand;//品牌
    private String brandQuality;//品牌档次
    private String inventoryInfo;//库存状态
    //是否选中
    private boolean isChecked;

    public String getValuationID() {
        return valuationID;
    }

    public void setValuationID(String valuationID) {
        this.valuationID = valuationID;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getInventoryQuantity() {
        return inventoryQuantity;
    }

    public void setInventoryQuantity(double inventoryQuantity) {
        this.inventoryQuantity = inventoryQuantity;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandQuality() {
        return brandQuality;
    }

    public void setBrandQuality(String brandQuality) {
        this.brandQuality = brandQuality;
    }

    public String getInventoryInfo() {
        return inventoryInfo;
    }

    public void setInventoryInfo(String inventoryInfo) {
        this.inventoryInfo = inventoryInfo;
    }

    /**
     * Following the bean pattern, isChecked and setChecked together form a property named checked;
     * the flag starts false until setChecked(true) is called.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
