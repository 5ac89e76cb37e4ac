/*
 * Holds one time-share rental slot as plain fields: a date range, a daily time window, a weekend
 * flag, free minutes, an hourly rate, in-use and owner flags and a MAC address. The getters and
 * setters pass values through unchanged with no checks, so every rule about ranges and formats
 * lives with the callers.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 分时租赁
 */
public class M_Share implements Serializable {
    // 分时租赁ID
    private String shareID;
    // 开始日期
    private String beginDate;
    // 结束日期
    private String endDate;
    // 开始时间
    private String beginTime;
    // 结束时间
    private String endTime;
    // 是否为双休日
    // 0：否 1：是
    private int isWeekend;
    // 免费时间(min)
    private String freeMin;
    // 一个小时的租金
    private String hourMoney;
    // 是否时租卡使用中
    // 0：否 1：是
    private int isUse;
    // MAC地址
    private String MAC;
    // 是否为此人使用
    // 0：是 1：否
    private int isOwnerUse;

    public String getShareID() {
        return shareID;
    }

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsWeekend() {
        return isWeekend;
    }

    public void setIsWeekend(int isWeekend) {
        this.isWeekend = isWeekend;
    }

    /**
     * Free minutes come back as text, not a number, so a caller working out a charge must parse
     * it; a null or non-numeric value fails at that parse, not here.
     */
    public String getFreeMin() {
        return freeMin;
    }

    public void setFreeMin(String freeMin) {
        this.freeMin = freeMin;
    }

    public String getHourMoney() {
        return hourMoney;
    }

    public void setHourMoney(String hourMoney) {
        this.hourMoney = hourMoney;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    /**
     * The int default is 0, and under this field's encoding 0 means yes, so a freshly built
     * instance reads as used by this person until the setter runs.
     */
    public int getIsOwnerUse() {
        return isOwnerUse;
    }

    public void setIsOwnerUse(int isOwnerUse) {
        this.isOwnerUse = isOwnerUse;
    }
}
