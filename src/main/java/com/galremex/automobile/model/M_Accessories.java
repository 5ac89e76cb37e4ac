/*
 * Holds one accessory (part) record as a serializable bean: its ID, name, OE text, shop price,
 * image path, quantity and units. It also has a second group of fields for mall stock, brand,
 * quoted price and quality, and a third group of code, brand and quality fields. Each member is a
 * private field with a plain getter and setter, so nothing is validated, derived or kept in step
 * between fields. Quantity is the one field with two write paths: an int setter that stores the
 * value as given and a double setter that truncates it. Valuation entries hang off the record as a
 * list held by reference.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_Accessories implements Serializable{
    /**
     * Starts as the empty string rather than null, so a freshly built record returns "" from
     * getAccessoriesID until a setter runs; most other String fields here start as null.
     */
    private String accessoriesID = "";
    private String accessoriesName;
    private String accessoriesOE;
    /**
     * Stored as a binary double, so totals built from many prices can show small rounding drift;
     * it is a separate field from price below, and both start at 0.0.
     */
    private double accessoriesShopPirce;
    private String accessoriesPath;
    /**
     * An int, so any fractional amount that comes in through the double setter is cut off.
     */
    private int accessoriesNum;//用料数量
    /**
     * This field and accessoriesUnit on the next line are separate: this one starts as "" and the
     * other as null, and writing either leaves the other unchanged.
     */
    private String accessoriesUnits= "";
    private String accessoriesUnit;
    /**
     * Null until setValuationList runs; the setter keeps the caller's list object itself.
     */
    private List<M_Valuation> valuationList;
    /**
     * With isSelected() and setSelected(), bean tools see this as a property named "selected", not
     * "isSelected".
     */
    private boolean isSelected;

    private String inventoryInfo;//商城配件库存信息
    private String brand;//商城配件品牌
    private double price;//商城配件报价价格
    private String qualityType;
    private String brandQuality;//品质

    private String accessoriesAssistantCode;//外协单的配件
    private String accessoriesCode;//配件编码
    private String accessoriesBrand;//品牌
    private String accessoriesQuality;//品质


    public String getAccessoriesID() {
        return accessoriesID;
    }
    public void setAccessoriesID(String accessoriesID) {
        this.accessoriesID = accessoriesID;
    }

    public String getAccessoriesName() {
        return accessoriesName;
    }
    public void setAccessoriesName(String accessoriesName) {
        this.accessoriesName = accessoriesName;
    }

    public String getAccessoriesOE() {
        return accessoriesOE;
    }
    public void setAccessoriesOE(String accessoriesOE) {
        this.accessoriesOE = accessoriesOE;
    }

    public double getAccessoriesShopPirce() {
        return accessoriesShopPirce;
    }
    public void setAccessoriesShopPirce(double accessoriesShopPirce) {
        this.accessoriesShopPirce = accessoriesShopPirce;
    }

    public String getAccessoriesPath() {
        return accessoriesPath;
    }
    public void setAccessoriesPath(String accessoriesPath) {
        this.accessoriesPath = accessoriesPath;
    }

    public int getAccessoriesNum() {
        return accessoriesNum;
    }
    /**
     * The cast truncates toward zero: 2.9 becomes 2 and -1.5 becomes -1. NaN becomes 0, and values
     * beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public void setAccessoriesNum(double num) {
        this.accessoriesNum = (int) num;
    }

    public List<M_Valuation> getValuationList() {
        return valuationList;
    }
    /**
     * Stores the reference with no copy, so later changes the caller makes to that list show up
     * through getValuationList.
     */
    public void setValuationList(List<M_Valuation> valuationList) {
        this.valuationList = valuationList;
    }

    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getQualityType() {
        return qualityType;
    }
    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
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

    public String getBrand() {
        return brand;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getPrice() {
        return price;
    }
    public void setPrice(double price) {
        this.price = price;
    }

    public String getAccessoriesUnits() {
        return accessoriesUnits;
    }
    public void setAccessoriesUnits(String accessoriesUnits) {
        this.accessoriesUnits = accessoriesUnits;
    }

    /**
     * Overload beside the double version. An int argument resolves here, while a double, float or
     * long argument goes to the truncating double setter; for example, setAccessoriesNum(5L)
     * widens to 5.0 and then casts back to 5.
     */
    public void setAccessoriesNum(int accessoriesNum) {
        this.accessoriesNum = accessoriesNum;
    }

    /**
     * This code and the three fields after it are independent of brand and brandQuality above; no
     * method copies values between the two groups.
     */
    public String getAccessoriesAssistantCode() {
        return accessoriesAssistantCode;
    }

    public void setAccessoriesAssistantCode(String accessoriesAssistantCode) {
        this.accessoriesAssistantCode = accessoriesAssistantCode;
    }

    public String getAccessoriesCode() {
        return accessoriesCode;
    }

    public void setAccessoriesCode(String accessoriesCode) {
        this.accessoriesCode = accessoriesCode;
    }

    public String getAccessoriesBrand() {
        return accessoriesBrand;
    }

    public void setAccessoriesBrand(String accessoriesBrand) {
        this.accessoriesBrand = accessoriesBrand;
    }

    public String getAccessoriesQuality() {
        return accessoriesQuality;
    }

    public void setAccessoriesQuality(String accessoriesQuality) {
        this.accessoriesQuality = accessoriesQuality;
    }

    /**
     * Returns the singular unit field, which is null unless set, not accessoriesUnits.
     */
    public String getAccessoriesUnit() {
        return accessoriesUnit;
    }

    public void setAccessoriesUnit(String accessoriesUnit) {
        this.accessoriesUnit = accessoriesUnit;
    }
}
