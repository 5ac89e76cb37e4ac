/*
 * Wraps the available work-reminder types in a CommonResult response. The getter returns the same
 * list instance the setter received, or null if it was never set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_WorkRemindType;

import java.util.List;

public class APIM_WorkRemindTypeList extends CommonResult{
    private List<M_WorkRemindType> workRemindTypeList;

    public List<M_WorkRemindType> getWorkRemindTypeList() {
        return workRemindTypeList;
    }

    public void setWorkRemindTypeList(List<M_WorkRemindType> workRemindTypeList) {
        this.workRemindTypeList = workRemindTypeList;
    }
}
