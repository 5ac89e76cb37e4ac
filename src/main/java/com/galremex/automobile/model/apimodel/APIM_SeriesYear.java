/*
 * Wraps a list of M_SeriesYear entries in a CommonResult response. The list is held by reference
 * and is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_SeriesYear;

import java.util.List;

public class APIM_SeriesYear extends CommonResult {
    private List<M_SeriesYear> yearList;

    public List<M_SeriesYear> getYearList() {
        return yearList;
    }

    public void setYearList(List<M_SeriesYear> yearList) {
        this.yearList = yearList;
    }
}
