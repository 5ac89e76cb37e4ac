/*
 * Carries a response extending CommonResult that pairs one M_AppointProject with a list of
 * M_InquiryDetail entries.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AppointProject;
import com.galremex.automobile.model.M_InquiryDetail;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AppointProject extends CommonResult {
    private M_AppointProject appointProject;//意向项目信息
    /**
     * Set independently of appointProject, so either may be null while the other is filled;
     * nothing here links the entries to the project.
     */
    private List<M_InquiryDetail> inquiryList;//询价列表

    public M_AppointProject getAppointProject() {
        return appointProject;
    }

    public void setAppointProject(M_AppointProject appointProject) {
        this.appointProject = appointProject;
    }

    public List<M_InquiryDetail> getInquiryList() {
        return inquiryList;
    }

    public void setInquiryList(List<M_InquiryDetail> inquiryList) {
        this.inquiryList = inquiryList;
    }
}
