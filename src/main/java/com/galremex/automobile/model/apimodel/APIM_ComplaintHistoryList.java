/*
 * Carries a response extending CommonResult that pairs one vehicle record with a list of M_Bill
 * entries.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AutoBase;
import com.galremex.automobile.model.M_Bill;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_ComplaintHistoryList extends CommonResult {
    /**
     * Typed M_AutoBase, not the M_Car used by APIM_CarInfo, so it exposes only what M_AutoBase
     * declares.
     */
    private M_AutoBase carInfo;
    private List<M_Bill> billList;//投诉历史列表

    public M_AutoBase getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(M_AutoBase carInfo) {
        this.carInfo = carInfo;
    }

    public List<M_Bill> getBillList() {
        return billList;
    }

    public void setBillList(List<M_Bill> billList) {
        this.billList = billList;
    }
}
