/*
 * Response model wrapping a list of M_Group entries next to the inherited CommonResult fields;
 * null until setGroupList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Group;

import java.util.List;

public class APIM_GroupList extends CommonResult {
    private List<M_Group> groupList;

    public List<M_Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<M_Group> groupList) {
        this.groupList = groupList;
    }
}
