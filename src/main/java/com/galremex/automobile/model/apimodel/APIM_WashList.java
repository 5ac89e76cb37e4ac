/*
 * Returns three lookup lists in one CommonResult response: driving types, parking locations and
 * vehicle ownership groups. All three hold M_Wash entries and are told apart only by the field
 * they occupy. Each accessor stores or returns its list reference unchanged.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Wash;

import java.util.List;

public class APIM_WashList extends CommonResult{
    //1：行车类型 2：停车位置 3：车辆所属
    private List<M_Wash> carKindList;
    /**
     * This is the second list in the numbered comment above. It shares the M_Wash element type
     * with the other two lists.
     */
    private List<M_Wash> carLocationList;
    /**
     * This is the third list in that numbering. It is null until setCarGroupList is called.
     */
    private List<M_Wash> carGroupList;

    public List<M_Wash> getCarKindList() {
        return carKindList;
    }

    public void setCarKindList(List<M_Wash> carKindList) {
        this.carKindList = carKindList;
    }

    public List<M_Wash> getCarLocationList() {
        return carLocationList;
    }

    public void setCarLocationList(List<M_Wash> carLocationList) {
        this.carLocationList = carLocationList;
    }

    public List<M_Wash> getCarGroupList() {
        return carGroupList;
    }

    public void setCarGroupList(List<M_Wash> carGroupList) {
        this.carGroupList = carGroupList;
    }
}
