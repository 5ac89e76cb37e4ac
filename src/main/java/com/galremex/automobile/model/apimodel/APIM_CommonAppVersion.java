/*
 * Carries a response extending CommonResult with a single M_AppInfo describing the app version,
 * null until setAppVersionInfo is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_AppInfo;

/**
 * 接口返回实体类
 */
public class APIM_CommonAppVersion extends CommonResult {
    /**
     * 功  能：版本更新
     */
    private M_AppInfo appVersionInfo;//版本信息

    public M_AppInfo getAppVersionInfo() {
        return appVersionInfo;
    }

    public void setAppVersionInfo(M_AppInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }
}
