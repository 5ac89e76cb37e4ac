/*
 * Carries a response extending CommonResult with two M_Appoint slots, appointInfo and
 * appointmentInfo.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Appoint;

/**
 * 接口返回实体类
 */
public class APIM_AppointInfo extends CommonResult {
    private M_Appoint appointInfo;//预约信息
    /**
     * Independent of appointInfo: neither getter falls back to the other, so a caller must read
     * whichever field was filled.
     */
    private M_Appoint appointmentInfo;//预约信息（新）

    public M_Appoint getAppointInfo() {
        return appointInfo;
    }

    public void setAppointInfo(M_Appoint appointInfo) {
        this.appointInfo = appointInfo;
    }

    public M_Appoint getAppointmentInfo() {
        return appointmentInfo;
    }

    public void setAppointmentInfo(M_Appoint appointmentInfo) {
        this.appointmentInfo = appointmentInfo;
    }
}
