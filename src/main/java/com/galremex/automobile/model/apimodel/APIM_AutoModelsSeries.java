/*
 * Carries a response extending CommonResult with one list of M_AutoModelsSeries entries, held by
 * reference and null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AutoModelsSeries;

import java.util.List;

public class APIM_AutoModelsSeries extends CommonResult{
    private List<M_AutoModelsSeries> seriesList;//车系列表

    public List<M_AutoModelsSeries> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(List<M_AutoModelsSeries> seriesList) {
        this.seriesList = seriesList;
    }
}
