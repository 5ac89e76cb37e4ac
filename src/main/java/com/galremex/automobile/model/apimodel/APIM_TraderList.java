/*
 * Response wrapper carrying a list of traders on top of CommonResult's fields. The list is null
 * until the setter is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Trader;

import java.util.List;

public class APIM_TraderList extends CommonResult {
    private List<M_Trader> traderList;

    public List<M_Trader> getTraderList() {
        return traderList;
    }

    public void setTraderList(List<M_Trader> traderList) {
        this.traderList = traderList;
    }
}
