/*
 * Carries one reminder record on top of the inherited CommonResult fields. The getter returns
 * whatever the setter last stored, or null if it was never set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_RemindRecord;

public class APIM_RemindRecordInfo extends CommonResult{
    private M_RemindRecord remindRecordInfo;

    public M_RemindRecord getRemindRecordInfo() {
        return remindRecordInfo;
    }

    public void setRemindRecordInfo(M_RemindRecord remindRecordInfo) {
        this.remindRecordInfo = remindRecordInfo;
    }
}
