/*
 * Response wrapper carrying M_SeriesType entries. The list is exposed under the property name
 * carTypeList, and its getter and setter use the same name.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_SeriesType;

import java.util.List;

public class APIM_SeriesType extends CommonResult{
    private List<M_SeriesType> carTypeList;

    public List<M_SeriesType> getCarTypeList() {
        return carTypeList;
    }

    public void setCarTypeList(List<M_SeriesType> carTypeList) {
        this.carTypeList = carTypeList;
    }
}
