/*
 * Carries a response extending CommonResult with one list of M_BackReason entries, held by
 * reference and null until its setter is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_BackReason;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_BackReasonList extends CommonResult {
    private List<M_BackReason> backReasonList;//退回原因列表

    public List<M_BackReason> getBackReasonList() {
        return backReasonList;
    }

    public void setBackReasonList(List<M_BackReason> backReasonList) {
        this.backReasonList = backReasonList;
    }
}
