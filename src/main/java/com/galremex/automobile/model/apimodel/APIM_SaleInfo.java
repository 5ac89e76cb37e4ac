/*
 * Carries one sale together with the member cards, packages and products offered with it, in a
 * CommonResult response. Each of the four fields is set and read on its own, with no
 * cross-checking. The accessors appear in a different order from the field declarations, but each
 * still maps to its own field.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_Product;
import com.galremex.automobile.model.M_Sale;

import java.util.List;

public class APIM_SaleInfo extends CommonResult {
    /**
     * Single sale record. It is held by reference and is null until set.
     */
    private M_Sale saleInfo;

    //会员卡列表
    private List<M_Card> cardList;

    //套餐列表
    private List<M_Package> packageList;

    //项目列表
    private List<M_Product> productList;


    public M_Sale getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(M_Sale saleInfo) {
        this.saleInfo = saleInfo;
    }

    public List<M_Package> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<M_Package> packageList) {
        this.packageList = packageList;
    }

    public List<M_Card> getCardList() {
        return cardList;
    }

    public void setCardList(List<M_Card> cardList) {
        this.cardList = cardList;
    }

    public List<M_Product> getProductList() {
        return productList;
    }

    public void setProductList(List<M_Product> productList) {
        this.productList = productList;
    }
}
