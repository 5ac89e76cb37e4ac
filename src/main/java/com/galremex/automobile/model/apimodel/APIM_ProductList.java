/*
 * Response model wrapping a list of M_Product entries next to the inherited CommonResult fields;
 * null until setProductList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Product;

import java.util.List;

public class APIM_ProductList extends CommonResult {

    private List<M_Product> productList;

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }
}
