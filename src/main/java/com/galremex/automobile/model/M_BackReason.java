/*
 * Holds one return reason as an ID and a name, each a private String with a plain getter and
 * setter, and null until set.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_BackReason implements Serializable{

    private String backReasonID;
    private String backReasonName;

    public String getBackReasonID() {
        return backReasonID;
    }

    public void setBackReasonID(String backReasonID) {
        this.backReasonID = backReasonID;
    }

    public String getBackReasonName() {
        return backReasonName;
    }

    public void setBackReasonName(String backReasonName) {
        this.backReasonName = backReasonName;
    }
}
