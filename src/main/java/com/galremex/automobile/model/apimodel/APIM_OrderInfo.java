/*
 * Response model holding a single M_Order object beside the inherited CommonResult fields; null
 * until setOrderInfo runs.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Order;

public class APIM_OrderInfo extends CommonResult {
    private M_Order orderInfo;

    public M_Order getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(M_Order orderInfo) {
        this.orderInfo = orderInfo;
    }
}
