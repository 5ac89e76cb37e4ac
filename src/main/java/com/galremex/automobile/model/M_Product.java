/*
 * Holds one auto part line as a mutable, serializable data carrier: keys, stock and picking
 * quantities, several price amounts, state codes, signature data, pricing-source references and
 * inquiry links. No method computes anything; each getter returns a field and each setter
 * overwrites it, so every value is whatever a caller last set. Nested lists and the choosedProduct
 * reference let one object carry selectable cards, warehouses and a replacement part. The class
 * declares no serialVersionUID, so Java derives one from the class shape, and adding or removing
 * fields changes it for any stored serialized form.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 配件
 */
public class M_Product implements Serializable {

    /**
     * id, productID, productGuid and parentProductID are separate string keys that start as null;
     * nothing here links or checks them against each other, so each has to be set on its own.
     */
    private String id;
    /**
     * select, checked, checkedForDel and alternative are independent flags that all start false;
     * setting one never clears or changes another.
     */
    private boolean select;
    private String parentProductID;
    private String productGuid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * parentProductID has its setter further down, next to setAlternative; the value stays null
     * until that setter is called.
     */
    public String getParentProductID() {

        return parentProductID;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public void setProductGuid(String productGuid) {
        this.productGuid = productGuid;
    }

    /**
     * guid
     */
    private String productID;
    /**
     * 配件名称
     */
    private String productName;
    /**
     * 仓库ID
     */
    private String warehouseID;
    /**
     * 配件编号
     */
    private String productNumber;
    /**
     * 提货数量
     */
    private double productNum;
    /**
     * 配件金额
     */
    private double productMoney;
    /**
     * 配件金额  加盟商根据调价
     */
    private double productMoney_new;
    /**
     *  状态 0未提货 1已提货
     */
    private int pickingState;
    /**
     * userPrice, productMoney, productMoney_new, productMoney_real and lowestPrice are stored
     * separately and none is derived from another here. They are binary doubles, so a sum such as
     * 0.1 + 0.2 gives 0.30000000000000004; round before comparing or showing money.
     */
    private double userPrice;
    private String productHelper;
    /**
     *  状态 0未提交 1已提交 2已过期  已处理
     */
    private int state;
    /**
     *  配件图片
     */
    private String productPic;

    /**
     *  欠品配件金额
     */
    private double productMoney_real;

    /**
     * 库存数量
     */
    private double warehouseNum;

    /**
     * 拣货数量
     */
    private double pickingNum;

    /**
     * checked is read through isChecked() and written through setChecked(), so its JavaBeans
     * property name is "checked".
     */
    private boolean checked;

    /**
     * 是否是替换数据
     */
    private boolean alternative;

    /**
     * productNumOther is declared after this getter, which Java allows because every field is
     * initialized before any instance method runs; it starts at 0.0.
     */
    public double getProductNumOther() {
        return productNumOther;
    }

    public void setProductNumOther(double productNumOther) {
        this.productNumOther = productNumOther;
    }

    /**
     * 添加另类件的 另类件数量
     */
    private double productNumOther;

    /**
     * count is a double rather than an int, so fractional quantities such as 1.5 are kept as
     * given.
     */
    private double count;

    /**
     * chooseCardList stays null until set, and the getter hands back the stored list itself, so a
     * caller that adds or removes cards changes this object's list.
     */
    private List<M_Card> chooseCardList;

    /**
     * choosedProduct can point to another M_Product, or even to this one. Java serialization
     * writes an object met twice as a back-reference, so such a cycle is stored once and does not
     * recurse without end.
     */
    private M_Product choosedProduct;//用于再定制模块作为当前要替换的配件

    /**
     * 是否是另类件 0否 1是
     */
    private int isRecommend;

    private boolean checkedForDel;//选择删除状态进行选择时使用

    private double lowestPrice;//历史调拨的最低价格(调下限)

    //历史调拨专用
    private String productCode;//调拨单号
    /**
     * historyFlag, like the other int codes here, accepts any int; nothing limits it to the two
     * listed values.
     */
    private int historyFlag;//0普通行  1历史行

    /**
     * repairState is a plain int with no range check, so values outside 0 to 5 are stored
     * unchanged.
     */
    private int repairState;//0未领用  1已领用  2待验收  3已验收  4已签字  5质检不合格
    private String signPic;//领料签字图片
    /**
     * The field starts with a capital letter, but getIsGoodsLimit() and setIsGoodsLimit() give it
     * the JavaBeans property name "isGoodsLimit".
     */
    private int IsGoodsLimit;//0未设定 1本级限货  2所有下级限货
    private String signTime;//签字时间

    /*作废配件相关*/
    private String serviceID;//工单ID
    /**
     * The virtual quantity, money and kind fields are stored apart from productNum and
     * productMoney; nothing here copies values between the real and virtual fields.
     */
    private double virtualProductNum;//虚拟数量
    private double virtualProductMoney;//虚拟金额
    private String virtualProductKindID;//虚拟的配件类别guid
    /**
     * isAdapter is an int code with no range check; only 0 and 1 have a stated meaning.
     */
    private int isAdapter;//0否（显示工单可挂靠项目）  1是（显示作废配件调用）
    private String virtualProductGuid;
    private String virtualProductID;
    private String virtualProductKindName;//虚拟急救配件 商品类别

    private String productUnit;//单位
    private String productUnitID;//单位ID
    private String organizeName;//采购员
    private String isStore;//库区

    private String qualityType;//是否原厂
    private String brandQuality;//商标

    private String accessoriesOE;//OE编码

    /**
     * warehouseList is null until set, and because its getter returns the same list, changes made
     * through it are shared with this object.
     */
    private List<M_Warehouse> warehouseList;

    private String productKindID;

    /**
     * These four fields start with a capital letter; their setters assign them without "this."
     * because each parameter name differs in case and so does not shadow the field.
     */
    private String PreferentialType;
    private String SourcePriceOID;
    private String SourcePriceDetailOID;
    private String SourcePriceType;
    /**
     * changeType is a String, not a flag, so any text, or null, is accepted as given.
     */
    private String changeType;//判断值班经理所改的价格是否生效
    private double discountRate;//折扣率

    private double productAmount;

    /**
     * inquiryID and inquiryProductGuid start as empty strings rather than null, so their getters
     * return non-null until a caller passes null to a setter.
     */
    private String inquiryID = "";
    private String inquiryProductGuid = "";
    /**
     * inquiryAddFlag starts at 0, so an object that never gets this set is treated as the regular
     * case by the field's own meaning.
     */
    private int inquiryAddFlag = 0;//标识是否扩展  1为扩展服务  0为常规定制，正常走支付流程

    public int getInquiryAddFlag() {
        return inquiryAddFlag;
    }

    public void setInquiryAddFlag(int inquiryAddFlag) {
        this.inquiryAddFlag = inquiryAddFlag;
    }

    public String getInquiryID() {
        return inquiryID;
    }

    public void setInquiryID(String inquiryID) {
        this.inquiryID = inquiryID;
    }

    public String getInquiryProductGuid() {
        return inquiryProductGuid;
    }

    public void setInquiryProductGuid(String inquiryProductGuid) {
        this.inquiryProductGuid = inquiryProductGuid;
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

    public String getAccessoriesOE() {
        return accessoriesOE;
    }

    public void setAccessoriesOE(String accessoriesOE) {
        this.accessoriesOE = accessoriesOE;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getIsStore() {
        return isStore;
    }

    public void setIsStore(String isStore) {
        this.isStore = isStore;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductUnitID() {
        return productUnitID;
    }

    public void setProductUnitID(String productUnitID) {
        this.productUnitID = productUnitID;
    }

    public int getRepairState() {
        return repairState;
    }

    public void setRepairState(int repairState) {
        this.repairState = repairState;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public int getIsGoodsLimit() {
        return IsGoodsLimit;
    }

    /**
     * Java is case-sensitive, so the parameter isGoodsLimit does not hide the field IsGoodsLimit,
     * and the plain assignment writes the field.
     */
    public void setIsGoodsLimit(int isGoodsLimit) {
        IsGoodsLimit = isGoodsLimit;
    }

    public M_Product getChoosedProduct() {
        return choosedProduct;
    }

    /**
     * The argument is stored by reference, so later changes to the passed product show through
     * getChoosedProduct().
     */
    public void setChoosedProduct(M_Product choosedProduct) {
        this.choosedProduct = choosedProduct;
    }

    public String getVirtualProductKindName() {
        return virtualProductKindName;
    }

    public void setVirtualProductKindName(String virtualProductKindName) {
        this.virtualProductKindName = virtualProductKindName;
    }

    public String getVirtualProductKindID() {
        return virtualProductKindID;
    }

    public void setVirtualProductKindID(String virtualProductKindID) {
        this.virtualProductKindID = virtualProductKindID;
    }

    public String getVirtualProductID() {
        return virtualProductID;
    }

    public void setVirtualProductID(String virtualProductID) {
        this.virtualProductID = virtualProductID;
    }

    public String getVirtualProductGuid() {
        return virtualProductGuid;
    }

    public void setVirtualProductGuid(String virtualProductGuid) {
        this.virtualProductGuid = virtualProductGuid;
    }

    public int getHistoryFlag() {
        return historyFlag;
    }

    public void setHistoryFlag(int historyFlag) {
        this.historyFlag = historyFlag;
    }

    public double getVirtualProductMoney() {
        return virtualProductMoney;
    }

    public void setVirtualProductMoney(double virtualProductMoney) {
        this.virtualProductMoney = virtualProductMoney;
    }

    public double getVirtualProductNum() {
        return virtualProductNum;
    }

    public void setVirtualProductNum(double virtualProductNum) {
        this.virtualProductNum = virtualProductNum;
    }

    public int getIsAdapter() {
        return isAdapter;
    }

    public void setIsAdapter(int isAdapter) {
        this.isAdapter = isAdapter;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public List<M_Warehouse> getWarehouseList() {
        return warehouseList;
    }

    /**
     * The list passed in is kept as is, so the caller and this object share one list after the
     * call.
     */
    public void setWarehouseList(List<M_Warehouse> warehouseList) {
        this.warehouseList = warehouseList;
    }

    public String getProductKindID() {
        return productKindID;
    }

    public void setProductKindID(String productKindID) {
        this.productKindID = productKindID;
    }

    public List<M_Card> getChooseCardList() {
        return chooseCardList;
    }

    public void setChooseCardList(List<M_Card> chooseCardList) {
        this.chooseCardList = chooseCardList;
    }

    public double getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(double productAmount) {
        this.productAmount = productAmount;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public boolean isCheckedForDel() {
        return checkedForDel;
    }

    public void setCheckedForDel(boolean checkedForDel) {
        this.checkedForDel = checkedForDel;
    }

    public void setParentProductID(String parentProductID) {
        this.parentProductID = parentProductID;
    }

    public boolean isAlternative() {
        return alternative;
    }

    public void setAlternative(boolean alternative) {
        this.alternative = alternative;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getWarehouseNum() {
        return warehouseNum;
    }

    public void setWarehouseNum(double warehouseNum) {
        this.warehouseNum = warehouseNum;
    }

    public double getPickingNum() {
        return pickingNum;
    }

    public void setPickingNum(double pickingNum) {
        this.pickingNum = pickingNum;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(String warehouseID) {
        this.warehouseID = warehouseID;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public double getProductNum() {
        return productNum;
    }

    public void setProductNum(double productNum) {
        this.productNum = productNum;
    }

    public double getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(double productMoney) {
        this.productMoney = productMoney;
    }

    public double getProductMoney_new() {
        return productMoney_new;
    }

    public void setProductMoney_new(double productMoney_new) {
        this.productMoney_new = productMoney_new;
    }

    public int getPickingState() {
        return pickingState;
    }

    public void setPickingState(int pickingState) {
        this.pickingState = pickingState;
    }

    public double getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(double userPrice) {
        this.userPrice = userPrice;
    }

    public String getProductHelper() {
        return productHelper;
    }

    public void setProductHelper(String productHelper) {
        this.productHelper = productHelper;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public double getProductMoney_real() {
        return productMoney_real;
    }

    public void setProductMoney_real(double productMoney_real) {
        this.productMoney_real = productMoney_real;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getPreferentialType() {
        return PreferentialType;
    }

    /**
     * The field is capitalized, so the lower-case parameter does not shadow it and the assignment
     * needs no "this.".
     */
    public void setPreferentialType(String preferentialType) {
        PreferentialType = preferentialType;
    }

    public String getSourcePriceOID() {
        return SourcePriceOID;
    }

    public void setSourcePriceOID(String sourcePriceOID) {
        SourcePriceOID = sourcePriceOID;
    }

    public String getSourcePriceDetailOID() {
        return SourcePriceDetailOID;
    }

    public void setSourcePriceDetailOID(String sourcePriceDetailOID) {
        SourcePriceDetailOID = sourcePriceDetailOID;
    }

    public String getSourcePriceType() {
        return SourcePriceType;
    }

    public void setSourcePriceType(String sourcePriceType) {
        SourcePriceType = sourcePriceType;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }
}
