/*
 * Response model holding a list of M_Flow records, stored under the name flowRecordList, beside
 * the inherited CommonResult fields; null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Flow;

import java.util.List;

public class APIM_FlowList extends CommonResult {
    private List<M_Flow> flowRecordList;

    public List<M_Flow> getFlowRecordList() {
        return flowRecordList;
    }

    public void setFlowRecordList(List<M_Flow> flowRecordList) {
        this.flowRecordList = flowRecordList;
    }
}
