/*
 * Response model that pairs a list of M_Depart entries with the inherited CommonResult fields; the
 * list stays null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Depart;

import java.util.List;

public class APIM_DepartList extends CommonResult {

    private List<M_Depart> departList;

    public List<M_Depart> getDepartList() {
        return departList;
    }

    public void setDepartList(List<M_Depart> departList) {
        this.departList = departList;
    }

}
