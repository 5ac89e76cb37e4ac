/*
 * Describes one assignment of an appointment: an assignment type, a service type ID and name, a
 * service person ID and name, an old-part handling ID and name, and the services involved. Each
 * field is a private value with a plain getter and setter, so paired IDs and names are set
 * separately and nothing keeps them matching.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_Assign implements Serializable {
    //1.本店结算 2.外协
    private int assignType;             //     指派后的状态
    private String serviceType;
    private String serviceTypeName;     //     服务类型
    private String serviceUserID;
    private String serviceUserName;     //     服务人
    private String oldPartWayID;
    private String oldPartWayName;      //     旧件处理方式
    private List<M_Service> serviceList;     //     服务列表



    /**
     * Returns whatever int was last set, or 0 if none was; the setter accepts any int.
     */
    public int getAssignType() {
        return assignType;
    }

    public void setAssignType(int assignType) {
        this.assignType = assignType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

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

    public List<M_Service> getServiceList() {
        return serviceList;
    }

    /**
     * Stores the caller's list itself, so later changes to it appear through getServiceList.
     */
    public void setServiceList(List<M_Service> serviceList) {
        this.serviceList = serviceList;
    }
}
