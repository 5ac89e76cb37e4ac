/*
 * Holds a vehicle's basic record: plate, VIN, model name, note, member-card text, a near-out flag,
 * picture path, kind, owner, address, use nature, chassis number and engine number. Most fields
 * start as "" so getters return non-null text until a setter passes null. The one non-trivial pair
 * is the near-out flag, which is stored as text but read and written as an int.
 */
package com.galremex.automobile.model;

import com.galremex.automobile.util.StringUtil;

import java.io.Serializable;

/**
 * 车辆基本信息
 */

public class M_AutoBase implements Serializable {

    private String plateNumber = "";   //车牌
    private String vin = "";  //车辆VIN
    private String autoModelsName = "";   //车辆模型名称
    private String carNote= "";   //车辆简述
    /**
     * The only String field here with no "" default, so getMemberCardInfo returns null until it is
     * set.
     */
    private String memberCardInfo;   //车辆归属会员
    /**
     * Stored as text and exposed as an int. The default "0" makes getIsNearOut return 0 on a new
     * object.
     */
    private String isNearOut= "0";   //是否临出
    private String carPic= "";   //车辆图片path
    private String autoKind= "";   //车辆type

    private String carOwner= "";    //车主
    private String carAddress= "";    //地址
    private String useNature= "";    //使用性质
    private String chassisNum= "";    //车架号
    private String engineNumber= "";    //发动机号

    public String getPlateNumber() {
        return plateNumber;
    }
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVin() {
        return vin;
    }
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getAutoModelsName() {
        return autoModelsName;
    }
    public void setAutoModelsName(String autoModelsName) {
        this.autoModelsName = autoModelsName;
    }

    public String getCarNote() {
        return carNote;
    }
    public void setCarNote(String carNote) {
        this.carNote = carNote;
    }

    public String getMemberCardInfo() {
        return memberCardInfo;
    }
    public void setMemberCardInfo(String memberCardInfo) {
        this.memberCardInfo = memberCardInfo;
    }

    /**
     * Returns 0 when StringUtil.isBlank reports the text as blank. Otherwise Integer.valueOf
     * parses it and the result is unboxed to int; text that is not a decimal integer makes it
     * throw NumberFormatException.
     */
    public int getIsNearOut() {
        if(StringUtil.isBlank(isNearOut)){
            return 0;
        }else{
            return Integer.valueOf(isNearOut);
        }
    }
    /**
     * Writes the int's decimal text, so 1 becomes "1" and -3 becomes "-3", and getIsNearOut reads
     * back the same number.
     */
    public void setIsNearOut(int isNearOut) {
        this.isNearOut = isNearOut + "";
    }

    public String getCarPic() {
        return carPic;
    }
    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getAutoKind() {
        return autoKind;
    }
    public void setAutoKind(String autoKind) {
        this.autoKind = autoKind;
    }

    public String getCarOwner() {
        return carOwner;
    }
    public void setCarOwner(String carOwner) {
        this.carOwner = carOwner;
    }

    public String getCarAddress() {
        return carAddress;
    }
    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public String getUseNature() {
        return useNature;
    }
    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public String getChassisNum() {
        return chassisNum;
    }
    public void setChassisNum(String chassisNum) {
        this.chassisNum = chassisNum;
    }

    public String getEngineNumber() {
        return engineNumber;
    }
    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }
}
