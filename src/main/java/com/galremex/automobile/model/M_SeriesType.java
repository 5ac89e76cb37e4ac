package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable car series entry: the series ID, a display name and an MJSID value.
 */
public class M_SeriesType implements Serializable {

    /**
     * CarTypeID : 车系ID
     * Name : 名称
     */

    private String carTypeID;
    private String name;
    /**
     * Upper-case field name; its getter and setter are getMJSID and setMJSID.
     */
    private String MJSID;

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMJSID() {
        return MJSID;
    }

    public void setMJSID(String MJSID) {
        this.MJSID = MJSID;
    }
}
