/*
 * Holds one gift's ID, name, count, pick-up state and the products it contains as Serializable
 * fields.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable gift that comes with opening a member card.
 */
public class M_Gift implements Serializable {
    private String giftID;              //赠品ID
    private String giftName;            //赠品名称
    private int giftNum;                //赠品数量
    /**
     * When unset the state is 0, so a new gift reads as waiting to be collected.
     */
    private int state;                  //0 待领取 1 已领取
    /**
     * Null until set, so readers check it before iterating; an empty list means the gift holds no
     * products.
     */
    private List<M_Product> productList;//赠品包含的商品

    public String getGiftID() {
        return giftID;
    }

    public void setGiftID(String giftID) {
        this.giftID = giftID;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }
}
