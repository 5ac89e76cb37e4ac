/*
 * Carries a response extending CommonResult with a single M_Bill, null until setBillInfo is
 * called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Bill;

/**
 * 接口返回实体类
 */
public class APIM_BillInfo extends CommonResult {
    private M_Bill billInfo;//账单信息

    public M_Bill getBillInfo() {
        return billInfo;
    }

    public void setBillInfo(M_Bill billInfo) {
        this.billInfo = billInfo;
    }
}
