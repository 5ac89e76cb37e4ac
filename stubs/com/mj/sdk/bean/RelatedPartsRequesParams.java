// Stand-in for the parts catalogue SDK: what a query for the parts on one diagram asks for.
package com.mj.sdk.bean;

public class RelatedPartsRequesParams {

    private String imageName;
    private CarInfo carInfo;

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }
}
