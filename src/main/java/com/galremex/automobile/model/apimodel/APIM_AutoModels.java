/*
 * Carries a response extending CommonResult with one list of M_AutoModels entries; the field
 * comment lists the brand name, logo and ID each entry describes.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AutoModels;

import java.util.List;

public class APIM_AutoModels extends CommonResult{
    /**
     *CarBrandName:品牌名字
     * Logo：品牌logo
     * ID：品牌ID
     */
    private List<M_AutoModels> autoModelsList;

    public List<M_AutoModels> getAutoModelsList() {
        return autoModelsList;
    }

    public void setAutoModelsList(List<M_AutoModels> autoModelsList) {
        this.autoModelsList = autoModelsList;
    }
}
