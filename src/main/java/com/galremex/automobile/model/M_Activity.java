/*
 * Holds one activity as plain Serializable fields, so it can travel as an Intent extra. The same
 * type carries activity names, activity types and a reminder state, and each screen fills only the
 * fields it uses.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable activity entry of the offer hall and the adopt reminders; also used for
 * activity types (activityTypeID, activityTypeName).
 */
public class M_Activity implements Serializable {
    private String activityID;          //活动ID
    private String activityName;        //活动名称
    private String activtityName;       //活动名称（提醒活动列表接口返回的字段名）
    private String activityTypeID;      //活动类型ID
    private String activityTypeName;    //活动类型名称
    private String activityContent;     //活动内容
    private String startDate;           //开始日期
    private String endDate;             //结束日期
    private String state;               //提醒状态 1 已提醒 2 待提醒 3 不再提醒

    /**
     * No-argument constructor for objects filled through the setters.
     */
    public M_Activity() {
    }

    /**
     * Used for the "不参与活动" entry put in front of the loaded list.
     */
    public M_Activity(String activityID, String activityName) {
        // Every other field stays null for this entry, so its type, content and dates are empty.
        this.activityID = activityID;
        this.activityName = activityName;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Reads the misspelled field, which the reminder list fills instead of activityName; a screen
     * must use the getter that matches the list its data came from.
     */
    public String getActivtityName() {
        return activtityName;
    }

    public void setActivtityName(String activtityName) {
        this.activtityName = activtityName;
    }

    public String getActivityTypeID() {
        return activityTypeID;
    }

    public void setActivityTypeID(String activityTypeID) {
        this.activityTypeID = activityTypeID;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
