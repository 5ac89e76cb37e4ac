/*
 * Pairs one car with a list of repair orders in a CommonResult response. The two fields are set
 * independently, and nothing in the class checks that the repair orders belong to that car.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Car;
import com.galremex.automobile.model.M_Repair;

import java.util.List;

public class APIM_RepairHistoryList extends CommonResult {
    /**
     * Single car record. It is null until setCarInfo is called.
     */
    private M_Car carInfo;
    //工单信息
    private List<M_Repair> repairList;

    public M_Car getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(M_Car carInfo) {
        this.carInfo = carInfo;
    }

    public List<M_Repair> getRepairList() {
        return repairList;
    }

    public void setRepairList(List<M_Repair> repairList) {
        this.repairList = repairList;
    }
}
