/*
 * Carries a response extending CommonResult with one list of M_AutoIdentity entries, stored by
 * reference and null until its setter runs.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AutoIdentity;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_AutoIdentityList extends CommonResult{
    private List<M_AutoIdentity> autoIdentityList;//客户身份列表

    public List<M_AutoIdentity> getAutoIdentityList() {
        return autoIdentityList;
    }

    public void setAutoIdentityList(List<M_AutoIdentity> autoIdentityList) {
        this.autoIdentityList = autoIdentityList;
    }
}
