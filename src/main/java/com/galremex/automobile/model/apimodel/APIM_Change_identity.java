/*
 * Carries a response extending CommonResult with three lists, of M_Product, M_Package and M_Card,
 * each stored by reference through its own setter.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Card;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_Product;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_Change_identity extends CommonResult {
    private List<M_Product> productList; //套餐项目列表
    private List<M_Package> packageList; //套餐列表
    /**
     * The three lists are independent, so a response may fill any subset of them; those not set
     * stay null.
     */
    private List<M_Card> cardList; //次卡列表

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
