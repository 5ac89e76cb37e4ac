/*
 * Carries a single M_Vehicle record in a CommonResult response. It is null until setVehicleInfo is
 * called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Vehicle;

public class APIM_VehicleInfo extends CommonResult {
    private M_Vehicle vehicleInfo;

    public M_Vehicle getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(M_Vehicle vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}
