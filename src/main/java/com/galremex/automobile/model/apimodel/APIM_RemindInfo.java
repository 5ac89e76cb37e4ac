/*
 * Carries a single reminder record on top of the inherited CommonResult fields. It stays null
 * until the setter is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Remind;

public class APIM_RemindInfo extends CommonResult{
    private M_Remind remindInfo;

    public M_Remind getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(M_Remind remindInfo) {
        this.remindInfo = remindInfo;
    }
}
