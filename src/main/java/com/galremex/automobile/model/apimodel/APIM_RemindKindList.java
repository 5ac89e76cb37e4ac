/*
 * Response wrapper holding the list of reminder kinds alongside CommonResult's fields.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_RemindKind;

import java.util.List;

public class APIM_RemindKindList extends CommonResult {
    /**
     * Declared without private, so code in this package can read or replace the list without going
     * through the accessors.
     */
    List<M_RemindKind> remindKindList;

    public List<M_RemindKind> getRemindKindList() {
        return remindKindList;
    }

    public void setRemindKindList(List<M_RemindKind> remindKindList) {
        this.remindKindList = remindKindList;
    }
}
