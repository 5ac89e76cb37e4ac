package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable follow-up record for one reminder; it holds nested complaint, work-reminder and
 * card data.
 */
public class M_RemindRecord implements Serializable {

    /**
     * Name : 车友会
     * RemindContent : 邀请参加车友会活动
     * RemindFeedBackName : 公司活动
     * Remark : 参加
     * RemindLastDate:上次跟进时间
     */

    private String remindRecordID;
    private String remindTime;
    private String name;
    private String remindContent;
    private String remindFeedBack;
    private String remindFeedBackName;
    private String workRemindDate;
    private String workRemindID;
    /**
     * Starts as an empty string, so remark is never null unless a caller sets null through the
     * setter.
     */
    private String remark = "";
    private String remindLastDate;
    /**
     * Nested objects start as null and are only set through their setters; check for null before
     * use.
     */
    private M_Complaint complaint;
    private M_WorkRemind workRemind;
    private String remindNowDate;
    /**
     * Edit permission kept as a String flag rather than a boolean.
     */
    private String canEdit;
    private String activityName;
    /**
     * The held list is returned and stored by reference, never copied.
     */
    private List<M_Card> cardList;

    public String getRemindRecordID() {
        return remindRecordID;
    }

    public void setRemindRecordID(String remindRecordID) {
        this.remindRecordID = remindRecordID;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public String getRemindFeedBack() {
        return remindFeedBack;
    }

    public void setRemindFeedBack(String remindFeedBack) {
        this.remindFeedBack = remindFeedBack;
    }

    public String getRemindFeedBackName() {
        return remindFeedBackName;
    }

    public void setRemindFeedBackName(String remindFeedBackName) {
        this.remindFeedBackName = remindFeedBackName;
    }

    public String getWorkRemindDate() {
        return workRemindDate;
    }

    public void setWorkRemindDate(String workRemindDate) {
        this.workRemindDate = workRemindDate;
    }

    public String getWorkRemindID() {
        return workRemindID;
    }

    public void setWorkRemindID(String workRemindID) {
        this.workRemindID = workRemindID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemindLastDate() {
        return remindLastDate;
    }

    public void setRemindLastDate(String remindLastDate) {
        this.remindLastDate = remindLastDate;
    }

    public M_Complaint getComplaint() {
        return complaint;
    }

    public void setComplaint(M_Complaint complaint) {
        this.complaint = complaint;
    }

    public M_WorkRemind getWorkRemind() {
        return workRemind;
    }

    public void setWorkRemind(M_WorkRemind workRemind) {
        this.workRemind = workRemind;
    }

    public String getRemindNowDate() {
        return remindNowDate;
    }

    public void setRemindNowDate(String remindNowDate) {
        this.remindNowDate = remindNowDate;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(String canEdit) {
        this.canEdit = canEdit;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<M_Card> getCardList() {
        return cardList;
    }

    public void setCardList(List<M_Card> cardList) {
        this.cardList = cardList;
    }
}
