/*
 * Carries a response extending CommonResult with two M_Car slots, carInfo and carBrandInfo.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Car;

/**
 * 接口返回实体类
 */
public class APIM_CarInfo extends CommonResult {
    private M_Car carInfo;//车辆信息
    /**
     * Separate from carInfo; each getter returns only its own field, and neither falls back to the
     * other.
     */
    private M_Car carBrandInfo;//单个车辆信息

    public M_Car getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(M_Car carInfo) {
        this.carInfo = carInfo;
    }

    public M_Car getCarBrandInfo() {
        return carBrandInfo;
    }

    public void setCarBrandInfo(M_Car carBrandInfo) {
        this.carBrandInfo = carBrandInfo;
    }
}
