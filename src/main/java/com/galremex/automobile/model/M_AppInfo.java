/*
 * Carries the newest version's number, name, update notes and download path as Serializable
 * fields.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable information about the newest app version.
 */
public class M_AppInfo implements Serializable {
    private int appCode;                //版本号，大于当前版本号时提示更新
    private String appVersion;          //版本名称
    private String note;                //更新说明
    private String path;                //下载地址

    /**
     * For example, appCode 12 against an installed 11 offers an update, while equal codes offer
     * none.
     */
    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
