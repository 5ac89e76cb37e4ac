/*
 * Carries a response extending CommonResult with one list of companies, stored by reference
 * through its setter and null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AppointCompony;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AppointComponyList extends CommonResult{
    private List<M_AppointCompony> componyList;//车上企业列表

    public List<M_AppointCompony> getComponyList() {
        return componyList;
    }

    public void setComponyList(List<M_AppointCompony> componyList) {
        this.componyList = componyList;
    }
}
