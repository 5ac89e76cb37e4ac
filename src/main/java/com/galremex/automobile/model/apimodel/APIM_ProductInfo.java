/*
 * Response model holding one M_Product object, not a list, beside the inherited CommonResult
 * fields; null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Product;

public class APIM_ProductInfo extends CommonResult {

    private M_Product productInfo;

    public M_Product getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(M_Product productInfo) {
        this.productInfo = productInfo;
    }
}
