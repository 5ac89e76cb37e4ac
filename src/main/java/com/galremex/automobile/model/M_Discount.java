/*
 * Holds one discount's ID, name and amount as Serializable fields.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable "other discount" offered at settlement; money is the amount the user typed
 * for it.
 */
public class M_Discount implements Serializable {
    private String discountID;          //优惠ID
    private String name;                //优惠名称
    /**
     * Reads 0.0 until set, so an untouched discount adds nothing to a sum.
     */
    private double money;               //优惠金额

    public String getDiscountID() {
        return discountID;
    }

    public void setDiscountID(String discountID) {
        this.discountID = discountID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
