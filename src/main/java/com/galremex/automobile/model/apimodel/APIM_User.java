/*
 * Carries one M_User under the property name userInfo in a CommonResult response. The field is
 * null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_User;

public class APIM_User extends CommonResult {
    private M_User userInfo;

    public M_User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(M_User userInfo) {
        this.userInfo = userInfo;
    }
}
