package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Insurance;

import java.util.List;

/**
 * Result wrapper carrying a list of insurance entries alongside the CommonResult fields.
 */
public class APIM_Insurances extends CommonResult {

    private List<M_Insurance> insuranceList;

    public List<M_Insurance> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<M_Insurance> insuranceList) {
        this.insuranceList = insuranceList;
    }
}
