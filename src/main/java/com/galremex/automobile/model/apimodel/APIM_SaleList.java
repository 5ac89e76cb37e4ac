/*
 * Wraps a list of sales in a CommonResult response. The getter returns the stored reference, which
 * is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Sale;

import java.util.List;

public class APIM_SaleList extends CommonResult {
    private List<M_Sale> saleList;

    public List<M_Sale> getSaleList() {
        return saleList;
    }

    public void setSaleList(List<M_Sale> saleList) {
        this.saleList = saleList;
    }
}
