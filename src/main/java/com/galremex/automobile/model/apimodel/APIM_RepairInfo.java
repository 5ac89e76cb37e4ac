/*
 * Carries a single repair order in a CommonResult response. The value is held by reference and is
 * null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Repair;

public class APIM_RepairInfo extends CommonResult {
    private M_Repair repairInfo;

    public M_Repair getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(M_Repair repairInfo) {
        this.repairInfo = repairInfo;
    }
}
