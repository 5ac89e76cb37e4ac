/*
 * Holds one work reminder as string fields with a getter and setter each, covering its name, time,
 * kind, type, completion state and time window, and performs no parsing or checks.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 功能：工作提醒实体类
 */
public class M_WorkRemind implements Serializable {
    private String workRemindID;//工作提醒ID
    private String workRemindName;//工作提醒名称
    private String workRemindTime;//工作提醒时间
    private String kind;//提醒类型
    /**
     * The type ID and the type name are stored separately, so updating one does not change the
     * other and nothing here keeps them in step.
     */
    private String workRemindTypeID;//工作提醒类型ID
    private String workRemindTypeName;//工作提醒类型名称
    /**
     * A string, so test completion with "1".equals(getState()) rather than ==; a null state, the
     * default, matches neither "1" nor "0".
     */
    private String state;//状态 1完成 0未完成
    /**
     * Start and end are independent strings; nothing here ensures startTime comes before endTime.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    public String getWorkRemindID() {
        return workRemindID;
    }

    public void setWorkRemindID(String workRemindID) {
        this.workRemindID = workRemindID;
    }

    public String getWorkRemindName() {
        return workRemindName;
    }

    public void setWorkRemindName(String workRemindName) {
        this.workRemindName = workRemindName;
    }

    public String getWorkRemindTime() {
        return workRemindTime;
    }

    public void setWorkRemindTime(String workRemindTime) {
        this.workRemindTime = workRemindTime;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getWorkRemindTypeID() {
        return workRemindTypeID;
    }

    public void setWorkRemindTypeID(String workRemindTypeID) {
        this.workRemindTypeID = workRemindTypeID;
    }

    public String getWorkRemindTypeName() {
        return workRemindTypeName;
    }

    public void setWorkRemindTypeName(String workRemindTypeName) {
        this.workRemindTypeName = workRemindTypeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
