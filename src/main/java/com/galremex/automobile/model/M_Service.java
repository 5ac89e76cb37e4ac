package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable service group holding its project and product lists, with UI expand state kept
 * alongside.
 */
public class M_Service implements Serializable {

    private String serviceName;
    private String serviceTypeID;
    private String serviceID;
    /**
     * 1 means it can be assigned, 0 means it cannot; the int default 0 means not assignable.
     */
    private int isAssign;    //是否可以指派  1 可指派    0 不可指派
    private List<M_Project> projectList;
    private List<M_Project> orderProjectList;
    private List<M_Product> productList;
    /**
     * UI state only; defaults to false, so every group starts collapsed.
     */
    private boolean expand;
    /**
     * A generated unique ID for this entry, used to tell header rows apart when a header is added.
     */
    private String serviceGuid;  // 该数据生成的guid 。唯一标识   用于添加表头

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<M_Project> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<M_Project> projectList) {
        this.projectList = projectList;
    }

    public List<M_Project> getOrderProjectList() {
        return orderProjectList;
    }

    public void setOrderProjectList(List<M_Project> orderProjectList) {
        this.orderProjectList = orderProjectList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getServiceTypeID() {
        return serviceTypeID;
    }

    public void setServiceTypeID(String serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public int getIsAssign() {
        return isAssign;
    }

    public void setIsAssign(int isAssign) {
        this.isAssign = isAssign;
    }

    public String getServiceGuid() {
        return serviceGuid;
    }

    public void setServiceGuid(String serviceGuid) {
        this.serviceGuid = serviceGuid;
    }
}
