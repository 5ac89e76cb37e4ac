/*
 * Wraps a list of visit records in a CommonResult response. The field is null until setVisitList
 * is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Visit;

import java.util.List;

public class APIM_RevisitRecord extends CommonResult{
    private List<M_Visit> visitList;

    public List<M_Visit> getVisitList() {
        return visitList;
    }

    public void setVisitList(List<M_Visit> visitList) {
        this.visitList = visitList;
    }
}
