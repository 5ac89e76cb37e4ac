/*
 * Wraps a list of reminders in a CommonResult response. The field has package access, so
 * same-package code can bypass the accessors.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Remind;

import java.util.List;

public class APIM_RemindList extends CommonResult{
    List<M_Remind> remindList;

    public List<M_Remind> getRemindList() {
        return remindList;
    }

    public void setRemindList(List<M_Remind> remindList) {
        this.remindList = remindList;
    }
}
