/*
 * Pairs a business type's ID with its display name as a Serializable object, for the appointment
 * choices.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable business type of an appointment.
 */
public class M_AppointBusiness implements Serializable {
    private String businessID;          //业务类型ID
    private String businessName;        //业务类型名称

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
