/*
 * Carries a response extending CommonResult with four separate M_Service lists whose suffixes are
 * customer, appoint, other and inquiry. The lists are independent fields, so filling one leaves
 * the others null, and nothing here merges them.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Service;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AppointDispatchList extends CommonResult {
    /**
     * All four lists share the element type M_Service, so a caller can pass any of them to code
     * that takes a List<M_Service>.
     */
    private List<M_Service> projectList_customer;
    private List<M_Service> projectList_appoint;
    private List<M_Service> projectList_other;
    private List<M_Service> projectList_inquiry;

    public List<M_Service> getProjectList_customer() {
        return projectList_customer;
    }

    public void setProjectList_customer(List<M_Service> projectList_customer) {
        this.projectList_customer = projectList_customer;
    }

    public List<M_Service> getProjectList_appoint() {
        return projectList_appoint;
    }

    public void setProjectList_appoint(List<M_Service> projectList_appoint) {
        this.projectList_appoint = projectList_appoint;
    }

    public List<M_Service> getProjectList_other() {
        return projectList_other;
    }

    public void setProjectList_other(List<M_Service> projectList_other) {
        this.projectList_other = projectList_other;
    }

    public List<M_Service> getProjectList_inquiry() {
        return projectList_inquiry;
    }

    public void setProjectList_inquiry(List<M_Service> projectList_inquiry) {
        this.projectList_inquiry = projectList_inquiry;
    }
}
