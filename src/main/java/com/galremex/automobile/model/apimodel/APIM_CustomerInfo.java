/*
 * Carries a response extending CommonResult with a single M_User for the customer, null until
 * setCustomerInfo is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_User;

/**
 * 接口返回实体类
 */
public class APIM_CustomerInfo extends CommonResult {
    private M_User customerInfo;//客户信息
    public M_User getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(M_User customerInfo) {
        this.customerInfo = customerInfo;
    }
}
