/*
 * Pairs an old-part destination id with its display name in a serializable bean; both accessors
 * pass values through unchanged, so either may stay null.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_OldPartWay implements Serializable{
    private String oldPartWayID;        //旧件去处Id
    private String oldPartWayName;      //旧件去处名称//周转

    public String getOldPartWayID() {
        return oldPartWayID;
    }

    public void setOldPartWayID(String oldPartWayID) {
        this.oldPartWayID = oldPartWayID;
    }

    public String getOldPartWayName() {
        return oldPartWayName;
    }

    public void setOldPartWayName(String oldPartWayName) {
        this.oldPartWayName = oldPartWayName;
    }
}
