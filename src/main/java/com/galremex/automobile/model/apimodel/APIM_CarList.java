/*
 * Carries a response extending CommonResult with four lists, all typed List<M_Car>, so the same
 * car type carries carList, driverType, merCarParList and scanCarInfo.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Car;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_CarList extends CommonResult {
    private List<M_Car> carList;//车辆列表
    private List<M_Car> driverType;
    private List<M_Car> merCarParList;
    /**
     * Each list is its own field; filling scanCarInfo leaves carList and the others untouched, and
     * any list never set stays null.
     */
    private List<M_Car> scanCarInfo;

    public List<M_Car> getCarList() {
        return carList;
    }

    public void setCarList(List<M_Car> carList) {
        this.carList = carList;
    }

    public List<M_Car> getDriverType() {
        return driverType;
    }

    public void setDriverType(List<M_Car> driverType) {
        this.driverType = driverType;
    }

    public List<M_Car> getMerCarParList() {
        return merCarParList;
    }

    public void setMerCarParList(List<M_Car> merCarParList) {
        this.merCarParList = merCarParList;
    }

    public List<M_Car> getScanCarInfo() {
        return scanCarInfo;
    }

    public void setScanCarInfo(List<M_Car> scanCarInfo) {
        this.scanCarInfo = scanCarInfo;
    }
}
