/*
 * Response model holding one M_OilInfo object in a field named OilInfo; it stays null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_OilInfo;

public class APIM_OilAttr extends CommonResult {

    private M_OilInfo OilInfo;

    public M_OilInfo getOilInfo() {
        return OilInfo;
    }

    public void setOilInfo(M_OilInfo oilInfo) {
        OilInfo = oilInfo;
    }
}
