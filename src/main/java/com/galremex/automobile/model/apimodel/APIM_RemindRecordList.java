/*
 * Response wrapper holding a list of reminder records in addition to CommonResult's fields. The
 * list is passed through by reference, with no copying or null check.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_RemindRecord;

import java.util.List;

public class APIM_RemindRecordList extends CommonResult{
    private List<M_RemindRecord> remindRecordList;

    public List<M_RemindRecord> getRemindRecordList() {
        return remindRecordList;
    }

    public void setRemindRecordList(List<M_RemindRecord> remindRecordList) {
        this.remindRecordList = remindRecordList;
    }
}
