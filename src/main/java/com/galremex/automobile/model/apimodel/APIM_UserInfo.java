/*
 * Carries one M_UserInfo in a CommonResult response. It uses the same property name, userInfo, as
 * APIM_User but a different element type.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_UserInfo;

public class APIM_UserInfo extends CommonResult{
    private M_UserInfo userInfo;

    public M_UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(M_UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
