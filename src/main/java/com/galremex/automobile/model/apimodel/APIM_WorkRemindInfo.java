/*
 * Carries a single work-reminder record under the property name workRemindInfo in a CommonResult
 * response. The field is null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_WorkRemind;

public class APIM_WorkRemindInfo extends CommonResult{
    private M_WorkRemind workRemindInfo;

    public M_WorkRemind getWorkRemindInfo() {
        return workRemindInfo;
    }

    public void setWorkRemindInfo(M_WorkRemind workRemindInfo) {
        this.workRemindInfo = workRemindInfo;
    }
}
