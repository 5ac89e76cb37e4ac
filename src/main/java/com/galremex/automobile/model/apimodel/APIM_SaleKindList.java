/*
 * Response wrapper holding the available sale kinds alongside CommonResult's fields. The list
 * reference passes through unchanged.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_SaleKind;

import java.util.List;

public class APIM_SaleKindList extends CommonResult{
    //销售单类型
    private List<M_SaleKind> saleKindList;

    public List<M_SaleKind> getSaleKindList() {
        return saleKindList;
    }

    public void setSaleKindList(List<M_SaleKind> saleKindList) {
        this.saleKindList = saleKindList;
    }
}
