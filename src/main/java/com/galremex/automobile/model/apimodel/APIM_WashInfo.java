/*
 * Carries one M_Wash record in a CommonResult response. It is held by reference and is null until
 * set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Wash;

public class APIM_WashInfo extends CommonResult{
    private M_Wash washInfo;

    public M_Wash getWashInfo() {
        return washInfo;
    }

    public void setWashInfo(M_Wash washInfo) {
        this.washInfo = washInfo;
    }
}
