/*
 * Groups one stock-in record: when goods were received, who received them, and the list of
 * purchased goods, held with no logic of their own.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * 入库单对象
 */
public class M_Storage implements Serializable {
    // 入库时间
    private String storageTime;
    // 入库人
    private String storageUserName;
    // 入库的商品
    private List<M_PurchaseGood> storageGoodList;

    public String getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(String storageTime) {
        this.storageTime = storageTime;
    }

    public String getStorageUserName() {
        return storageUserName;
    }

    public void setStorageUserName(String storageUserName) {
        this.storageUserName = storageUserName;
    }

    public List<M_PurchaseGood> getStorageGoodList() {
        return storageGoodList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here; serializing
     * this object also needs each list element to be serializable.
     */
    public void setStorageGoodList(List<M_PurchaseGood> storageGoodList) {
        this.storageGoodList = storageGoodList;
    }
}
