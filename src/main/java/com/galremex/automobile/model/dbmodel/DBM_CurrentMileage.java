/*
 * Extends LitePal's DataSupport, so its inherited save and query calls store washID and nowMileage
 * as one local row; both are Strings, and nothing here stops two rows sharing a washID.
 */
package com.galremex.automobile.model.dbmodel;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * 安检点击保存时，将录入的当前里程根据洗车单号保存到本地
 */

public class DBM_CurrentMileage extends DataSupport implements Serializable {

    private String washID;
    private String nowMileage;

    public String getWashID() {
        return washID;
    }

    public void setWashID(String washID) {
        this.washID = washID;
    }

    public String getNowMileage() {
        return nowMileage;
    }

    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }
}
