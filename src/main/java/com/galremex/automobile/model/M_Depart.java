/*
 * Pairs a department ID with its name as a Serializable object, so a picked department can be
 * passed in an Intent or in an EventBusEvent.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable department of an organization, picked as the introducer of a sale.
 */
public class M_Depart implements Serializable {
    private String departID;            //部门ID
    private String departName;          //部门名称

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
