/*
 * Holds one card use as a time string and a double amount with getters and setters. The time is
 * not parsed, and the amount is not checked for sign.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable use of a card: when and how much.
 */
public class M_Use implements Serializable {
    private String useTime;             //使用时间
    private double useMoney;            //使用金额

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }
}
