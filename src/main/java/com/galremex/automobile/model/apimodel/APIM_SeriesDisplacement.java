/*
 * Response wrapper carrying a list of M_SeriesDisplacement entries under the property name
 * displacementList, on top of CommonResult's fields.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_SeriesDisplacement;

import java.util.List;

public class APIM_SeriesDisplacement extends CommonResult {

    /**
     * Stays null until the setter runs, so callers must handle a missing list.
     */
    private List<M_SeriesDisplacement> displacementList;

    public List<M_SeriesDisplacement> getDisplacementList() {
        return displacementList;
    }

    public void setDisplacementList(List<M_SeriesDisplacement> displacementList) {
        this.displacementList = displacementList;
    }
}
