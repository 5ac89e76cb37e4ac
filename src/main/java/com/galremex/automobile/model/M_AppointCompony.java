/*
 * Pairs a company ID with its display name as a serializable bean; the ID setter's parameter is
 * spelled companyID but it writes the componyID field.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_AppointCompony implements Serializable{

    private String componyID;
    private String componyName;

    public String getComponyID() {
        return componyID;
    }

    public void setComponyID(String companyID) {
        this.componyID = companyID;
    }

    public String getComponyName() {
        return componyName;
    }

    public void setComponyName(String componyName) {
        this.componyName = componyName;
    }
}
