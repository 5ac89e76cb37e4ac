/*
 * Response model wrapping a list of M_PayWay entries next to the inherited CommonResult fields;
 * the list stays null until setPayWayList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_PayWay;

import java.util.List;

public class APIM_PayWayList extends CommonResult {

    private List<M_PayWay> payWayList;

    public List<M_PayWay> getPayWayList() {
        return payWayList;
    }

    public void setPayWayList(List<M_PayWay> payWayList) {
        this.payWayList = payWayList;
    }
}
