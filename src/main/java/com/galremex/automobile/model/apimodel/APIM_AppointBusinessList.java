/*
 * Carries a response extending CommonResult whose payload is a single list of business types; the
 * list is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AppointBusiness;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AppointBusinessList extends CommonResult{
    private List<M_AppointBusiness> businessList;//业务类型列表

    public List<M_AppointBusiness> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<M_AppointBusiness> businessList) {
        this.businessList = businessList;
    }
}
