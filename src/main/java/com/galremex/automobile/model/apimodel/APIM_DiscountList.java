/*
 * Response model carrying a list of M_Discount entries beside the inherited CommonResult fields;
 * the field is otherDiscountList and stays null until its setter runs.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Discount;

import java.util.List;

public class APIM_DiscountList extends CommonResult{

    private List<M_Discount> otherDiscountList;

    public List<M_Discount> getOtherDiscountList() {
        return otherDiscountList;
    }

    public void setOtherDiscountList(List<M_Discount> otherDiscountList) {
        this.otherDiscountList = otherDiscountList;
    }
}
