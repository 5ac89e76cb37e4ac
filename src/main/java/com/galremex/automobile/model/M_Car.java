/*
 * Serializable bean that adds car fields to what it inherits from M_AutoBase: brand name, model
 * and series IDs, a model picture, car type and plate type ID and name pairs, a selection flag and
 * MJSID. Every member is a plain getter and setter pair with no checks or derived values, so a
 * value read back is exactly the one last set, and any String never set reads null.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Car extends M_AutoBase implements Serializable {

    private String name;                  //品牌名称
    private String autoModelsOID;     //车辆车型ID
    /**
     * Picture reference for the chosen model, stored as given with no format check.
     */
    private String autoModelsPic;
    /**
     * Series ID kept beside autoModelsOID; nothing here keeps the two consistent.
     */
    private String carSeriesID;
    private String carTypeID;         //车辆类型ID
    private String carTypeName;       //车辆类型名称
    private String plateTypeID;       //牌照类型ID
    private String plateTypeName;     //牌照类型名称
    private String carModel;
    /**
     * Defaults to false on a new instance, so a car stays unselected until setChecked(true) is
     * called.
     */
    private boolean checked;        //是否选中
    private String MJSID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAutoModelsOID() {
        return autoModelsOID;
    }

    public void setAutoModelsOID(String autoModelsOID) {
        this.autoModelsOID = autoModelsOID;
    }

    public String getAutoModelsPic() {
        return autoModelsPic;
    }

    public void setAutoModelsPic(String autoModelsPic) {
        this.autoModelsPic = autoModelsPic;
    }

    public String getCarSeriesID() {
        return carSeriesID;
    }

    public void setCarSeriesID(String carSeriesID) {
        this.carSeriesID = carSeriesID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getPlateTypeID() {
        return plateTypeID;
    }

    public void setPlateTypeID(String plateTypeID) {
        this.plateTypeID = plateTypeID;
    }

    public String getPlateTypeName() {
        return plateTypeName;
    }

    public void setPlateTypeName(String plateTypeName) {
        this.plateTypeName = plateTypeName;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMJSID() {
        return MJSID;
    }

    public void setMJSID(String MJSID) {
        this.MJSID = MJSID;
    }
}
