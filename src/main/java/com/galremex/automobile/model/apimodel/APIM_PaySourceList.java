/*
 * Response model wrapping a list of M_PaySource entries next to the inherited CommonResult fields;
 * the list stays null until setPaySourceList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_PaySource;

import java.util.List;

public class APIM_PaySourceList extends CommonResult {
    private List<M_PaySource> paySourceList;

    public List<M_PaySource> getPaySourceList() {
        return paySourceList;
    }

    public void setPaySourceList(List<M_PaySource> paySourceList) {
        this.paySourceList = paySourceList;
    }
}
