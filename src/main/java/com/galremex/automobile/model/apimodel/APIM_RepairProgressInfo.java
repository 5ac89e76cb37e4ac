/*
 * Groups M_Service entries into four separately held lists, for all ride orders, current
 * appointments, current member-card appointments and an inquiry group, alongside a plate number
 * and current mileage. It extends CommonResult. All four lists share one element type, so the
 * class does not stop the same service from appearing in more than one list. Each accessor stores
 * or returns its reference unchanged.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Service;

import java.util.List;

public class APIM_RepairProgressInfo extends CommonResult {
    //所有约车工单
    private List<M_Service> serviceList_customer;

    //当前预约工单
    private List<M_Service> serviceList_appoint;

    //当前预约会员卡工单
    private List<M_Service> serviceList_other;

    /**
     * Fourth service bucket, with no comment of its own. Its accessors sit after the plate and
     * mileage accessors rather than beside the other lists.
     */
    private List<M_Service> serviceList_inquiry;

    /**
     * Plain string with no format check. It is held separately from the service lists rather than
     * taken from any entry.
     */
    private String plateNumber;

    /**
     * Mileage is kept as a String, so no numeric parsing or range check happens here. Any
     * arithmetic must first convert it.
     */
    private String nowMileage;

    public List<M_Service> getServiceList_customer() {
        return serviceList_customer;
    }

    public void setServiceList_customer(List<M_Service> serviceList_customer) {
        this.serviceList_customer = serviceList_customer;
    }

    public List<M_Service> getServiceList_appoint() {
        return serviceList_appoint;
    }

    public void setServiceList_appoint(List<M_Service> serviceList_appoint) {
        this.serviceList_appoint = serviceList_appoint;
    }

    public List<M_Service> getServiceList_other() {
        return serviceList_other;
    }

    public void setServiceList_other(List<M_Service> serviceList_other) {
        this.serviceList_other = serviceList_other;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getNowMileage() {
        return nowMileage;
    }

    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }

    public List<M_Service> getServiceList_inquiry() {
        return serviceList_inquiry;
    }

    public void setServiceList_inquiry(List<M_Service> serviceList_inquiry) {
        this.serviceList_inquiry = serviceList_inquiry;
    }
}
