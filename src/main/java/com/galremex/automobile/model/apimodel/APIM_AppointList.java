/*
 * Carries a response extending CommonResult with three M_Appoint lists, each a separate field held
 * by reference through its setter.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Appoint;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AppointList extends CommonResult{
    private List<M_Appoint> appointList;//预约列表
    private List<M_Appoint> appointmentList;//预约列表（新）
    /**
     * The three lists are not linked: each getter returns only its own field, so an empty or null
     * result here says nothing about the other two.
     */
    private List<M_Appoint> appointOrderList;//预约列表（转化）

    public List<M_Appoint> getAppointList() {
        return appointList;
    }

    public void setAppointList(List<M_Appoint> appointList) {
        this.appointList = appointList;
    }

    public List<M_Appoint> getAppointmentList() {
        return appointmentList;
    }

    public void setAppointmentList(List<M_Appoint> appointmentList) {
        this.appointmentList = appointmentList;
    }

    public List<M_Appoint> getAppointOrderList() {
        return appointOrderList;
    }

    public void setAppointOrderList(List<M_Appoint> appointOrderList) {
        this.appointOrderList = appointOrderList;
    }
}
