/*
 * Response model wrapping a list of M_Organize entries next to the inherited CommonResult fields;
 * the list stays null until setOrganizeList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Organize;

import java.util.List;

public class APIM_OrganizeList extends CommonResult {

    private List<M_Organize> organizeList;

    public List<M_Organize> getOrganizeList() {
        return organizeList;
    }

    public void setOrganizeList(List<M_Organize> organizeList) {
        this.organizeList = organizeList;
    }
}
