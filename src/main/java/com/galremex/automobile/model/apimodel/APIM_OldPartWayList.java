/*
 * Response model wrapping a list of M_OldPartWay entries next to the inherited CommonResult
 * fields; the list stays null until setOldPartWayList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_OldPartWay;

import java.util.List;

public class APIM_OldPartWayList extends CommonResult {
    private List<M_OldPartWay> oldPartWayList;

    public List<M_OldPartWay> getOldPartWayList() {
        return oldPartWayList;
    }

    public void setOldPartWayList(List<M_OldPartWay> oldPartWayList) {
        this.oldPartWayList = oldPartWayList;
    }
}
