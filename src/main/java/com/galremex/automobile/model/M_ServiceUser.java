/*
 * Pairs an employee ID with a name as plain strings with getters and setters and no logic. The ID
 * identifies the employee, and the name is for display.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable employee that can be the introducer of a sale.
 */
public class M_ServiceUser implements Serializable {
    private String serviceUserID;       //员工ID
    private String serviceUserName;     //员工姓名

    public String getServiceUserID() {
        return serviceUserID;
    }

    public void setServiceUserID(String serviceUserID) {
        this.serviceUserID = serviceUserID;
    }

    public String getServiceUserName() {
        return serviceUserName;
    }

    public void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }
}
