/*
 * Response wrapper holding a list of work reminders on top of CommonResult's fields. The list
 * reference passes through the accessors unchanged.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_WorkRemind;

import java.util.List;

public class APIM_WorkRemindList extends CommonResult{
    private List<M_WorkRemind> workRemindList;

    public List<M_WorkRemind> getWorkRemindList() {
        return workRemindList;
    }

    public void setWorkRemindList(List<M_WorkRemind> workRemindList) {
        this.workRemindList = workRemindList;
    }
}
