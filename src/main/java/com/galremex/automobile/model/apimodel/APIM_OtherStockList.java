/*
 * Response model wrapping a list of M_Product entries, stored under the name otherList, beside the
 * inherited CommonResult fields; null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Product;

import java.util.List;

public class APIM_OtherStockList extends CommonResult {
    private List<M_Product> otherList;

    public List<M_Product> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<M_Product> otherList) {
        this.otherList = otherList;
    }
}
