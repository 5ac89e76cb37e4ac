/*
 * Groups an appointment's projects and products into two pairs of lists, one ordinary and one
 * marked online, plus two text fields of GUIDs. Each member has a plain getter and setter, and
 * nothing is checked or derived.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 *预约单详情
 */

public class M_AppointProject implements Serializable{


    /**
     * The four lists have no access modifier, so other classes in this package can read or replace
     * them directly without the setters.
     */
    List<M_Project> projectList;
    List<M_Product> productList;
    List<M_Project> onlineProjectList;
    List<M_Product> onlineProductList;

    /**
     * Plain text kept apart from the lists; nothing here builds it from, or checks it against,
     * projectList or productList.
     */
    private String projectGuids;
    private String productGuids;

    public List<M_Project> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<M_Project> projectList) {
        this.projectList = projectList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }

    public List<M_Project> getOnlineProjectList() {
        return onlineProjectList;
    }

    public void setOnlineProjectList(List<M_Project> onlineProjectList) {
        this.onlineProjectList = onlineProjectList;
    }

    public List<M_Product> getOnlineProductList() {
        return onlineProductList;
    }

    public void setOnlineProductList(List<M_Product> onlineProductList) {
        this.onlineProductList = onlineProductList;
    }

    public String getProjectGuids() {
        return projectGuids;
    }

    public void setProjectGuids(String projectGuids) {
        this.projectGuids = projectGuids;
    }

    public String getProductGuids() {
        return productGuids;
    }

    public void setProductGuids(String productGuids) {
        this.productGuids = productGuids;
    }
}
