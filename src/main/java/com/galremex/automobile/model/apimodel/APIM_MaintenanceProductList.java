/*
 * Response model wrapping a list of M_Product entries under the name maintenanceProductList,
 * beside the inherited CommonResult fields; the list is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Product;

import java.util.List;

public class APIM_MaintenanceProductList extends CommonResult {

    private List<M_Product> maintenanceProductList;

    public List<M_Product> getMaintenanceProductList() {
        return maintenanceProductList;
    }

    public void setMaintenanceProductList(List<M_Product> maintenanceProductList) {
        this.maintenanceProductList = maintenanceProductList;
    }

}
