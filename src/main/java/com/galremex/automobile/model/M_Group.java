/*
 * Links a car's ID, plate and owner name to a chat group ID, as a Serializable object.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable chat group of a car; groupID is blank while no group exists for the car.
 */
public class M_Group implements Serializable {
    /**
     * Test this for blank before treating the car as having a group.
     */
    private String groupID;             //群组ID
    private String autoOID;             //车辆ID
    private String autoNo;              //车牌号
    private String userName;            //车主姓名

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getAutoOID() {
        return autoOID;
    }

    public void setAutoOID(String autoOID) {
        this.autoOID = autoOID;
    }

    public String getAutoNo() {
        return autoNo;
    }

    public void setAutoNo(String autoNo) {
        this.autoNo = autoNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
