/*
 * Order list result with two separate M_Order lists, orderList and appointOrderList. They are set
 * independently and nothing compares them, so an order may appear in either list, both or neither,
 * and each list is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Order;

import java.util.List;

public class APIM_OrderList extends CommonResult {
    private List<M_Order> orderList;
    private List<M_Order> appointOrderList;

    public List<M_Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<M_Order> orderList) {
        this.orderList = orderList;
    }

    public List<M_Order> getAppointOrderList() {
        return appointOrderList;
    }

    public void setAppointOrderList(List<M_Order> appointOrderList) {
        this.appointOrderList = appointOrderList;
    }
}
