/*
 * Carries a response extending CommonResult with six lists of shared parameters: service types,
 * project types in three variants, project groups and refusal reasons. Each list is its own field
 * held by reference through its setter, and any list not set stays null.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_ProjectGroup;
import com.galremex.automobile.model.M_ProjectType;
import com.galremex.automobile.model.M_RefuseReason;
import com.galremex.automobile.model.M_ServiceType;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_CommonParamList extends CommonResult {
    private List<M_ServiceType> serviceTypeList;//服务类型列表
    /**
     * The general list and the _WX and _MR variants are three separate fields of the same type;
     * nothing here builds one from the others, so a caller must read the variant that was filled.
     */
    private List<M_ProjectType> projectTypeList;//意向项目下项目大类
    private List<M_ProjectType> projectTypeList_WX;//意向项目下项目大类-维修
    private List<M_ProjectType> projectTypeList_MR;//意向项目下项目大类-美容
    private List<M_ProjectGroup> projectGroupList;//意向项目下项目组
    /**
     * Typed M_RefuseReason, distinct from the M_BackReason in APIM_BackReasonList, so the two
     * reason lists are not interchangeable.
     */
    private List<M_RefuseReason> refuseReasonList;//拒绝原因列表

    public List<M_ServiceType> getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(List<M_ServiceType> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public List<M_ProjectType> getProjectTypeList() {
        return projectTypeList;
    }

    public void setProjectTypeList(List<M_ProjectType> projectTypeList) {
        this.projectTypeList = projectTypeList;
    }

    public List<M_ProjectType> getProjectTypeList_WX() {
        return projectTypeList_WX;
    }

    public void setProjectTypeList_WX(List<M_ProjectType> projectTypeList_WX) {
        this.projectTypeList_WX = projectTypeList_WX;
    }

    public List<M_ProjectType> getProjectTypeList_MR() {
        return projectTypeList_MR;
    }

    public void setProjectTypeList_MR(List<M_ProjectType> projectTypeList_MR) {
        this.projectTypeList_MR = projectTypeList_MR;
    }

    public List<M_ProjectGroup> getProjectGroupList() {
        return projectGroupList;
    }

    public void setProjectGroupList(List<M_ProjectGroup> projectGroupList) {
        this.projectGroupList = projectGroupList;
    }

    public List<M_RefuseReason> getRefuseReasonList() {
        return refuseReasonList;
    }

    public void setRefuseReasonList(List<M_RefuseReason> refuseReasonList) {
        this.refuseReasonList = refuseReasonList;
    }
}
