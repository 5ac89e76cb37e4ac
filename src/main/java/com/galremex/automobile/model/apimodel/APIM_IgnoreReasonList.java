/*
 * Response model wrapping a list of M_IgnoreReason entries beside the inherited CommonResult
 * fields; the list keeps whatever reference was passed and is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_IgnoreReason;

import java.util.List;

public class APIM_IgnoreReasonList extends CommonResult {
    private List<M_IgnoreReason> ignoreReasonList;

    public List<M_IgnoreReason> getIgnoreReasonList() {
        return ignoreReasonList;
    }

    public void setIgnoreReasonList(List<M_IgnoreReason> ignoreReasonList) {
        this.ignoreReasonList = ignoreReasonList;
    }
}
