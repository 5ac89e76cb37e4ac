/*
 * Holds one service type, its ID and name plus the module code, as plain fields with getters and
 * setters and no logic.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable service type; type tells the module it belongs to, 1 repair, 2 beauty.
 */
public class M_ServiceType implements Serializable {
    private String serviceTypeID;       //服务类型ID
    private String serviceTypeName;     //服务类型名称
    /**
     * The unset 0 matches neither repair nor beauty, so a type that never received this value
     * belongs to no module.
     */
    private int type;                   //1 维修 2 美容

    public String getServiceTypeID() {
        return serviceTypeID;
    }

    public void setServiceTypeID(String serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
