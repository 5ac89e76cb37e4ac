/*
 * Wraps a list of repair orders in a CommonResult response. The getter returns the stored list
 * reference, not a copy.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Repair;

import java.util.List;

public class APIM_RepairList extends CommonResult {
    private List<M_Repair> repairList;

    public List<M_Repair> getRepairList() {
        return repairList;
    }

    public void setRepairList(List<M_Repair> repairList) {
        this.repairList = repairList;
    }
}
