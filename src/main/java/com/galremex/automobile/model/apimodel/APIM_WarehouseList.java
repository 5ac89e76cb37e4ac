/*
 * Response wrapper that adds a list of M_Warehouse entries to CommonResult's fields. The getter
 * returns the stored reference, not a copy.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Warehouse;

import java.util.List;

/**
 * 仓库信息
 */
public class APIM_WarehouseList extends CommonResult {
    private List<M_Warehouse> warehouseList;

    public List<M_Warehouse> getWarehouseList() {
        return warehouseList;
    }

    public void setWarehouseList(List<M_Warehouse> warehouseList) {
        this.warehouseList = warehouseList;
    }
}
