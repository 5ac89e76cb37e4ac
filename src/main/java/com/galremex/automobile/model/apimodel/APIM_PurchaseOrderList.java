/*
 * Response wrapper that adds a list of purchase orders to the fields inherited from CommonResult.
 * The list reference passes through unchanged and stays null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_PurchaseOrder;

import java.util.List;

public class APIM_PurchaseOrderList extends CommonResult {
    private List<M_PurchaseOrder> purchaseOrderList;

    public List<M_PurchaseOrder> getPurchaseOrderList() {
        return purchaseOrderList;
    }

    public void setPurchaseOrderList(List<M_PurchaseOrder> purchaseOrderList) {
        this.purchaseOrderList = purchaseOrderList;
    }
}
