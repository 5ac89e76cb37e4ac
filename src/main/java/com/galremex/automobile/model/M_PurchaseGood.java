/*
 * Holds one purchased good as plain fields with getters and setters and no logic. The goods data
 * and counts describe the order line, while selectNum and the warehouse fields describe the
 * storage entry. Nothing here keeps selectNum within needNum or pairs warehouseID with
 * warehouseName.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable good of a purchase order or of a storage record; selectNum and warehouseID
 * are what a storage entry puts in.
 */
public class M_PurchaseGood implements Serializable {
    private String goodName;            //商品名称
    private String OE;                  //OE号
    private String brand;               //品牌
    private String brandQuality;        //品牌品质
    private String qualityType;         //配件品质
    private String inventoryStateName;  //库存状态
    /**
     * All three counts are doubles, so fractional quantities such as 1.5 are kept. Compare them
     * with a tolerance rather than ==, because binary rounding can leave 0.1 + 0.2 unequal to 0.3.
     */
    private double num;                 //数量
    private double needNum;             //待入库数量
    /**
     * selectNum starts at 0.0, so a good that no storage entry has touched reads as none put in.
     */
    private double selectNum;           //入库数量
    /**
     * Setting one warehouse field does not update the other; both must be set together for the
     * entry to stay consistent.
     */
    private String warehouseID;         //仓库ID
    private String warehouseName;       //仓库名称

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getOE() {
        return OE;
    }

    public void setOE(String OE) {
        this.OE = OE;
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

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getInventoryStateName() {
        return inventoryStateName;
    }

    public void setInventoryStateName(String inventoryStateName) {
        this.inventoryStateName = inventoryStateName;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getNeedNum() {
        return needNum;
    }

    public void setNeedNum(double needNum) {
        this.needNum = needNum;
    }

    public double getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(double selectNum) {
        this.selectNum = selectNum;
    }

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
}
